package com.rennolix.longjump.main;

import com.rennolix.efw.manager.EMidlet;

public class Midlet extends EMidlet {

    public int lastLevelValue = 1;

    public void start() {

        getSettings().getValue("lastlevel");

        try {
            lastLevelValue = 25;
        } catch (Exception e) {
        }

        // Both delays are 33 ms, so frames and logic ticks run at roughly 30 per second.
        GameScreen.getInstance().setFrameDelay(33);
        GameScreen.getInstance().setTickDelay(33);

        setUserCanvas(GameScreen.getInstance());

    }

    public void pause() {
        getUserCanvas();
        GameScreen.pauseGame();
    }

    public void resume() {
        getUserCanvas();
        GameScreen.resumeGame();
    }

    public void destroy() {
    }
}
