package unnamed;

/**
 * A level file that cannot be read.
 */
public final class LoadException extends Exception
{
    /**
     * Carries only a message; no cause is kept.
     */
    public LoadException(String message)
    {
        super(message);
    }
}
