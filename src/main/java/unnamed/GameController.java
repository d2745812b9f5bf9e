/*
 * Eager singleton that runs one race. startRace resets the registries and audio, builds the
 * runner, the background tile map and the level objects, and creates the race clock. update,
 * checkFinish, onTap and resume then move the race along. The started flag gates render, running
 * gates checkFinish, and finished turns update and resume into no-ops. startRace must run before
 * any other method, because the runner, track and timer stay null until then.
 */
package unnamed;

import com.rennolix.longjump.main.GameState;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class GameController
{
    private Runner runner;
    private TileMap track;
    private boolean started;
    private boolean running;
    private boolean finished;
    private RaceClock timer;
    private static final GameController instance = new GameController();

    public static GameController getInstance()
    {
        return instance;
    }

    public final void startRace() throws IOException
    {
        WorldUpdater.getInstance().reset();
        EntityRegistry.getInstance().removeAll();
        AudioManager.getInstance().stop();
        
        started = true;
        running = true;
        finished = false;

        //Прогресс в игре
        ProgressTracker.getInstance().reset();
        EntityRegistry.getInstance().reset();
        SceneRegistry.getInstance().clear();

        // A frame is a sixth of the sheet width, so the sheet holds six frames side by side; for
        // example, a 192-pixel-wide sheet gives 32-pixel frames.
        runner = new Runner("/res/game/images/characters/runner.png", ImageCache.getInstance().getImage("/res/game/images/characters/runner.png").getWidth()/6, ImageCache.getInstance().getImage("/res/game/images/characters/runner.png").getHeight());
        runner.setName("runner");
        // onTap, resume and the finish check each act only while isAlive is false, so clearing it
        // here enables all three from the start.
        runner.setAlive(false);
        runner.getStamina().setRate(2.0);
        WorldUpdater.getInstance().add(runner);
        //Трек
        final int tileSize = 32;
        int levelIndex = 1;
        int[][] map = LevelData.LEVEL;
        // The grid takes its column count from the length of a row of LEVEL and its row count from
        // the number of rows, with 32-pixel tiles.
        track = new TileMap(map[0].length, map.length, "/res/game/images/level" + levelIndex + "/" + "fon.png", tileSize, tileSize);
        // The map's bottom edge sits 160 px above the screen's bottom; for example, on a 320-pixel
        // screen with 2 rows, y = 320 - 160 - 64 = 96.
        track.setPosition(0, Screen.getInstance().getHeight() - 160 - track.getHeight());
        // Cell map[i][j] goes to column j, row i. setTile throws if a value is negative or not
        // below the tile count.
        for (int i = map.length - 1; i >= 0; --i)
        {
            for (int j = map[i].length - 1; j >= 0; --j)
            {
                track.setTile(j, i, map[i][j]);
            }
        }
        try
        {
            // Parsing adds the finish sprite and the track objects to the registries that render,
            // resume and checkFinish look up. A parse failure is only printed, and startRace
            // carries on.
            LevelLoader loader = new LevelLoader("/res/game/levels/levelData.xml");
            loader.parse(levelIndex);
        }
        catch(LoadException ex)
        {
            ex.printStackTrace();
        }
        timer = new RaceClock();
    }

    public final void update()
    {
        if (finished)
            return;

        timer.update(true);

        // While the clock has stopped, resume is called on each update. While it runs and the
        // runner is not alive, running is cleared, which pauses checkFinish.
        if (!timer.isRunning())
            resume();
        else if(!runner.isAlive())
        {
            running = false;
        }
    }

    public final void onTap()
    {
        if(!runner.isAlive()) 
        {
            SceneRegistry.getInstance().dismiss();
            runner.jump();
        }
    }

    public final void resume()
    { 
        // если игрок уже закончил
        if (finished)
            return;

        if(!runner.isAlive())
        {
            // Music starts with the speed of the entity registered as "track" and the clock's
            // elapsed time. LevelLoader's track command creates that entity.
            AudioManager.getInstance().play(EntityRegistry.getInstance().get("track").getSpeedProfile().getSpeed(), timer.getElapsed());
            running = true;
        }
    }

    public final void checkFinish() 
    {
        if(!running)
            return;

        SceneRegistry.getInstance().update();
        runner.move();
        runner.updatePhysics();
        // The tracker gets the distance from the runner's centre to the flag; for example, a flag
        // at 500 and a runner at x 100 with width 40 gives 380.
        ProgressTracker.getInstance().update(((Sprite) SceneRegistry.getInstance().get("finish")).getX() - (runner.getX() + runner.getWidth() / 2));

        // The race ends once the runner's horizontal centre passes the flag's x.
        if (runner.getX() + runner.getWidth() / 2 > ((Sprite) SceneRegistry.getInstance().get("finish")).getX())
            if (!runner.isAlive())
                finishRace(); 

        WorldUpdater.getInstance().update();
    }

    public final void render(Graphics g)
    {
        if (!started)
            return;

        track.paint(g);
        EntityRegistry.getInstance().render(g);
        // This needs a "finish" entry in SceneRegistry, which LevelLoader adds.
        final Sprite flag = (Sprite) SceneRegistry.getInstance().get("finish");
        flag.paint(g);        
        runner.paint(g);
        timer.paint(g);

    }

    /** The race time in milliseconds. */
    public final long getElapsed()
    {
        return timer.getElapsed();
    }

    public final void finishRace()
    {
        finished = true;
        // Setting finished makes later update and resume calls return at once.
        GameState.getInstance().setCrashed(true);
    }
}
