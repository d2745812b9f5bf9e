package unnamed;

public final class GameLayerFactory
{
    private GameLayerFactory()
    {
    }

    /** The layer with the result of the race just run. */
    public static GameLayer create()
    {
        // The layer's text is built from these values at once and is not updated later.
        return new GameLayer(GameController.getInstance().getElapsed(), ProgressTracker.getInstance().getProgress());
    }
}
