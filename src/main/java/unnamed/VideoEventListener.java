package unnamed;

/**
 * At the end of the video, the screen's finished callback runs.
 */
final class VideoEventListener implements VideoListener
{
    private final VideoScreen screen;

    VideoEventListener(VideoScreen screen)
    {
        this.screen = screen;
    }

    public final void videoFinished()
    {
        // A screen without a finished callback ignores the end of the video.
        if (screen.getFinishedCallback() != null)
            screen.getFinishedCallback().invoke();
    }
}
