package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The athlete of the race. Alive means in the air: a jump makes it alive until it lands again.
 */
public final class Runner extends Athlete implements Schedulable, Animation
{
    /** Ticks that each frame of the sheet is shown. */
    private static final int FRAME_TICKS = 3;

    private final String runPath;
    private final int runWidth;
    private final int runHeight;
    private final int ground;
    private String path;
    private int frameWidth;
    private int frameHeight;
    private int frame;
    private int count;
    private int x;
    private int y;
    private int lift;
    private int speed;
    private boolean alive;

    public Runner(String path, int frameWidth, int frameHeight)
    {
        runPath = path;
        runWidth = frameWidth;
        runHeight = frameHeight;
        setSprite(path, frameWidth, frameHeight);
        // Starts one frame width in from the left edge.
        x = frameWidth;
        // the feet stand in the middle of the bottom row of the track
        ground = Screen.getInstance().getHeight() - 16 - frameHeight;
        y = ground;
    }

    public final void setSprite(String path, int frameWidth, int frameHeight)
    {
        this.path = path;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        frame = 0;
    }

    public final void setSpeed(int speed)
    {
        this.speed = speed;
    }

    public final void setAlive(boolean alive)
    {
        this.alive = alive;
    }

    public final boolean isAlive()
    {
        return alive;
    }

    public final int getX()
    {
        return x;
    }

    public final int getWidth()
    {
        return frameWidth;
    }

    /**
     * Takes off: the jump sheet and a speed from the stamina, then up at half the runner's height
     * a tick.
     */
    public final void jump()
    {
        // JumpAction sets the jump sheet first, so lift is half the jump sheet's frame height.
        new JumpAction().prepare(this);
        alive = true;
        lift = frameHeight / 2;
    }

    public final void move()
    {
        x += speed;
    }

    /**
     * Carries a jump up and back down, one pixel a tick slower each tick; on landing the run
     * sheet is back.
     */
    public final void updatePhysics()
    {
        // On the ground nothing moves up or down.
        if (!alive)
            return;

        // Moves by lift, then lowers it: lift 20 rises 20, 19, ... 0, then falls back the same
        // way, landing after 41 ticks.
        y -= lift--;
        // Any overshoot below the ground is put back on it.
        if (y >= ground)
        {
            y = ground;
            alive = false;
            setSprite(runPath, runWidth, runHeight);
        }
    }

    public final void paint(Graphics g)
    {
        Image image = ImageCache.getInstance().getImage(path);
        // Frames sit side by side in one row of the sheet.
        g.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, 0, x, y, Graphics.LEFT | Graphics.TOP);
    }

    /** The next frame of the sheet. */
    public final void onStart()
    {
        // The frame count is the sheet width over frameWidth: 96 / 32 gives frames 0 to 2. The
        // sheet must be loaded.
        frame = (frame + 1) % (ImageCache.getInstance().getImage(path).getWidth() / frameWidth);
    }

    public final String getKey()
    {
        // The key is the entity name, null until setName.
        return name;
    }

    public final int getPeriod()
    {
        return FRAME_TICKS;
    }

    public final int getCount()
    {
        return count;
    }

    public final boolean isEnabled()
    {
        // Always enabled, so frames step whether running or jumping.
        return true;
    }

    public final void setCount(int count)
    {
        this.count = count;
    }
}
