package unnamed;

import com.rennolix.longjump.main.GameScreen;
import com.rennolix.longjump.main.GameState;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator without a window. The loop keeps painting, but its ticks
 * stop: each test ticks the game itself, on the thread that paints and takes the events.
 */
final class Host
{
    private static boolean started;

    static synchronized void start() throws Exception
    {
        // The emulator and the MIDlet start once per JVM. All test classes share this game and its
        // singletons.
        if (started)
            return;
        started = true;
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
                "com.rennolix.longjump.main.Midlet" });
        GameScreen.getInstance().setTickDelay(Integer.MAX_VALUE);
        // Lets the MIDlet start and show its canvas before the first test.
        Thread.sleep(200);
    }

    /** Runs the job on the event thread and waits for it; what it throws is thrown here. */
    static void run(final Runnable job) throws InterruptedException
    {
        // Arrays, so that the inner Runnable can hand its results to the waiting thread.
        final Throwable[] thrown = new Throwable[1];
        final boolean[] done = new boolean[1];
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable()
        {
            public void run()
            {
                try
                {
                    job.run();
                }
                catch (Throwable t)
                {
                    // The error is kept and done is still set, so the caller never waits forever.
                    thrown[0] = t;
                }
                synchronized (done)
                {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done)
        {
            // Waits in a loop under done's lock, so a spurious wakeup waits again.
            while (!done[0])
                done.wait();
        }
        if (thrown[0] != null)
            throw new RuntimeException(thrown[0]);
    }

    static void key(final int keyCode) throws InterruptedException
    {
        run(new Runnable()
        {
            public void run()
            {
                // Press and release run in one job, so no tick comes between them.
                GameScreen.getInstance().keyPressed(keyCode);
                GameScreen.getInstance().keyReleased(keyCode);
            }
        });
    }

    static void ticks(int count) throws InterruptedException
    {
        for (int i = 0; i < count; i++)
        {
            // One job for each tick, so painting and events can come between ticks.
            run(new Runnable()
            {
                public void run()
                {
                    GameScreen.getInstance().update();
                }
            });
        }
    }

    /** The menu, then fire on its first level. */
    static void startRace() throws InterruptedException
    {
        run(new Runnable()
        {
            public void run()
            {
                GameScreen.getInstance().startLevel(0);
            }
        });
        // Fire starts the selected level, the first one.
        key(GameScreen.getInstance().getKeyCode(Canvas.FIRE));
    }

    /** Ticks the race, tapping (key 224) at the given ticks, until it is over; the ticks it took. */
    static int race(int[] taps) throws InterruptedException
    {
        int tick = 0;
        // t moves on only when a tap is sent, so the taps must be in ascending order.
        for (int t = 0; !GameState.getInstance().isCrashed(); tick++)
        {
            // After 2000 ticks a race that never ends fails instead of hanging.
            if (tick > 2000)
                throw new AssertionError("the race never ends");
            if (t < taps.length && taps[t] == tick)
            {
                // The tap is sent before that tick's update.
                key(224);
                t++;
            }
            ticks(1);
        }
        // Counts the tick on which the game crashed too.
        return tick;
    }

    static int flagX()
    {
        // Throws a NullPointerException if no scene item is named finish, as before a race is
        // loaded.
        return SceneRegistry.getInstance().get("finish").getX();
    }
}
