package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that ScreenManager holds by name; while current, it is painted in place of the game.
 */
public interface ManagedScreen
{
    /**
     * The name ScreenManager looks this screen up by.
     */
    String getName();

    void paint(Graphics g);

    void keyPressed(int keyCode);

    void keyReleased(int keyCode);

    void pointerPressed(int x, int y);

    void pointerDragged(int x, int y);

    void pointerReleased(int x, int y);
}
