package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text in the MIDP font, and named sprites (images under /res/game/images/) drawn on the frame
 * that the last text was drawn on.
 */
public final class SpriteManager
{
    private static final SpriteManager instance = new SpriteManager();
    private final Font font = Font.getDefaultFont();
    private final Hashtable sprites = new Hashtable();
    private Graphics frame;

    public static SpriteManager getInstance()
    {
        return instance;
    }

    public final int getTextWidth(String text)
    {
        return font.stringWidth(text);
    }

    public final int getTextHeight(String text)
    {
        // The same for any text: the font's line height.
        return font.getHeight();
    }

    public final void drawText(Graphics g, String text, int x, int y)
    {
        // Kept so that draw can paint sprites on this frame. Until text has been drawn once, draw
        // paints nothing.
        frame = g;
        g.setFont(font);
        g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
    }

    /** The sprite of that name, at the top right corner. */
    public final Sprite getSprite(String name)
    {
        Sprite sprite = (Sprite) sprites.get(name);
        if (sprite == null)
        {
            // Loaded and placed only once for each name, so moves made to the returned sprite
            // last.
            sprite = new Sprite("/res/game/images/" + name + ".png");
            // Placed against the right edge, using the canvas width at the first request.
            sprite.setPosition(Screen.getInstance().getWidth() - sprite.getWidth(), 0);
            sprites.put(name, sprite);
        }
        return sprite;
    }

    public final void draw(Sprite sprite)
    {
        if (frame != null)
            sprite.paint(frame);
    }
}
