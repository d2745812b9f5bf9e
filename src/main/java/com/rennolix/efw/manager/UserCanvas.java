/*
 * Runs the game on one background thread. run calls the subclass's update at the tick delay and
 * repaints at the frame delay, sleeping until whichever is due next. Each frame it picks a canvas:
 * the inner screenCanvas while ScreenManager reports a current screen, otherwise this game canvas.
 * It switches the Display only when that choice changes. Key and pointer events from either canvas
 * end in this class's handlers, which pass them to the current screen if there is one. start,
 * reached through EMidlet.setUserCanvas, stores the display before the loop thread begins.
 */
package com.rennolix.efw.manager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.ManagedScreen;
import unnamed.ScreenManager;

/**
 * A game canvas with its own loop: update() every tick and a paint every frame. While
 * ScreenManager has a current screen, that screen is shown in place of the game and gets the
 * key and pointer events.
 */
public abstract class UserCanvas extends GameCanvas implements Runnable
{
    /**
     * Milliseconds between paints; 33 gives roughly 30 frames a second.
     */
    private int frameDelay = 33;
    /**
     * Milliseconds between update calls, kept apart from the frame delay so logic and drawing can
     * run at different rates.
     */
    private int tickDelay = 33;
    private Display display;
    private Thread loop;

    /** Shows the current screen and hands its events to this canvas. */
    private final Canvas screenCanvas = new Canvas()
    {
        protected void paint(Graphics g)
        {
            ManagedScreen screen = getCurrentScreen();
            if (screen != null)
                screen.paint(g);
        }

        protected void keyPressed(int keyCode)
        {
            // Routed back to the outer canvas so both canvases share one set of handlers, which a
            // subclass may override.
            UserCanvas.this.keyPressed(keyCode);
        }

        protected void keyReleased(int keyCode)
        {
            UserCanvas.this.keyReleased(keyCode);
        }

        protected void pointerPressed(int x, int y)
        {
            UserCanvas.this.pointerPressed(x, y);
        }

        protected void pointerDragged(int x, int y)
        {
            UserCanvas.this.pointerDragged(x, y);
        }

        protected void pointerReleased(int x, int y)
        {
            UserCanvas.this.pointerReleased(x, y);
        }
    };

    protected UserCanvas()
    {
        // key events still arrive beside the key states
        super(false);
        // Both canvases take the whole display, so switching between them keeps the same drawing
        // area.
        setFullScreenMode(true);
        screenCanvas.setFullScreenMode(true);
    }

    public final void setFrameDelay(int ms)
    {
        frameDelay = ms;
    }

    public final void setTickDelay(int ms)
    {
        tickDelay = ms;
    }

    public abstract void update();

    final void start(Display display)
    {
        this.display = display;
        display.setCurrent(this);
        // A second call only shows the canvas again; the loop thread is created once.
        if (loop == null)
        {
            loop = new Thread(this);
            loop.start();
        }
    }

    public final void run()
    {
        // Zero makes the first pass both update and paint at once.
        long nextTick = 0;
        long nextFrame = 0;
        while (true)
        {
            long now = System.currentTimeMillis();
            if (now >= nextTick)
            {
                // The next tick counts from now, not from the missed deadline, so a late pass
                // skips time instead of running updates back to back: with a 33 ms delay, a pass
                // at 40 sets the next tick to 73.
                nextTick = now + tickDelay;
                update();
            }
            if (now >= nextFrame)
            {
                nextFrame = now + frameDelay;
                Canvas shown = getCurrentScreen() != null ? screenCanvas : this;
                // The Display is changed only when the chosen canvas differs from the one shown.
                if (display.getCurrent() != shown)
                    display.setCurrent(shown);
                shown.repaint();
                // serviceRepaints waits until paint has run, so each frame is drawn before the
                // loop goes on.
                shown.serviceRepaints();
            }
            try
            {
                // Sleeps until the earlier deadline, and at least 1 ms; at time 1000, with a tick
                // due at 1033 and a frame at 1020, it sleeps 20 ms.
                Thread.sleep(Math.max(1, Math.min(nextTick, nextFrame) - System.currentTimeMillis()));
            }
            catch (InterruptedException ex)
            {
                // An interrupt ends the loop and with it the thread.
                return;
            }
        }
    }

    protected void keyPressed(int keyCode)
    {
        ManagedScreen screen = getCurrentScreen();
        if (screen != null)
            screen.keyPressed(keyCode);
    }

    protected void keyReleased(int keyCode)
    {
        ManagedScreen screen = getCurrentScreen();
        if (screen != null)
            screen.keyReleased(keyCode);
    }

    protected void pointerPressed(int x, int y)
    {
        ManagedScreen screen = getCurrentScreen();
        if (screen != null)
            screen.pointerPressed(x, y);
    }

    protected void pointerDragged(int x, int y)
    {
        ManagedScreen screen = getCurrentScreen();
        if (screen != null)
            screen.pointerDragged(x, y);
    }

    protected void pointerReleased(int x, int y)
    {
        ManagedScreen screen = getCurrentScreen();
        if (screen != null)
            screen.pointerReleased(x, y);
    }

    /**
     * When this gives null, the game canvas is shown and these handlers pass events nowhere.
     */
    private static ManagedScreen getCurrentScreen()
    {
        return ScreenManager.getInstance().getScreen(ScreenManager.getInstance().getCurrentScreenName());
    }
}
