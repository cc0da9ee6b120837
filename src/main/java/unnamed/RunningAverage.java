package unnamed;

/**
 * Running average of float values
 */
public class RunningAverage {
    public float total;
    public int count;

    public void add(float value) {
        total += value;
        count++;
        // Halve both before the count overflows
        if (count == Integer.MAX_VALUE) {
            total = total / 2.0F;
            count = count / 2;
        }
    }

    public float average() {
        if (count == 0) return 0f;
        return total / count;
    }
}
