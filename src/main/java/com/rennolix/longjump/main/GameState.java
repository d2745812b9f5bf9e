/*
 * Holds the flags that GameScreen and Midlet share: playing, crashed, finished (used as the pause
 * switch) and the end-of-level outcome checks. One instance is created eagerly.
 */
package com.rennolix.longjump.main;

public final class GameState {

    private static final GameState instance = new GameState();
    private boolean finished;
    private boolean crashed;
    private boolean hasBonus;
    private boolean levelWon;
    private boolean playing;

    public static GameState getInstance() {
        return instance;
    }

    /**
     * Called from each startLevel, so a new race begins not playing, not paused and not crashed.
     */
    public final void reset() {
        playing = false;
        finished = false;
        crashed = false;
        hasBonus = false;
        levelWon = false;
    }

    public final boolean isGameOver() {
        return false;
    }

    public final boolean isCrashed() {
        return crashed;
    }

    public final void setCrashed(boolean crashed) {
        this.crashed = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Set by pauseGame and cleared by resumeGame; while it is true, GameScreen neither paints nor
     * updates.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;

    }

    public final boolean isPlaying() {
        return playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final boolean isLevelWon() {
        return false;
    }

}
