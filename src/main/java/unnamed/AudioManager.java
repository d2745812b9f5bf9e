package unnamed;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The game's sounds: the running sound, from the track's speed and the clock's time, and the
 * music after the race, which plays on while an end screen is shown.
 */
public final class AudioManager extends MediaManager implements ScreenListener
{
    static final String RUN_SOUND = "/res/game/sounds/run.wav";
    static final String MUSIC = "/res/game/sounds/music.wav";
    private static final AudioManager instance = new AudioManager();
    private boolean loaded;

    public static AudioManager getInstance()
    {
        return instance;
    }

    static AudioManager getPlayerListener()
    {
        return instance;
    }

    /**
     * Realizes a player for each path on a thread of its own; the listener, if any, is told once
     * at the end.
     */
    public final void load(String[] paths, Action listener)
    {
        // Set before the thread starts; a second load replaces the listener of one still running.
        setListener(listener);
        new Thread(new AudioPreloader(this, paths)).start();
    }

    /**
     * The running sound, looped: louder the faster the track, from the clock's time on.
     */
    public final void play(int speed, long elapsed)
    {
        // Loads both sounds on the first call; until a player is in the table, the get returns
        // null and nothing plays.
        preload();
        Player player = (Player) getPlayers(this).get(RUN_SOUND);
        if (player == null)
            return;

        VolumeControl volume = (VolumeControl) getControls(this).get(RUN_SOUND);
        if (volume != null)
            volume.setLevel(Math.min(100, 25 * speed));
        try
        {
            // setMediaTime takes microseconds and elapsed is milliseconds: 2500 ms becomes
            // 2,500,000.
            player.setMediaTime(elapsed * 1000);
        }
        catch (MediaException e)
        {
            // A failed seek marks the manager failed but still plays from where the player is.
            markFailed(this);
        }
        // -1 loops until stop.
        player.setLoopCount(-1);
        start(player);
    }

    public final void playMusic()
    {
        preload();
        Player player = (Player) getPlayers(this).get(MUSIC);
        if (player != null)
            start(player);
    }

    public final void stop()
    {
        preload();
        super.stop();
    }

    /** The game's sounds are loaded at the first sound call. */
    private void preload()
    {
        if (!loaded)
        {
            // Set first, so later sound calls never start a second load.
            loaded = true;
            load(new String[] { RUN_SOUND, MUSIC }, null);
        }
    }

    /**
     * Starting the music here and stopping every player on deactivate ties the sound to this
     * screen.
     */
    public final void activate()
    {
        playMusic();
    }

    public final void deactivate()
    {
        stop();
    }
}
