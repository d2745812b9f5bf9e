package unnamed;

/**
 * Stamina builds up at rate per second of run-up. reset ends a run-up: the level becomes what it
 * built, and the next run-up starts from nothing.
 */
public final class Stamina
{
    private double rate;
    private int level;
    private long since = System.currentTimeMillis();

    public final void setRate(double rate)
    {
        this.rate = rate;
    }

    public final void reset()
    {
        long now = System.currentTimeMillis();
        // Rate 2.5 over 1500 ms gives 3.75, so level 3. The first run-up counts from when the
        // object was made.
        level = (int) (rate * (now - since) / 1000);
        since = now;
    }

    public final int getLevel()
    {
        return level;
    }
}
