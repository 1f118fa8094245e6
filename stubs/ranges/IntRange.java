// Stand-in for kotlin's IntRange built through the 3-argument progression constructor, which is
// internal in kotlin-stdlib.
package ranges;

/**
 * The ints from first to last (inclusive), stepping by step.
 */
public final class IntRange {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // Kotlin trims this to the last stepped value: (1, 10, 4) gives 9.
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        if (step > 0 ? value < first || value > last : value > first || value < last) {
            return false;
        }
        return (value - first) % step == 0;
    }
}
