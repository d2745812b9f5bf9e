package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The things of the race that scroll past the runner, by name. Once dismissed, at take-off, the
 * scene stands still and the runner's own speed carries it.
 */
public final class SceneRegistry
{
    private static final SceneRegistry instance = new SceneRegistry();
    private final Hashtable items = new Hashtable();
    private boolean dismissed;

    public static SceneRegistry getInstance()
    {
        return instance;
    }

    public final void add(Track item)
    {
        // Keyed by name, so a second item of the same name replaces the first. A null name throws.
        items.put(item.getName(), item);
    }

    public final Track get(String name)
    {
        return (Track) items.get(name);
    }

    /**
     * Each tick moves every item left by its x speed and by its y speed. Once dismissed, nothing
     * moves until clear.
     */
    public final void update()
    {
        if (dismissed)
            return;

        for (Enumeration e = items.elements(); e.hasMoreElements();)
        {
            Track item = (Track) e.nextElement();
            item.moveBy(-item.getSpeedProfile().getSpeed(), item.getSpeedProfile().getSpeedY());
        }
    }

    public final void clear()
    {
        items.clear();
        // A new race scrolls again.
        dismissed = false;
    }

    public final void dismiss()
    {
        dismissed = true;
    }
}
