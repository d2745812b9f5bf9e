package unnamed;

/**
 * Told when a video has played to its end.
 */
public interface VideoListener
{
    /**
     * VideoManager calls every added listener on each end of media.
     */
    void videoFinished();
}
