/*
 * A mutable pair of doubles. add and subtract change this vector in place, while scale returns a
 * new vector and leaves this one unchanged.
 */
package unnamed;

public final class Vector2
{
    public double x;
    public double y;

    public Vector2()
    {
    }

    public Vector2(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public final void add(Vector2 v)
    {
        x += v.x;
        y += v.y;
    }

    public final void subtract(Vector2 v)
    {
        x -= v.x;
        y -= v.y;
    }

    public final Vector2 scale(double f)
    {
        return new Vector2(x * f, y * f);
    }
}
