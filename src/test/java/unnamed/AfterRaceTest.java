package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rennolix.longjump.main.GameState;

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
        Host.race(new int[0]);
        // the countdown, then the tick that makes the layer
        Host.ticks(21);
        assertFalse(GameState.getInstance().isPlaying());
        Host.key(53);

        Level level = LevelController.getInstance().getLevel(0);
        assertEquals(100, level.getScore());
        assertTrue(level.isFinished());
        assertEquals("youwinscreen", ScreenManager.getInstance().getCurrentScreenName());
        assertEquals(0, LevelController.getInstance().getState());
        ScreenManager.getInstance().setCurrentScreen(null);
    }

    @Test
    public void nothingMovesWhileTheMidletIsPaused() throws Exception
    {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        Host.startRace();
        Host.ticks(10);
        int flag = Host.flagX();
        access.pauseApp();
        Host.ticks(10);
        assertEquals(flag, Host.flagX());
        access.startApp();
        Host.ticks(10);
        assertEquals(flag - 40, Host.flagX());
    }
}
