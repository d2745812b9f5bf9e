package unnamed;

/**
 * How a thing of the scene moves: x and y a tick, times its scale (the nearer, the faster).
 */
public final class SpeedProfile
{
    private double x;
    private double y;
    private double scale;

    public final void setX(double x)
    {
        this.x = x;
    }

    public final void setY(double y)
    {
        this.y = y;
    }

    public final void setScale(double scale)
    {
        this.scale = scale;
    }

    /** Pixels a tick along x. */
    public final int getSpeed()
    {
        // Truncated toward zero: x 2.5 at scale 1.5 gives 3.75, so 3 pixels. Unset fields stay 0,
        // so nothing moves.
        return (int) (x * scale);
    }

    /** Pixels a tick along y. */
    final int getSpeedY()
    {
        return (int) (y * scale);
    }
}
