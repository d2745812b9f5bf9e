/*
 * Keeps named screens in two tables, persistent and transient, together with the name of the
 * current screen. setCurrentScreen shuts down the old timed screen, then starts the new one's
 * listener and its one-shot timer. getScreen searches the persistent table first, so a name found
 * in both tables resolves to the persistent screen. The static accessors give other classes in the
 * package direct access to the raw tables.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;

public final class ScreenManager {

    private static final ScreenManager instance = new ScreenManager();
    private Hashtable persistentScreens;
    private Hashtable transientScreens;
    private String currentScreenName;

    private ScreenManager() {
        persistentScreens = new Hashtable();
        transientScreens = new Hashtable();
    }

    public static ScreenManager getInstance() {
        return instance;
    }

    public final String getCurrentScreenName() {
        return currentScreenName;
    }

    /**
     * The old timed screen has its timer cancelled and its listener deactivated before the name
     * changes. Non-timed screens, and names that hold no screen, skip this step quietly.
     */
    public final void setCurrentScreen(String screenName) {
        if (getScreen(currentScreenName) instanceof TimedScreen) {
            // A screen present with no timer or listener still needs the null checks.
            TimedScreen screen = (TimedScreen) getScreen(currentScreenName);

            if (screen.timer != null) {
                screen.timer.cancel();
            }

            screen.timer = null;
            if (screen.listener != null) {
                screen.listener.deactivate();
            }
        }
        currentScreenName = screenName;

        // Activation uses the new name, so a null or unknown name skips it.
        ManagedScreen screen = getScreen(screenName);
        if (screen instanceof TimedScreen) {
            TimedScreen timedScreen = (TimedScreen) screen;
            if (timedScreen.listener != null) {
                timedScreen.listener.activate();
            }
            // A duration of zero or less gets no timer; otherwise a fresh Timer runs a
            // ScreenTimerTask once after that many milliseconds.
            if (timedScreen.duration > 0) {
                timedScreen.timer = new Timer();
                timedScreen.timer.schedule(new ScreenTimerTask(timedScreen), timedScreen.duration);
            }
        }
    }

    public final Enumeration enumerateScreens() {
        return new CompositeEnumeration(this);
    }

    /**
     * The null check is needed because Hashtable throws on a null key.
     */
    public final synchronized ManagedScreen getScreen(String name) {
        if (name == null) {
            return null;
        }

        if (persistentScreens.containsKey(name)) {
            return (ManagedScreen) persistentScreens.get(name);
        }

        if (transientScreens.containsKey(name)) {
            return (ManagedScreen) transientScreens.get(name);
        }

        return null;
    }

    /**
     * A second screen with the same name replaces the first in that table; one name can sit in
     * both tables.
     */
    public final synchronized void addScreen(ManagedScreen screen, boolean persistent) {
        if (persistent) {
            persistentScreens.put(screen.getName(), screen);
            return;
        }

        transientScreens.put(screen.getName(), screen);
    }

    /**
     * A transient name throws IllegalArgumentException; a persistent one is removed, and an
     * unknown name is ignored.
     */
    public final void removeScreen(String name) {
        if (transientScreens.containsKey(name)) {
            throw new IllegalArgumentException();
        }

        if (persistentScreens.containsKey(name)) {
            persistentScreens.remove(name);
        }
    }

    static Hashtable getPersistentScreens(ScreenManager manager) {
        return manager.persistentScreens;
    }

    static Hashtable getTransientScreens(ScreenManager manager) {
        return manager.transientScreens;
    }
}
