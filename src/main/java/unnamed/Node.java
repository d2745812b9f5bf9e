/*
 * Base class for positioned rectangles. It holds an integer position, a non-negative size and a
 * visible flag that starts true. moveBy shifts the position by an offset, and the size setters
 * reject negative values.
 */
package unnamed;

public abstract class Node
{
    int x;
    int y;
    int width;
    int height;
    boolean visible;

    /**
     * TileMap passes -1 when a count or tile size is not positive, so construction fails here with
     * IllegalArgumentException.
     */
    Node(int width, int height)
    {
        visible = true;
        setWidth(width);
        setHeight(height);
    }

    public final void moveBy(int dx, int dy)
    {
        x = x + dx;
        y = y + dy;
    }

    public final void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    final void setWidth(int width)
    {
        // A zero size is accepted; only negative sizes are rejected.
        if (width < 0)
            throw new IllegalArgumentException();

        this.width = width;
    }

    final void setHeight(int height)
    {
        if (height < 0)
            throw new IllegalArgumentException();

        this.height = height;
    }
}
