package com.rennolix.efw.manager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet: start runs the first time the host starts it, resume after each pause.
 */
public abstract class EMidlet extends MIDlet
{
    private boolean started;
    private UserCanvas userCanvas;

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    /**
     * The host calls startApp again after each pauseApp; the flag sends those calls to resume, so
     * start runs only on the first.
     */
    protected final void startApp()
    {
        if (started)
        {
            resume();
            return;
        }
        started = true;
        start();
    }

    protected final void pauseApp()
    {
        pause();
    }

    protected final void destroyApp(boolean unconditional)
    {
        destroy();
    }

    /**
     * The settings are the MIDlet's own application properties.
     */
    public final EMidlet getSettings()
    {
        return this;
    }

    public final String getValue(String key)
    {
        // null when the key is not among the application properties.
        return getAppProperty(key);
    }

    /**
     * Shows the canvas and starts its loop.
     */
    public final void setUserCanvas(UserCanvas canvas)
    {
        userCanvas = canvas;
        // Display.getDisplay needs this MIDlet; calling this again with the same canvas makes no
        // second loop thread.
        canvas.start(Display.getDisplay(this));
    }

    public final UserCanvas getUserCanvas()
    {
        return userCanvas;
    }
}
