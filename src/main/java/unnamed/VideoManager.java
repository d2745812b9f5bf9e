/*
 * Plays videos on a canvas, using MediaManager's player and control tables keyed by path, reached
 * through getPlayers(this) and getControls(this). load runs the preloader, then looks up what the
 * tables hold for the path, shows and starts it, and records it as current. setPosition moves only
 * that current video. close releases a path's player and drops both of its table entries. Player
 * events arrive at playerUpdate, which does the base handling first and then tells every added
 * listener when a video reaches its end.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;

/**
 * Plays videos on the canvas. A platform that plays no video leaves the manager marked failed.
 */
public final class VideoManager extends MediaManager
{
    private static final VideoManager instance = new VideoManager();
    private final Vector listeners = new Vector();
    private Canvas canvas;
    private String current;
    private boolean skippable;

    public static VideoManager getInstance()
    {
        return instance;
    }

    /**
     * Returns the same singleton as getInstance.
     */
    static VideoManager getPlayerListener()
    {
        return instance;
    }

    public final void addListener(VideoListener listener)
    {
        listeners.addElement(listener);
    }

    public final void setCanvas(Canvas canvas)
    {
        this.canvas = canvas;
    }

    public final void setSkippable(boolean skippable)
    {
        this.skippable = skippable;
    }

    /** Prefetches the video and starts it on the canvas. */
    public final void load(String path)
    {
        // run() is called directly rather than on a new thread, so load waits for the preload
        // attempt. A missing player or control returns early, leaving current unchanged and
        // nothing started.
        new VideoPreloader(this, new String[] { path }).run();
        Player player = (Player) getPlayers(this).get(path);
        VideoControl control = (VideoControl) getControls(this).get(path);
        if (player == null || control == null)
            return;

        current = path;
        // setCanvas must have been called before load, because this call draws the video directly
        // onto that canvas.
        control.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, canvas);
        control.setVisible(true);
        start(player);
    }

    public final int getWidth(String path)
    {
        // A path with no control, whether never loaded or already closed, reports 0 here, and 0
        // for its height below.
        VideoControl control = (VideoControl) getControls(this).get(path);
        return control == null ? 0 : control.getSourceWidth();
    }

    public final int getHeight(String path)
    {
        VideoControl control = (VideoControl) getControls(this).get(path);
        return control == null ? 0 : control.getSourceHeight();
    }

    public final void setPosition(int x, int y)
    {
        // Before any successful load, current is null and the move is ignored. Once the current
        // path has been closed, the lookup also yields null.
        VideoControl control = current == null ? null : (VideoControl) getControls(this).get(current);
        if (control != null)
            control.setDisplayLocation(x, y);
    }

    public final void close(String path)
    {
        Player player = (Player) getPlayers(this).get(path);
        if (player != null)
            player.close();
        // Both entries are removed even when no player was found, so closing an unknown path
        // changes nothing else.
        getPlayers(this).remove(path);
        getControls(this).remove(path);
    }

    public final void playerUpdate(Player player, String event, Object eventData)
    {
        super.playerUpdate(player, event, eventData);
        if (PlayerListener.END_OF_MEDIA.equals(event))
        {
            // Listeners are told in the order they were added. A listener added twice is told
            // twice.
            for (int i = 0; i < listeners.size(); i++)
                ((VideoListener) listeners.elementAt(i)).videoFinished();
        }
    }
}
