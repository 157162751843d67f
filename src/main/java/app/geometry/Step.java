package app.geometry;

/** An index paired with a boolean flag. */
public final class Step {
    /**
     * Both fields are set once, in the constructor.
     */
    public final int index;
    public final boolean reversed;

    public Step(final int first, final boolean second) {
        index = first;
        reversed = second;
    }
}
