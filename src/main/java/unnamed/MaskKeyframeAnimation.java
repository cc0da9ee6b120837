package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframeAnimation {
  public final List<Mask> items;

  public final List<BaseKeyframeAnimation<ShapeData, Path>> paths;

  public final List<BaseKeyframeAnimation<Integer, Integer>> indices;

  public MaskKeyframeAnimation(List<Mask> items) {
    this.items = items;

    paths = new ArrayList<>(items.size());
    indices = new ArrayList<>(items.size());

    for (int i = 0; i < items.size(); i++) {
      paths.add(items.get(i).getMaskPath().createAnimation());
      indices.add(items.get(i).getOpacity().createAnimation());
    }
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getIndices() {
    return indices;
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getPaths() {
    return paths;
  }

  public List<Mask> getItems() {
    return items;
  }
}
