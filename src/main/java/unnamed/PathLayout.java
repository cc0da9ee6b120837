package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathLayout {
  public final List<Segment> items;

  public final List<Pair<Shape, Path>> paths;

  public final List<Pair<Integer, Integer>> indices;

  public PathLayout(List<Segment> items) {
    this.items = items;

    paths = new ArrayList<>(items.size());
    indices = new ArrayList<>(items.size());

    for (int i = 0; i < items.size(); i++) {
      paths.add(items.get(i).getShape().toPath());
      indices.add(items.get(i).getIndex().toPair());
    }
  }

  public List<Pair<Integer, Integer>> getIndices() {
    return indices;
  }

  public List<Pair<Shape, Path>> getPaths() {
    return paths;
  }

  public List<Segment> getItems() {
    return items;
  }
}
