package unnamed;

/**
 * An item must also be an Animation for Scheduler to start it.
 */
public interface Schedulable
{
    /**
     * Returns the unique key identifying this item.
     * 
     * @return the item's key.
     */
    String getKey();

    /**
     * Returns the period of the object.
     * 
     * @return the period.
     */
    int getPeriod();

    /**
     * Returns the count of the object.
     * 
     * @return the count.
     */
    int getCount();

    /**
     * Returns a flag indicating if this item is enabled (active).
     * 
     * @return <code>true</code> if this item is enabled;
     *         <code>false</code> otherwise.
     */
    boolean isEnabled();

    /**
     * Sets the count of the object.
     * 
     * @param count
     *            the count.
     */
    void setCount(int count);
}
