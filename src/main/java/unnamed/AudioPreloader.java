/*
 * Loads each audio path into a realized Player on a background thread, working from the last path
 * to the first. Each path is loaded while holding AudioManager's shared lock, and the new player
 * and its volume control are stored in the manager's tables under that path. A failed path marks
 * the manager as failed, and the loop moves on to the next path. After every path the thread
 * sleeps 1 ms. When all paths have been tried, the manager's listener, if one is set, gets
 * onComplete, even if some paths failed.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

final class AudioPreloader implements Runnable
{
    private final AudioManager owner;
    private final String[] paths;

    AudioPreloader(AudioManager manager, String[] paths)
    {
        this.owner = manager;
        this.paths = paths;
    }

    public final void run()
    {
        for (int i = paths.length - 1; i >= 0; --i)
        {
            synchronized (AudioManager.getLock())
            {
                try
                {
                    // The path is first mapped to a content type, and that content type to the
                    // media type the Player is created with.
                    final Player player = Manager.createPlayer(this.getClass().getResourceAsStream(paths[i]), AudioManager.getMediaType(owner, AudioManager.getContentType(owner, paths[i])));
                    // A player must be realized before getControl can hand back its controls, so
                    // this has to come before the VolumeControl lookup below.
                    player.realize();
                    player.addPlayerListener(AudioManager.getPlayerListener());
                    AudioManager.getPlayers(owner).put(paths[i], player);

                    final VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                    AudioManager.getControls(owner).put(paths[i], vc);
                }
                catch (IOException e)
                {
                    AudioManager.markFailed(owner);
                    e.printStackTrace();
                }
                // a platform without the player throws unchecked exceptions too
                catch (Exception e)
                {
                    AudioManager.markFailed(owner);
                    e.printStackTrace();
                }
            }

            try
            {
                // The lock is released before this pause, so other threads using AudioManager can
                // take it between two loads.
                Thread.sleep(1);
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }

        // This is reached once every path has been tried, whether or not some of them marked the
        // manager as failed.
        if (AudioManager.getListener(owner) != null)
            AudioManager.getListener(owner).onComplete();
    }
}
