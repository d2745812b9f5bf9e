/*
 * Before each test, starts level 0 on the event thread, which shows the level menu. Then it checks
 * that fire, or a pointer release over a row, starts the race. As asserted, LevelController's
 * state goes from 0 on the menu to 1 once the race is playing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennolix.longjump.main.GameScreen;
import com.rennolix.longjump.main.GameState;

import org.junit.Before;
import org.junit.Test;

public class LevelSelectMenuTest
{
    @Before
    public void showMenu() throws Exception
    {
        Host.start();
        Host.run(new Runnable()
        {
            public void run()
            {
                GameScreen.getInstance().startLevel(0);
            }
        });
    }

    @Test
    public void fireStartsTheSelectedLevel() throws Exception
    {
        assertEquals(0, LevelController.getInstance().getState());
        Host.startRace();
        assertEquals(1, LevelController.getInstance().getState());
        assertEquals(0, LevelController.getInstance().getCurrentIndex());
        assertTrue(GameState.getInstance().isPlaying());
    }

    @Test
    public void aReleaseStartsOnlyTheRowUnderIt() throws Exception
    {
        // A release at y 300 hits no row and leaves the state at 0. A release at y 45 lands on a
        // row and starts it.
        pointer(300);
        assertEquals(0, LevelController.getInstance().getState());
        pointer(45);
        assertEquals(1, LevelController.getInstance().getState());
        assertTrue(GameState.getInstance().isPlaying());
    }

    private static void pointer(final int y) throws InterruptedException
    {
        Host.run(new Runnable()
        {
            public void run()
            {
                // Press and release at the same point, so the release falls on the row that was
                // pressed.
                GameScreen.getInstance().pointerPressed(10, y);
                GameScreen.getInstance().pointerReleased(10, y);
            }
        });
    }
}
