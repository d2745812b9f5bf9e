/*
 * Checks the drawing and timing pieces against a 60x40 offscreen image, after Host has started the
 * emulated game. The pieces are TiledImage, WrappedText, GameObject, MotionBody and the Scheduler
 * behind WorldUpdater. Pixels are read back one at a time as ARGB, so each expected colour carries
 * an opaque FF alpha byte.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class FrameworkTest
{
    private static final String LAO = "/res/game/images/lao.png";
    private static final int YELLOW = 0xFFF0C800;
    private static final int WHITE = 0xFFFFFFFF;
    private Image image;
    private Graphics g;

    @Before
    public void blankImage() throws Exception
    {
        Host.start();
        // A new mutable MIDP image starts all white, which is why WHITE marks pixels that nothing
        // painted.
        image = Image.createImage(60, 40);
        g = image.getGraphics();
    }

    private int pixel(int x, int y)
    {
        int[] argb = new int[1];
        // getRGB copies a 1x1 region at (x, y) into the array, giving that single pixel.
        image.getRGB(argb, 0, 1, x, y, 1, 1);
        return argb[0];
    }

    @Test
    public void tiledImageCentresOrRepeatsItsImageAndKeepsTheClip()
    {
        TiledImage centred = new TiledImage("centred", LAO);
        centred.setWidth(32);
        centred.setHeight(32);
        centred.borderWidth = 1;
        centred.borderColor = 0xFF0000;
        centred.paint(g);
        // The red border is set as RGB and reads back with alpha FF. (4, 4) is just inside the
        // 1-pixel border and still white, while the image's yellow shows at the centre.
        assertEquals(0xFFFF0000, pixel(0, 0));
        assertEquals(WHITE, pixel(4, 4));
        assertEquals(YELLOW, pixel(16, 16));
        // The clip width is back to the image's full 60 after painting, so the widget's own clip
        // was undone.
        assertEquals(60, g.getClipWidth());

        // Repeated across 40x20, the image's yellow reaches x 38, while row 24, below the box,
        // stays white.
        new TiledImage("tiled", LAO, 40, 20).paint(g);
        assertEquals(YELLOW, pixel(38, 4));
        assertEquals(WHITE, pixel(38, 24));
    }

    @Test
    public void wrappedTextCentresShortTextAndBreaksLongTextAtSpaces()
    {
        WrappedText text = new WrappedText("text");
        text.setWidth(60);
        text.setHeight(40);
        text.backgroundColor = 0x000000;
        text.setText("a");
        text.paint(g);
        // On a black background only the text is white. A single short word draws nothing in the
        // top 10 rows.
        assertFalse(inked(0, 10));
        text.setText("aa bb cc dd ee ff gg hh ii jj");
        text.paint(g);
        // Text too long for one row is broken into several rows, which reach both the top rows and
        // rows 20 to 39.
        assertTrue(inked(0, 10));
        assertTrue(inked(20, 40));
    }

    /** Whether any pixel of the rows holds the text's colour. */
    private boolean inked(int from, int to)
    {
        for (int y = from; y < to; y++)
            for (int x = 0; x < 59; x++)
                if (pixel(x, y) == WHITE)
                    return true;
        return false;
    }

    @Test
    public void gameObjectsLoadPixelsOrCacheTheirImage()
    {
        int[] params = new int[16 * 16];
        // Index 255 is the last element of a 16x16 array.
        new GameObject("pixels", new ResourceSource(LAO), 0, params);
        assertEquals(YELLOW, params[255]);

        // Passing 3 and no array must leave the image cached under "original" followed by its
        // path.
        new GameObject("copy", new ResourceSource(LAO), 3, null);
        assertTrue(ImageCache.getImages(ImageCache.getInstance()).containsKey("original" + LAO));
    }

    @Test
    public void motionBodyArmsThenAcceleratesAlongNegativeX()
    {
        MotionBody body = new MotionBody();
        body.setMass(1);
        body.setJumpSpeed(2);
        // As asserted: after an update, two jump calls and another update, x is -2. The next
        // update makes velocity 6 and moves x by 6 to -8.
        body.update();
        body.jump();
        body.jump();
        body.update();
        assertEquals(-2.0, body.getPosition().x, 0.0);
        body.update();
        assertEquals(6.0, body.getVelocity().x, 0.0);
        assertEquals(-8.0, body.getPosition().x, 0.0);
    }

    /** An animation that counts its starts. */
    private static final class Item implements Schedulable, Animation
    {
        private final int period;
        private final boolean enabled;
        private int count;
        int starts;

        Item(int period, boolean enabled)
        {
            this.period = period;
            this.enabled = enabled;
        }

        public String getKey()
        {
            // Keys depend on both period and enabled, so the two test items register as
            // "item3true" and "item3false" and do not collide.
            return "item" + period + enabled;
        }

        public int getPeriod()
        {
            return period;
        }

        public int getCount()
        {
            return count;
        }

        public boolean isEnabled()
        {
            return enabled;
        }

        public void setCount(int count)
        {
            this.count = count;
        }

        public void onStart()
        {
            starts++;
        }
    }

    @Test
    public void schedulerWrapsCountsByPeriodAndStartsAtZero()
    {
        WorldUpdater updater = WorldUpdater.getInstance();
        updater.reset();
        Item item = new Item(3, true);
        Item disabled = new Item(3, false);
        updater.add(item);
        updater.add(disabled);
        // Four updates with period 3 leave the enabled item's count at 1 with two starts. The
        // disabled item is never started or counted.
        for (int i = 0; i < 4; i++)
            updater.update();
        assertEquals(1, item.getCount());
        assertEquals(2, item.starts);
        assertEquals(0, disabled.starts + disabled.getCount());

        // Java throws ArithmeticException on integer division or remainder by zero. The test
        // expects that exception from a period of 0 on the next update.
        updater.add(new Item(0, true));
        try
        {
            updater.update();
            fail("a period of 0");
        }
        catch (ArithmeticException expected)
        {
        }
        // Empties the shared singleton so the zero-period item cannot break later tests.
        updater.reset();
    }
}
