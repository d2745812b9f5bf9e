package unnamed;

/**
 * A Schedulable that Scheduler starts each time its count comes round to zero.
 */
public interface Animation
{
    /**
     * Runner uses this to step its frame each time its period ends.
     */
    void onStart();
}
