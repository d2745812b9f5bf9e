package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The game's images by path. An image is loaded once, on first use or by a preload that runs on
 * its own thread; when the cache is full, an image is dropped to make room.
 */
public final class ImageCache
{
    private static final ImageCache instance = new ImageCache();
    private static final Object lock = new Object();
    private static final int MAX_IMAGES = 32;
    private final Hashtable images = new Hashtable();
    private Action listener;

    public static ImageCache getInstance()
    {
        return instance;
    }

    public final Image getImage(String path)
    {
        // The static lock is shared with the preloader through getLock, so both threads work on
        // one table.
        synchronized (lock)
        {
            if (!images.containsKey(path))
            {
                // Trimmed before adding, so loads here keep the table at 32 images; put does not
                // trim.
                trimCache(this);
                try
                {
                    images.put(path, Image.createImage(path));
                }
                catch (IOException e)
                {
                    // A missing file is left out of the table, so this returns null and the next
                    // call tries again.
                    Log.log("File not found: " + path);
                }
            }
            return (Image) images.get(path);
        }
    }

    public final void put(String key, Image image)
    {
        synchronized (lock)
        {
            images.put(key, image);
        }
    }

    public final void load(String name)
    {
        load(new String[] { name }, null);
    }

    /**
     * Loads the images on a thread of their own; the listener, if any, is told once at the end.
     */
    public final void load(String[] paths, Action listener)
    {
        // A second load replaces the listener of one still running.
        this.listener = listener;
        new Thread(new ImagePreloader(this, paths)).start();
    }

    static Object getLock()
    {
        return lock;
    }

    static Hashtable getImages(ImageCache owner)
    {
        return owner.images;
    }

    /** Drops one image when the cache is full. */
    static void trimCache(ImageCache owner)
    {
        if (owner.images.size() >= MAX_IMAGES)
            owner.images.remove(owner.images.keys().nextElement());
    }

    static Action getListener(ImageCache owner)
    {
        return owner.listener;
    }
}
