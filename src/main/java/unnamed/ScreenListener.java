package unnamed;

/**
 * Told when its timed screen becomes current and when it stops being current.
 */
public interface ScreenListener
{
    /**
     * One listener is handed to each TimedScreen when it is built.
     */
    void activate();

    void deactivate();
}
