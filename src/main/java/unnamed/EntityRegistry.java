/*
 * Holds the race's tracks in one shared list. add appends, get finds by name and render paints in
 * insertion order, so later tracks draw over earlier ones. reset and removeAll both clear the
 * list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The race's tracks, painted in the order they were added.
 */
public final class EntityRegistry
{
    private static final EntityRegistry instance = new EntityRegistry();
    private final Vector entities = new Vector();

    public static EntityRegistry getInstance()
    {
        return instance;
    }

    public final void add(Track track)
    {
        entities.addElement(track);
    }

    public final Track get(String name)
    {
        for (int i = 0; i < entities.size(); i++)
        {
            Track track = (Track) entities.elementAt(i);
            // A linear search: the first track with a matching name wins when names repeat, and a
            // null name argument throws.
            if (name.equals(track.getName()))
                return track;
        }
        return null;
    }

    public final void render(Graphics g)
    {
        for (int i = 0; i < entities.size(); i++)
            ((Track) entities.elementAt(i)).paint(g);
    }

    /** Empties the registry for a new race, as removeAll does. */
    public final void reset()
    {
        removeAll();
    }

    public final void removeAll()
    {
        entities.removeAllElements();
    }
}
