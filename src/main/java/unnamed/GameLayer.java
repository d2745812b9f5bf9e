/*
 * Draws the race result over a black screen and leaves it on any key or pointer input. The
 * constructor formats the text once, and paint sizes the two text boxes to the screen each frame.
 * leave completes the race, refreshes the score label of whatever screen is current, then starts
 * level 0.
 */
package unnamed;

import com.rennolix.efw.manager.ScreenTransition;
import com.rennolix.longjump.main.GameScreen;

import javax.microedition.lcdui.Graphics;

/**
 * The result of the race, shown once it is over. A key, a tap or a drag leaves it: the race is
 * completed and the level select menu comes back.
 */
public final class GameLayer
{
    private final WrappedText result = new WrappedText("result");
    private final WrappedText hint = new WrappedText("hint");

    GameLayer(long elapsed, double progress)
    {
        // Elapsed milliseconds become whole seconds and tenths, so 12345 gives "12.3"; progress
        // 0.874 shows as 87%.
        result.setText("Time " + elapsed / 1000 + "." + elapsed % 1000 / 100 + " s, distance " + (int) (progress * 100) + "%");
        hint.setText("Press any key");
    }

    public final void paint(Graphics g)
    {
        int width = Screen.getInstance().getWidth();
        int height = Screen.getInstance().getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        result.setWidth(width);
        result.setHeight(height / 2);
        result.paint(g);
        hint.setWidth(width);
        hint.setHeight(height / 4);
        hint.setPosition(0, height / 2);
        hint.paint(g);
    }

    public final void handleKey(int keyCode)
    {
        leave();
    }

    public final void pointerPressed(int x, int y)
    {
        leave();
    }

    public final void pointerDragged(int x, int y)
    {
        leave();
    }

    private void leave()
    {
        new RaceEndAction().onComplete();
        // The label update needs a named screen, so it is skipped when none is current.
        String shown = ScreenManager.getInstance().getCurrentScreenName();
        if (shown != null)
            new ScreenTransition(this, "SETCURRSCORETEXT", shown + "|scorelabel").execute();
        // Level 0 is the level select menu, matching the state that LevelSelectMenu.show sets.
        GameScreen.getInstance().startLevel(0);
    }
}
