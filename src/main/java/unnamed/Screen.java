package unnamed;

import com.rennolix.longjump.main.GameScreen;

import javax.microedition.lcdui.Canvas;

/**
 * The canvas that the game is drawn on.
 */
final class Screen
{
    private Screen()
    {
    }

    /**
     * The scene and the screens read their sizes from this canvas.
     */
    static Canvas getInstance()
    {
        return GameScreen.getInstance();
    }
}
