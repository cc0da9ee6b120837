package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitPointValue implements AnimatableValue<PointF, PointF> {

  public final AnimatableFloatValue xDimension;
  public final AnimatableFloatValue yDimension;

  public AnimatableSplitPointValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override
  public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitPointAnimation(xDimension.createAnimation(), yDimension.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }
}
