package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An image resource whose pixels can be read.
 */
public final class ResourceSource
{
    private final String path;

    public ResourceSource(String path)
    {
        this.path = path;
    }

    public final String getPath()
    {
        return path;
    }

    /** The image's ARGB pixels, row by row, into data. */
    public final void load(int[] data)
    {
        Image image = ImageCache.getInstance().getImage(path);
        // data must hold width × height ints: a 32 × 16 image needs 512. A path that fails to load
        // leaves image null.
        image.getRGB(data, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }
}
