package unnamed;

/**
 * Something to do once a job is complete.
 */
public abstract class Action
{
    /**
     * Called once, after the whole job, not once for each item.
     */
    public abstract void onComplete();
}
