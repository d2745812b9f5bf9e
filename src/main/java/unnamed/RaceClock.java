/*
 * Measures race time in a way that can pause and resume. update(true) runs the clock,
 * update(false) freezes elapsed, and paint shows it in seconds and tenths.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The race time, in real time, from the first update that runs it.
 */
public final class RaceClock
{
    private boolean running;
    private long start;
    private long elapsed;

    public final void update(boolean running)
    {
        long now = System.currentTimeMillis();
        if (running && !this.running)
            start = now - elapsed;
        if (running)
            elapsed = now - start;
        this.running = running;
    }

    public final boolean isRunning()
    {
        return running;
    }

    /** Milliseconds. */
    public final long getElapsed()
    {
        return elapsed;
    }

    public final void paint(Graphics g)
    {
        g.setColor(0xFFFFFF);
        SpriteManager.getInstance().drawText(g, elapsed / 1000 + "." + elapsed % 1000 / 100 + " s", 4, 4);
    }
}
