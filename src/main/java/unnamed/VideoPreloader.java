/*
 * Prefetches a video Player for each path on a background thread, working from the last path to
 * the first, each under VideoManager's shared lock. A player that prefetches is given the shared
 * player listener, and it and its VideoControl are stored under the path. A failed path marks the
 * manager as failed and the loop continues, with a 1 ms sleep after each path. No completion
 * callback is made when the loop ends.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

final class VideoPreloader implements Runnable
{
    private final VideoManager owner;
    private final String[] paths;

    VideoPreloader(VideoManager manager, String[] paths)
    {
        this.owner = manager;
        this.paths = paths;
    }

    public final void run()
    {
        for (int i = paths.length - 1; i >= 0; --i)
        {
            synchronized (VideoManager.getLock())
            {
                try
                {
                    // The path is mapped to a content type, and then to the media type used to
                    // create the player.
                    final Player player = Manager.createPlayer(this.getClass().getResourceAsStream(paths[i]), VideoManager.getMediaType(owner, VideoManager.getContentType(owner, paths[i])));
                    try
                    {
                        // Prefetching also realizes the player, which getControl needs below.
                        player.prefetch();
                    }
                    catch (MediaException e)
                    {
                        // the player that can't prefetch is released before the failure is marked
                        player.close();
                        // The rethrown MediaException is handled by the generic catch below, which
                        // marks the manager as failed.
                        throw e;
                    }
                    // These steps run only after a successful prefetch, so a failed path leaves no
                    // player or control entry.
                    player.addPlayerListener(VideoManager.getPlayerListener());
                    VideoManager.getPlayers(owner).put(paths[i], player);

                    final VideoControl vc = (VideoControl) player.getControl("VideoControl");
                    VideoManager.getControls(owner).put(paths[i], vc);
                }
                catch (IOException e)
                {
                    VideoManager.markFailed(owner);
                    e.printStackTrace();
                }
                // a platform without the player throws unchecked exceptions too
                catch (Exception e)
                {
                    VideoManager.markFailed(owner);
                    e.printStackTrace();
                }
            }
            try
            {
                // The lock is already released here, so other threads can use VideoManager during
                // the pause.
                Thread.sleep(1);
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
