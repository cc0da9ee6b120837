/*
 * Builds one path animation and one opacity animation for each mask, held in lists that run
 * parallel to the mask list.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframeAnimation {
  public final List<Mask> masks;

  public final List<BaseKeyframeAnimation<ShapeData, Path>> paths;

  public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

  public MaskKeyframeAnimation(List<Mask> masks) {
    this.masks = masks;

    paths = new ArrayList<>(masks.size());
    opacityAnimations = new ArrayList<>(masks.size());

    // Both lists get their entries in mask order, so index i of each belongs to mask i. An empty
    // mask list gives two empty lists. The getters return the held lists themselves, not copies.
    for (int i = 0; i < masks.size(); i++) {
      paths.add(masks.get(i).getMaskPath().createAnimation());
      opacityAnimations.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
    return opacityAnimations;
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getPaths() {
    return paths;
  }

  public List<Mask> getMasks() {
    return masks;
  }
}
