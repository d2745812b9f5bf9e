package unnamed;

/**
 * How far the runner has come toward the flag: 0 at the start, 1 at the flag.
 */
public final class ProgressTracker
{
    private static final ProgressTracker instance = new ProgressTracker();
    private int total;
    private int left;

    public static ProgressTracker getInstance()
    {
        return instance;
    }

    public final void reset()
    {
        total = 0;
        left = 0;
    }

    /**
     * The distance from the runner to the flag, each tick; the first after reset is the whole way.
     */
    public final void update(int left)
    {
        // A zero total means unset, so a first distance of 0 leaves it unset and the next one
        // becomes the whole way.
        if (total == 0)
            total = left;
        this.left = left;
    }

    public final double getProgress()
    {
        if (total <= 0)
            return 0.0;
        // Total 400 and left 100 give 0.75; a left above total or below zero is clamped to 0 or 1.
        return Math.min(1.0, Math.max(0.0, 1.0 - (double) left / total));
    }
}
