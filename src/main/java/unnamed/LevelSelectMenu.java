/*
 * Lists every level as a row under a title and turns key and pointer input into a selected row and
 * a level start. Rows begin at TOP and are one text line plus 6 pixels high. The same height
 * serves for painting and for mapping a pointer's y to a row. Starting row i sets the current
 * index to i, and both the state and GameScreen's level to i + 1, because 0 means this menu.
 */
package unnamed;

import com.rennolix.longjump.main.GameScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The levels, a row each with its score; up and down or the pointer select, fire or a release on
 * a row starts that level.
 */
public final class LevelSelectMenu
{
    private static final int TOP = 40;
    private final String name;
    private int selected;

    public LevelSelectMenu(String name)
    {
        this.name = name;
    }

    public final void show()
    {
        LevelController.getInstance().setState(0);
    }

    public final void paint(Graphics g)
    {
        SpriteManager sprites = SpriteManager.getInstance();
        LevelController levels = LevelController.getInstance();
        int width = Screen.getInstance().getWidth();
        g.setColor(0x000040);
        g.fillRect(0, 0, width, Screen.getInstance().getHeight());
        g.setColor(0xFFFFFF);
        sprites.drawText(g, "Select a level", 8, 8);
        for (int i = 0; i < levels.getLevelCount(); i++)
        {
            // With 14-pixel text, rows are 20 high, so row 2 starts at y 80.
            int y = TOP + i * getRowHeight();
            if (i == selected)
            {
                g.setColor(0x4060C0);
                g.fillRect(0, y, width, getRowHeight());
            }
            Level level = levels.getLevel(i);
            String score = level.isFinished() ? String.valueOf(level.getScore()) : "-";
            g.setColor(0xFFFFFF);
            sprites.drawText(g, (i + 1) + ". " + level.getName(), 8, y + 3);
            // Right-aligned, with 8 pixels to the screen edge.
            sprites.drawText(g, score, width - 8 - sprites.getTextWidth(score), y + 3);
        }
    }

    public final void keyPressed(int keyCode)
    {
        int action = GameScreen.getInstance().getGameAction(keyCode);
        int count = LevelController.getInstance().getLevelCount();
        // Adding count before subtracting keeps the result non-negative, so up from row 0 wraps to
        // the last row.
        if (action == Canvas.UP)
            selected = (selected + count - 1) % count;
        else if (action == Canvas.DOWN)
            selected = (selected + 1) % count;
        else if (action == Canvas.FIRE)
            start(selected);
    }

    public final void pointerPressed(int x, int y)
    {
        select(y);
    }

    public final void pointerDragged(int x, int y)
    {
        select(y);
    }

    public final void pointerReleased(int x, int y)
    {
        // Only a release on a row starts a level; a release elsewhere keeps the earlier selection.
        if (select(y))
            start(selected);
    }

    /** Selects the row under y; false where there is none. */
    private boolean select(int y)
    {
        // With 20-pixel rows, y 65 gives row 1. y above TOP is rejected on its own because integer
        // division rounds toward zero, so y 25 would also give row 0.
        int row = (y - TOP) / getRowHeight();
        if (y < TOP || row >= LevelController.getInstance().getLevelCount())
            return false;
        selected = row;
        return true;
    }

    private void start(int index)
    {
        LevelController.getInstance().setCurrentIndex(index);
        LevelController.getInstance().setState(index + 1);
        GameScreen.getInstance().startLevel(index + 1);
    }

    private static int getRowHeight()
    {
        // Text height plus 6 leaves a 3-pixel margin above and below text drawn at y + 3.
        return SpriteManager.getInstance().getTextHeight(" ") + 6;
    }
}
