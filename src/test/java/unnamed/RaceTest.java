/*
 * Runs races through Host to check jumping, the end of the race and what the level file places. It
 * also checks TileMap bounds and painting directly. As asserted, the flag starts at x 600 and
 * comes nearer, and a finished race leaves the runner crashed with progress at 1.0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rennolix.longjump.main.GameState;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RaceTest
{
    private static final String TRACK = "/res/game/images/level1/track.png";

    @Before
    public void host() throws Exception
    {
        Host.start();
    }

    @Test
    public void aTapJumpsAndTheRaceEndsOnceLandedPastTheFlag() throws Exception
    {
        Host.startRace();
        Host.ticks(130);
        int flag = Host.flagX();
        assertTrue("the flag comes nearer", flag < 600);
        Host.key(224);
        Host.ticks(5);
        assertEquals("the scene stands still in the air", flag, Host.flagX());
        Host.race(new int[0]);
        assertTrue(GameState.getInstance().isCrashed());
        assertEquals(1.0, ProgressTracker.getInstance().getProgress(), 0.0);
    }

    @Test
    public void aTapInTheAirDoesNotJumpAgain() throws Exception
    {
        Host.startRace();
        // A single tap at tick 140, and taps at 140 and 150, must end the race on the same tick.
        // So the second tap, made in the air, changes nothing.
        int once = Host.race(new int[] { 140 });
        Host.startRace();
        assertEquals(once, Host.race(new int[] { 140, 150 }));
    }

    @Test
    public void levelLoaderPlacesTheLinesOfTheLevel() throws Exception
    {
        Host.startRace();
        assertEquals(600, SceneRegistry.getInstance().get("finish").getX());
        Track track = EntityRegistry.getInstance().get("track");
        // Speeds are pixels a tick after scaling. The track moves 4 and the grandstand 2, so the
        // grandstand scrolls at half the track's rate.
        assertEquals(4, track.getSpeedProfile().getSpeed());
        // The track's bottom edge sits on the bottom of the screen.
        assertEquals(Screen.getInstance().getHeight() - track.getHeight(), track.getY());
        Track grandstand = EntityRegistry.getInstance().get("grandstand");
        // 20 columns of 32-pixel tiles give a width of 640.
        assertEquals(20 * 32, grandstand.getWidth());
        assertEquals(2, grandstand.getSpeedProfile().getSpeed());
        assertEquals(Screen.getInstance().getHeight() - 32 - 128, grandstand.getY());
    }

    @Test(expected = LoadException.class)
    public void aLevelFileThatCannotBeReadThrows() throws Exception
    {
        new LevelLoader("/res/game/levels/missing.xml").parse(1);
    }

    @Test
    public void tileMapKeepsItsBounds() throws Exception
    {
        TileMap map = new TileMap(2, 1, TRACK, 32, 32);
        // Each row holds column, row and tile. Column 2 and row 1 lie outside a 2x1 map, and tiles
        // 3 and -1 must be refused too, while tile 2 is accepted below.
        int[][] bad = { { 2, 0, 1 }, { 0, 1, 1 }, { 0, 0, 3 }, { 0, 0, -1 } };
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                map.setTile(bad[i][0], bad[i][1], bad[i][2]);
                fail("setTile(" + bad[i][0] + ", " + bad[i][1] + ", " + bad[i][2] + ")");
            }
            catch (IndexOutOfBoundsException expected)
            {
            }
        }
        try
        {
            new TileMap(2, 1, TRACK, 48, 32);
            fail("tiles that do not divide the image");
        }
        catch (IllegalArgumentException expected)
        {
        }

        map.setTile(1, 0, 2);
        // Cell 0 stays empty and cell 1 holds tile 2. Shifted 4 pixels right, cell 0 covers x 4 to
        // 35 and cell 1 covers x 36 to 67. So x 20 stays white and x 40 shows the tile.
        map.setPosition(4, 0);
        Image image = Image.createImage(80, 32);
        map.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 20, 10, 1, 1);
        assertEquals("an empty cell paints nothing", 0xFFFFFFFF, pixel[0]);
        image.getRGB(pixel, 0, 1, 40, 10, 1, 1);
        assertEquals(0xFFAA503C, pixel[0]);
    }
}
