package unnamed;

public final class Log
{
    /**
     * Logging is on by default and nothing shown turns it off.
     */
    private static boolean enabled = true;

    private Log()
    {
    }

    /**
     * Writes the specified message to the standard output, prefixed with
     * "EFW > " and followed by the current thread.
     * 
     * @param message the message to write
     */
    public static void log(String message)
    {
        if (!enabled)
            return;

        System.out.println("EFW > " + message + " @(" + Thread.currentThread() + ")");
    }
}
