package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A box of the interface: colours, a border, widgets painted under and over it, and a clip of its
 * own. beforePaint and afterPaint keep the caller's clip.
 */
public abstract class Widget extends Node
{
    final String nodeId;
    Widget background;
    Widget foreground;
    /** -1 paints no background colour. */
    int backgroundColor = -1;
    int foregroundColor = 0xFFFFFF;
    int borderColor;
    int borderWidth;
    boolean clipEnabled;
    int clipX;
    int clipY;
    int clipWidth;
    int clipHeight;
    private int savedClipX;
    private int savedClipY;
    private int savedClipWidth;
    private int savedClipHeight;

    Widget(String nodeId)
    {
        // Starts at 0,0. The owner sets size and place before paint.
        super(0, 0);
        this.nodeId = nodeId;
    }

    /**
     * Pair with afterPaint around any setClip of the widget, so that later widgets get the
     * caller's clip back.
     */
    final void beforePaint(Graphics g)
    {
        // There is only one saved clip for each widget, so calls on the same widget must not nest.
        savedClipX = g.getClipX();
        savedClipY = g.getClipY();
        savedClipWidth = g.getClipWidth();
        savedClipHeight = g.getClipHeight();
    }

    final void afterPaint(Graphics g)
    {
        g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
    }

    public abstract void paint(Graphics g);
}
