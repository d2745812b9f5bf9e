/*
 * Startup reads the saved last level, sets the shared screen's frame and tick delays, registers
 * the two end screens as persistent and opens the level menu before handing the canvas over. Pause
 * and resume map onto GameScreen's pause flag.
 */
package com.rennolix.longjump.main;

import com.rennolix.efw.manager.EMidlet;

import unnamed.AudioManager;
import unnamed.ScreenManager;
import unnamed.TimedScreen;

public class Midlet extends EMidlet {

    public int lastLevelValue = 1;

    public void start() {

        String lastLevel = getSettings().getValue("lastlevel");

        // A missing or non-numeric setting leaves lastLevelValue at 1, since any parse exception
        // is ignored.
        try {
            lastLevelValue = Integer.parseInt(lastLevel);
        } catch (Exception e) {
        }

        GameScreen.getInstance().setFrameDelay(33);
        GameScreen.getInstance().setTickDelay(33);

        // The end screens show the outcome for three seconds while the music plays on.
        ScreenManager.getInstance().addScreen(new TimedScreen("youwinscreen", "You win!", 3000, AudioManager.getInstance()), true);
        ScreenManager.getInstance().addScreen(new TimedScreen("gameoverscreen", "Game over", 3000, AudioManager.getInstance()), true);
        // The menu is built before the canvas is installed, so the first paint finds it ready.
        GameScreen.getInstance().startLevel(0);

        setUserCanvas(GameScreen.getInstance());

    }

    public void pause() {
        GameScreen.pauseGame();
    }

    public void resume() {
        GameScreen.resumeGame();
    }

    public void destroy() {
    }
}
