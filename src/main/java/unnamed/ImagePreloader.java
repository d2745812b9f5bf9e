/*
 * Loads images into ImageCache on a background thread, in two passes. The first pass holds the
 * shared lock for the whole loop and trims the cache once for each path that is not yet cached.
 * The second pass loads each missing path under the lock and sleeps 1 ms after each one. A missing
 * file is printed and skipped. The listener, if set, is told when the loop ends.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

final class ImagePreloader implements Runnable
{
    private final ImageCache owner;
    private final String[] paths;

    ImagePreloader(ImageCache owner, String[] paths)
    {
        this.owner = owner;
        this.paths = paths;
    }

    public final void run()
    {
        synchronized (ImageCache.getLock())
        {
            // With three uncached paths, trimCache runs three times.
            for (int i = paths.length - 1; i >= 0; --i)
            {
                if (!ImageCache.getImages(owner).containsKey(paths[i]))
                    ImageCache.trimCache(owner);
            }
        }

        for (int i = paths.length - 1; i >= 0; --i)
        {
            synchronized (ImageCache.getLock())
            {
                try
                {
                    // The check is repeated here because the lock was released between passes and
                    // after each sleep, so another thread may have loaded the path in the
                    // meantime.
                    if (!ImageCache.getImages(owner).containsKey(paths[i])) // if this image is not already loaded
                        ImageCache.getImages(owner).put(paths[i], Image.createImage(paths[i]));
                }
                catch (IOException ioe)
                {
                    System.out.println("File not found: " + paths[i]); //$NON-NLS-1$
                }
            }

            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }

        if (ImageCache.getListener(owner) != null)
            ImageCache.getListener(owner).onComplete();
    }
}
