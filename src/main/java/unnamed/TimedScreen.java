/*
 * A managed screen that fills the canvas with black and draws two wrapped-text widgets over it: a
 * title that holds the text given at construction and a score label that starts empty. Every key
 * and pointer event is ignored.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

/**
 * A screen with a text and a "scorelabel", shown for duration milliseconds once it is current.
 */
public final class TimedScreen implements ManagedScreen
{
    Timer timer;
    ScreenListener listener;
    int duration;
    private final String name;
    private final WrappedText title = new WrappedText("title");
    private final WrappedText scoreLabel = new WrappedText("scorelabel");

    public TimedScreen(String name, String text, int duration, ScreenListener listener)
    {
        this.name = name;
        this.duration = duration;
        this.listener = listener;
        title.setText(text);
        scoreLabel.setText("");
    }

    public final String getName()
    {
        return name;
    }

    public final WrappedText getLabel(String nodeId)
    {
        // Looks a widget up by node id and returns the title or the score label whose id matches,
        // else null. The ids are "title" and "scorelabel".
        return title.nodeId.equals(nodeId) ? title : scoreLabel.nodeId.equals(nodeId) ? scoreLabel : null;
    }

    public final void paint(Graphics g)
    {
        // The layout is worked out again from the canvas size on each paint. On 240x320, for
        // example, the title is 240x80 at y 80 and the label is 240x80 at y 160.
        int width = Screen.getInstance().getWidth();
        int height = Screen.getInstance().getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        title.setWidth(width);
        title.setHeight(height / 4);
        title.setPosition(0, height / 4);
        title.paint(g);
        scoreLabel.setWidth(width);
        scoreLabel.setHeight(height / 4);
        scoreLabel.setPosition(0, height / 2);
        scoreLabel.paint(g);
    }

    public final void keyPressed(int keyCode)
    {
    }

    public final void keyReleased(int keyCode)
    {
    }

    public final void pointerPressed(int x, int y)
    {
    }

    public final void pointerDragged(int x, int y)
    {
    }

    public final void pointerReleased(int x, int y)
    {
    }
}
