package unnamed;

/**
 * Something done to an entity of the race.
 */
public abstract class Command
{
    /**
     * Subclasses act on the given entity; the base adds no behaviour.
     */
    public abstract void prepare(Entity entity);
}
