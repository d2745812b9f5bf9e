/*
 * Singleton Scheduler for the race. reset just empties it through the inherited clear.
 */
package unnamed;

/**
 * The race's Scheduler.
 */
public final class WorldUpdater extends Scheduler
{
    private static final WorldUpdater instance = new WorldUpdater();

    public static WorldUpdater getInstance()
    {
        return instance;
    }

    public final void reset()
    {
        clear();
    }
}
