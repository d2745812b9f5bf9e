/*
 * Routes input, drawing and ticks either to a level-select menu or to a running race, choosing by
 * the LevelController state (0 takes the menu path) and by flags in GameState. startLevel(0)
 * builds the menu, and a positive index starts the race through GameController and sets playing.
 * While playing, update feeds the controller after a one-second hold and, once the race ends,
 * counts down ticks before clearing playing. Later ticks build the result layer or open an end
 * screen through Commands. While the finished flag set by pauseGame is on, paint and update return
 * at once.
 */
package com.rennolix.longjump.main;

import com.rennolix.efw.manager.Command;
import com.rennolix.efw.manager.UserCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import unnamed.AudioManager;
import unnamed.GameController;
import unnamed.GameLayer;
import unnamed.GameLayerFactory;
import unnamed.LevelController;
import unnamed.LevelSelectMenu;
import unnamed.ProgressTracker;
import unnamed.SpriteManager;

public final class GameScreen extends UserCanvas {

    /**
     * Created eagerly and shared with Midlet, which configures it and installs it as the canvas.
     */
    private static final GameScreen instance = new GameScreen();
    /**
     * True for the first second after a race starts, during which update gives the controller no
     * input.
     */
    private boolean transitioning;
    private long startTime;
    /**
     * Set to 20 at race start and lowered by one per painted frame while playing, stopping at
     * zero.
     */
    private byte introFrames;
    /**
     * Ticks left after the race ends before playing is cleared; from 20, playing goes false on the
     * twentieth ending tick.
     */
    private byte countdown;
    /**
     * Set only by a positive startLevel, so until a race is started update does nothing.
     */
    private boolean levelStarted;
    private LevelSelectMenu levelSelectMenu;
    /**
     * Null during the race; update creates it once after a crash, and startLevel clears it again.
     */
    private GameLayer gameLayer;

    public static GameScreen getInstance() {
        return instance;
    }

    /**
     * Resetting GameState first keeps flags from the last race out of the new one; a negative
     * index only resets and drops the layer.
     */
    public final void startLevel(int index) {
        GameState.getInstance().reset();
        gameLayer = null;
        setFrameDelay(33);
        if (index == 0) {
            levelSelectMenu = new LevelSelectMenu("level_select");
            levelSelectMenu.show();
        } else if (index > 0) {
            levelSelectMenu = null;
            levelStarted = true;
            // If startRace throws, the trace is printed and playing stays false from the reset
            // above.
            try {
                introFrames = 20;
                countdown = 20;
                startTime = System.currentTimeMillis();
                GameController.getInstance().startRace();
                // Playing is set only after startRace has succeeded.
                GameState.getInstance().setPlaying(true);
                transitioning = true;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * In menu state every key goes only to the menu; otherwise the layer gets it, if one exists.
     */
    public final void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        if (LevelController.getInstance().getState() == 0) {
            levelSelectMenu.keyPressed(keyCode);
            return;
        }

        if (LevelController.getInstance().getState() != 0) {

            if (gameLayer != null) {
                gameLayer.handleKey(keyCode);
            }

            // Either of these two codes also triggers a tap, even when a layer has already handled
            // the key.
            if (keyCode == 224 || keyCode == 206) {

                GameController.getInstance().onTap();

            }

        }
    }

    public final void keyReleased(int keyCode) {
        // Key releases reach the superclass as releases, so a current screen does not see a
        // second press.
        super.keyReleased(keyCode);
        if (LevelController.getInstance().getState() == 0) {
            return;
        }
        // The layer gets releases through the same handleKey call used for presses.
        if (gameLayer != null) {
            gameLayer.handleKey(keyCode);
        }
        // Either of these two codes resumes the controller.
        if (keyCode == 221 || keyCode == 202) {
            GameController.getInstance().resume();
        }


    }

    public final void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if (LevelController.getInstance().getState() == 0) {
            levelSelectMenu.pointerPressed(x, y);
            return;
        }

        // After a crash, presses are swallowed before reaching the result layer.
        if (GameState.getInstance().isCrashed()) {
            return;
        }

        if (gameLayer != null) {
            gameLayer.pointerPressed(x, y);
        }


    }

    public final void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        if (LevelController.getInstance().getState() == 0) {
            levelSelectMenu.pointerDragged(x, y);
            return;
        }
        if (gameLayer != null) {
            gameLayer.pointerDragged(x, y);
        }

    }

    /**
     * Releases go only to the menu; in race state nothing else receives them.
     */
    public final void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        if (LevelController.getInstance().getState() == 0) {
            levelSelectMenu.pointerReleased(x, y);
        }
    }

    /**
     * The finished flag serves as the pause switch; startLevel's reset also clears it.
     */
    public static void pauseGame() {

        GameState.getInstance().setFinished(true);

    }

    public static void resumeGame() {

        GameState.getInstance().setFinished(false);

    }

    /**
     * Checks run in order: paused, menu, playing, then crashed with a layer; if none match,
     * nothing is drawn.
     */
    public final void paint(Graphics g) {
        if (GameState.getInstance().isFinished()) {
            return;
        }
        if (LevelController.getInstance().getState() == 0) {
            levelSelectMenu.paint(g);
            return;
        }

        if (GameState.getInstance().isPlaying()) {

            GameController.getInstance().render(g);

            // The named sprite is drawn over the controller's frame each time.
            SpriteManager.getInstance().draw(
                    SpriteManager.getInstance().getSprite("lao"));

            if (introFrames > 0) {
                introFrames--;

            }
            return;
        }
        // The layer is made on the tick after playing ends, so a frame may come before it.
        if (GameState.getInstance().isCrashed() && gameLayer != null) {
            gameLayer.paint(g);
            return;
        }
    }

    public final void update() {
        if (GameState.getInstance().isFinished()) {
            return;
        }
        if (LevelController.getInstance().getState() == 0 || !levelStarted) {
            return;
        }

        if (GameState.getInstance().isPlaying()) {
            // For example, a tick 990 ms after start keeps the hold, and one at 1000 ms or later
            // ends it.
            if (transitioning && System.currentTimeMillis() - startTime >= 1000L) {
                transitioning = false;
            }

            if (!transitioning) {
                getKeyStates();

                // Only a held Up key drives a controller update, so other held keys do nothing
                // here.
                if ((getKeyStates() & UP_PRESSED) != 0) {
                    GameController.getInstance().update();
                }
            }

            // Runs on every playing tick, during the hold as well, so end flags can be raised
            // before any input.
            GameController.getInstance().checkFinish();

            if (GameState.getInstance().isCrashed() || GameState.getInstance().isGameOver() || GameState.getInstance().isLevelWon()) {

                // leave the playing state once the countdown runs out
                countdown--;
                if (countdown == 0) {
                    GameState.getInstance().setPlaying(false);
                }
                return;
            }
            return;
        }

        // The null check means the music starts and the layer is built once per crash.
        if (GameState.getInstance().isCrashed() && gameLayer == null) {
            AudioManager.getInstance().playMusic();
            gameLayer = GameLayerFactory.create();
        }
        if (GameState.getInstance().isLevelWon()) {
            // The score is progress times 100, truncated: 0.756 gives 75.6, stored as 75.
            LevelController.getInstance().getLevel(LevelController.getInstance().getCurrentIndex()).setScore((int) (ProgressTracker.getInstance().getProgress() * 100.0));
            LevelController.getInstance().getLevel(LevelController.getInstance().getCurrentIndex()).finish();
            Command command = new Command(this, "OPENMENU", "youwinscreen");
            command.execute();
            // The argument joins the screen name and the label name with a bar.
            Command scoreCommand = new Command(this, "SETCURRSCORETEXT", "youwinscreen|scorelabel");
            scoreCommand.execute();
        }
        if (GameState.getInstance().isGameOver()) {
            Command command = new Command(this, "OPENMENU", "gameoverscreen");
            command.execute();
        }
    }

}
