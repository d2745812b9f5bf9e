package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * What the sound and video managers share: their players and controls by path, the failed mark,
 * and the listener of a preload. The preloaders reach these through the statics.
 */
abstract class MediaManager implements PlayerListener
{
    /**
     * Static, so every manager and its preloader share one lock.
     */
    private static final Object lock = new Object();
    private final Hashtable players = new Hashtable();
    /** A player may offer no control: null takes the path out instead of throwing. */
    private final Hashtable controls = new Hashtable()
    {
        public synchronized Object put(Object key, Object value)
        {
            // Hashtable.put throws on a null value; here null removes the key and returns the old
            // control.
            return value == null ? remove(key) : super.put(key, value);
        }
    };
    private boolean failed;
    private Action listener;

    static Object getLock()
    {
        return lock;
    }

    /** The file's type, from its name; a path that holds no file cannot be loaded. */
    static String getContentType(MediaManager owner, String path) throws IOException
    {
        // The stream is opened only to check that the file exists, then closed.
        InputStream in = owner.getClass().getResourceAsStream(path);
        if (in == null)
            throw new IOException("File not found: " + path);
        in.close();
        // The text after the last dot, lower-cased: "/res/x.WAV" gives "wav"; a path with no dot
        // gives the whole path.
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase();
    }

    /** The MIME type that Manager.createPlayer takes for a file type. */
    static String getMediaType(MediaManager owner, String contentType)
    {
        if (contentType.equals("mid"))
            return "audio/midi";
        if (contentType.equals("mp3"))
            return "audio/mpeg";
        if (contentType.equals("au"))
            return "audio/basic";
        if (contentType.equals("3gp"))
            return "video/3gpp";
        if (contentType.equals("mpg"))
            return "video/mpeg";
        // Any other type, wav included, is taken as WAV.
        return "audio/x-wav";
    }

    static Hashtable getPlayers(MediaManager owner)
    {
        return owner.players;
    }

    static Hashtable getControls(MediaManager owner)
    {
        return owner.controls;
    }

    static void markFailed(MediaManager owner)
    {
        owner.failed = true;
    }

    static Action getListener(MediaManager owner)
    {
        return owner.listener;
    }

    public final boolean isFailed()
    {
        return failed;
    }

    final void setListener(Action listener)
    {
        this.listener = listener;
    }

    /** Starts a player; one that cannot start marks the manager failed. */
    final void start(Player player)
    {
        try
        {
            // A failure is recorded, not thrown, so callers go on; isFailed reports it.
            player.start();
        }
        catch (MediaException e)
        {
            failed = true;
        }
    }

    public void stop()
    {
        // Every player is stopped even when one fails; the failure only sets the mark.
        for (Enumeration e = players.elements(); e.hasMoreElements();)
        {
            try
            {
                ((Player) e.nextElement()).stop();
            }
            catch (MediaException ex)
            {
                failed = true;
            }
        }
    }

    public void playerUpdate(Player player, String event, Object eventData)
    {
        // Only ERROR events count. The mark is never cleared once set.
        if (PlayerListener.ERROR.equals(event))
            failed = true;
    }
}
