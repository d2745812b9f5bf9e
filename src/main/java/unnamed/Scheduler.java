package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Scheduler 
{
	private boolean active = true;
    private Hashtable items = new Hashtable();

    /**
     * Include the given item on the scheduler. Items are identified by their
     * keys, declared in the <code>Schedulable</code> interface. Thus, if the
     * scheduler already contains an item with the same key, the older one
     * will be removed and will no longer be updated.
     * 
     * @param item the item to add
     * 
     * @see Schedulable#getKey()
     */
    public final void add(Schedulable item)
    {
        items.put(item.getKey(), item);
    }

    /**
     * Clears this <tt>Scheduler</tt> instance, removing all
     * <code>Schedulable</code> items currently held.
     */
    public final void clear()
    {
        items.clear();
    }

    /**
     * Advances the counter of every enabled item, starting its animation when
     * the counter is at zero.
     */
    public final void update()
    {
    	if (!this.active)
			return;
		
        // Items are processed in the Hashtable's order, which is not the order they were added.
        for (Enumeration e = items.elements(); e.hasMoreElements();)
        {
            Schedulable item;
            if ((item = (Schedulable) e.nextElement()).isEnabled())
            {
                // An enabled item must also be an Animation, or this cast throws
                // ClassCastException.
                if (item.getCount() == 0)
                {
                    ((Animation) item).onStart();
                }
                item.setCount(item.getCount() + 1);
                // The count wraps modulo the period; for example a period of 3 runs 1, 2, 0, 1. A
                // period of 0 throws ArithmeticException.
                item.setCount(item.getCount() % item.getPeriod());
            }
        }
    }

}
