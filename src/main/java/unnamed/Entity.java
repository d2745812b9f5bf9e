package unnamed;

/**
 * A named thing of the race that commands act on.
 */
public abstract class Entity
{
    /**
     * Package-visible, so Runner's getKey reads it directly; null until setName.
     */
    String name;

    public final void setName(String name)
    {
        this.name = name;
    }
}
