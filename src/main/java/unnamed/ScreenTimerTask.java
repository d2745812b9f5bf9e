package unnamed;

import java.util.TimerTask;

/**
 * Ends its timed screen's time: the screen stops being current, if it still is.
 */
final class ScreenTimerTask extends TimerTask
{
    private final TimedScreen screen;

    ScreenTimerTask(TimedScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        // A screen already replaced before the timer fires is left as it is.
        if (screen.getName().equals(ScreenManager.getInstance().getCurrentScreenName()))
            ScreenManager.getInstance().setCurrentScreen(null);
    }
}
