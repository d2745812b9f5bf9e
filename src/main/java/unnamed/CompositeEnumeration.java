/*
 * Enumerates a ScreenManager's persistent screens first and its transient screens after them, as
 * one sequence. Both inner enumerations are taken when this object is built.
 */
package unnamed;

import java.util.Enumeration;

final class CompositeEnumeration implements Enumeration 
{
    private final ScreenManager source;
    private Enumeration first;
    private Enumeration second;

    CompositeEnumeration(ScreenManager source) 
    {
        this.source = source;
        first = ScreenManager.getPersistentScreens(this.source).elements();
        second = ScreenManager.getTransientScreens(this.source).elements();
    }

    public final boolean hasMoreElements() 
    {
        return (first.hasMoreElements() || second.hasMoreElements());
    }

    public final Object nextElement() 
    {
        // Persistent screens are drained before any transient screen is returned.
        return first.hasMoreElements() ? first.nextElement() : second.nextElement();
    }
}
