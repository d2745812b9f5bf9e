/*
 * Checks the loaders of images and sounds. Each load is given a list of paths and this listener,
 * which counts completions and wakes the waiting test thread. A missing image is left out of the
 * cache. Sounds that cannot be had mark the audio manager failed, and play and stop still return
 * without throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PreloadTest
{
    private static final String MISSING = "/res/game/missing";
    private int completed;

    private final Action listener = new Action()
    {
        public void onComplete()
        {
            // The count changes under the test's own lock, the same one awaitCompletion waits on,
            // so the wake-up cannot be missed.
            synchronized (PreloadTest.this)
            {
                completed++;
                PreloadTest.this.notifyAll();
            }
        }
    };

    @Before
    public void host() throws Exception
    {
        Host.start();
    }

    private synchronized void awaitCompletion() throws InterruptedException
    {
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 seconds in 100 ms slices. The extra 100 ms after that lets a second
        // completion show up as a count of 2 and fail the check.
        while (completed == 0 && System.currentTimeMillis() < end)
            wait(100);
        wait(100);
        assertEquals(1, completed);
    }

    @Test
    public void imagesLoadOnTheirOwnThreadAndAMissingOneIsSkipped() throws Exception
    {
        String good = "/res/game/images/level1/billboard.png";
        ImageCache.getInstance().load(new String[] { good, MISSING + ".png" }, listener);
        awaitCompletion();
        assertTrue(ImageCache.getImages(ImageCache.getInstance()).containsKey(good));
        assertFalse(ImageCache.getImages(ImageCache.getInstance()).containsKey(MISSING + ".png"));
    }

    @Test
    public void soundsThatCannotBeHadMarkTheManagerFailed() throws Exception
    {
        AudioManager.getInstance().load(new String[] { AudioManager.MUSIC, MISSING + ".wav" }, listener);
        awaitCompletion();
        assertTrue(AudioManager.getInstance().isFailed());
        assertFalse(AudioManager.getPlayers(AudioManager.getInstance()).containsKey(MISSING + ".wav"));
        AudioManager.getInstance().play(4, 1000);
        AudioManager.getInstance().stop();
    }
}
