package unnamed;

/**
 * One whole image as a thing of the scene: a track of a single tile.
 */
public final class Sprite extends Track
{
    public Sprite(String path)
    {
        // The tile is as large as the image, so the one tile is the whole image.
        super(1, 1, path, ImageCache.getInstance().getImage(path).getWidth(), ImageCache.getInstance().getImage(path).getHeight());
        // Tiles count from 1. A cell left at 0 paints nothing.
        setTile(0, 0, 1);
    }
}
