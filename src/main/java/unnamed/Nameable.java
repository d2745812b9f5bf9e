package unnamed;

/**
 * getText returns the text assigned to an object.
 */
public interface Nameable
{
    /**
     * Returns the text assigned to an object.
     * 
     * @return текст
     */
    String getText();
}
