/*
 * Drives the running game through Host to check what follows a race. A key on the result records
 * score 100 on the level being played and shows the end screen. With two levels, the score goes to
 * the level at the current index. While the MIDlet is paused, nothing scrolls. The tests that
 * reach the end screen clear it afterwards, because ScreenManager and LevelController are shared
 * by every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rennolix.longjump.main.GameScreen;
import com.rennolix.longjump.main.GameState;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class AfterRaceTest
{
    @Before
    public void host() throws Exception
    {
        Host.start();
    }

    @Test
    public void aKeyOnTheResultRecordsTheScoreAndShowsTheEndScreenOverTheMenu() throws Exception
    {
        Host.startRace();
        // An empty tap list means the runner never jumps, and race ticks until the crash.
        Host.race(new int[0]);
        // the countdown ends, and a frame comes before the tick that makes the layer
        Host.ticks(19);
        assertFalse(GameState.getInstance().isPlaying());
        GameScreen.getInstance().paint(Image.createImage(240, 320).getGraphics());
        Host.ticks(1);
        // 53 is MIDP's code for the 5 key.
        Host.key(53);

        Level level = LevelController.getInstance().getLevel(0);
        assertEquals(100, level.getScore());
        assertTrue(level.isFinished());
        assertEquals("youwinscreen", ScreenManager.getInstance().getCurrentScreenName());
        // State 0 is the value LevelSelectMenuTest sees on the menu before a race starts.
        assertEquals(0, LevelController.getInstance().getState());
        ScreenManager.getInstance().setCurrentScreen(null);
    }

    @Test
    public void theLastOfSeveralLevelsRecordsItsOwnScore() throws Exception
    {
        // The levels list is private, so reflection reaches it to add a second level for this test
        // only. The finally block removes that level and restores index 0, so later tests see a
        // single level again.
        Field field = LevelController.class.getDeclaredField("levels");
        field.setAccessible(true);
        Vector levels = (Vector) field.get(LevelController.getInstance());
        Level first = LevelController.getInstance().getLevel(0);
        Level last = new Level("Second");
        levels.addElement(last);
        try
        {
            Host.startRace();
            Host.race(new int[0]);
            Host.ticks(20);
            // as if the second level had been picked in the menu
            LevelController.getInstance().setCurrentIndex(1);
            // Setting the first level's score to 0 makes it visible whether the key wrote to that
            // level instead of the current one.
            first.setScore(0);
            Host.key(53);
            assertEquals(100, last.getScore());
            assertTrue(last.isFinished());
            assertEquals(0, first.getScore());
        }
        finally
        {
            levels.removeElement(last);
            LevelController.getInstance().setCurrentIndex(0);
            ScreenManager.getInstance().setCurrentScreen(null);
        }
    }

    @Test
    public void nothingMovesWhileTheMidletIsPaused() throws Exception
    {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        Host.startRace();
        Host.ticks(10);
        // The flag position is read before the pause, and the ten paused ticks must leave it
        // unchanged.
        int flag = Host.flagX();
        access.pauseApp();
        Host.ticks(10);
        assertEquals(flag, Host.flagX());
        access.startApp();
        Host.ticks(10);
        // After resuming, ten ticks move the flag 40 pixels left, which is 4 pixels a tick.
        assertEquals(flag - 40, Host.flagX());
    }
}
