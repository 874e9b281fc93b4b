package ranges;

/** The ints from first to last, taking every step-th one (step may be negative). */
public final class IntStepRange {

    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        boolean within = step > 0 ? first <= value && value <= last : last <= value && value <= first;
        return within && ((long) value - first) % step == 0;
    }
}
