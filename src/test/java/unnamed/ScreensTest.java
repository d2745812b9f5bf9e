/*
 * Checks the shared screen manager using screens built as dynamic proxies, which log each call
 * they get into a common vector. The tests cover how screens are registered and looked up, how
 * keys reach the current screen through the host canvas, a timed screen that ends itself, and a
 * video screen whose playback fails. The host is started before each test. The current screen is
 * cleared after each one, because the manager instance outlives every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rennolix.efw.manager.Callback;
import com.rennolix.longjump.main.GameScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScreensTest
{
    /**
     * This singleton is shared by all tests, so anything left in it carries over; the after-method
     * resets only the current screen.
     */
    private final ScreenManager screens = ScreenManager.getInstance();
    /**
     * Holds "name.method" strings from proxy screens, or the plain words that listeners and
     * callbacks add; JUnit builds a new test object per test, so each test starts with it empty.
     */
    private final Vector calls = new Vector();

    @Before
    public void host() throws Exception
    {
        Host.start();
    }

    @After
    public void noScreen()
    {
        screens.setCurrentScreen(null);
    }

    /** A screen of that name that writes down each call it gets but the loop's paints. */
    private ManagedScreen screen(final String name)
    {
        return (ManagedScreen) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ManagedScreen.class },
                new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        // getName answers with the given name so the manager can find the screen
                        // by it; every other call is logged and returns null.
                        if (method.getName().equals("getName"))
                            return name;
                        // Repaints from the loop are left out so that the log holds only calls the
                        // test itself causes.
                        if (!method.getName().equals("paint"))
                            calls.addElement(name + "." + method.getName());
                        return null;
                    }
                });
    }

    @Test
    public void screenManagerKeepsPersistentAndTransientScreens()
    {
        ManagedScreen persistent = screen("same");
        // When a transient screen and a persistent one share a name, getScreen returns the
        // persistent one even though it was added later.
        screens.addScreen(screen("same"), false);
        screens.addScreen(persistent, true);
        screens.addScreen(screen("passing"), false);
        assertSame(persistent, screens.getScreen("same"));

        Vector order = new Vector();
        for (Enumeration e = screens.enumerateScreens(); e.hasMoreElements();)
            order.addElement(((ManagedScreen) e.nextElement()).getName());
        // The persistent screen is added second, yet it enumerates before the transient one.
        assertTrue(order.indexOf("same") < order.indexOf("passing"));

        // Removing an unknown name passes quietly, while removing a transient screen throws
        // IllegalArgumentException.
        screens.removeScreen("nothing here");
        try
        {
            screens.removeScreen("passing");
            fail("a transient screen is removed");
        }
        catch (IllegalArgumentException expected)
        {
        }
        // Selecting an unknown name leaves a current name that resolves to no screen.
        screens.setCurrentScreen("nothing here");
        assertNull(screens.getScreen(screens.getCurrentScreenName()));
    }

    @Test
    public void theCanvasHandsKeysToTheCurrentScreenAndReleasesAsReleases() throws Exception
    {
        screens.addScreen(screen("keys"), true);
        screens.setCurrentScreen("keys");
        // One key with code 53 reaches the screen as exactly one press and then one release.
        Host.key(53);
        assertEquals("keys.keyPressed", calls.elementAt(0));
        assertEquals("keys.keyReleased", calls.elementAt(1));
        assertEquals(2, calls.size());
    }

    @Test
    public void aTimedScreenEndsByItselfAndTellsItsListener() throws Exception
    {
        screens.addScreen(new TimedScreen("timed", "Timed", 50, new ScreenListener()
        {
            public void activate()
            {
                calls.addElement("activate");
            }

            public void deactivate()
            {
                calls.addElement("deactivate");
            }
        }), true);
        screens.setCurrentScreen("timed");
        assertEquals("activate", calls.lastElement());
        // The 300 ms sleep gives the timer, which is set to 50, time to end the screen before the
        // checks run.
        Thread.sleep(300);
        assertNull(screens.getCurrentScreenName());
        assertEquals("deactivate", calls.lastElement());
    }

    @Test
    public void aVideoScreenWithoutVideoEndsByKeyOrAtTheEnd()
    {
        VideoScreen video = new VideoScreen("video", "/res/game/video/intro.3gp", GameScreen.getInstance());
        video.setFinishedCallback(new Callback()
        {
            public void invoke()
            {
                calls.addElement("finished");
            }
        });
        // The first paint tries to start the video; with none playable the manager reports
        // failure, but the finished callback has not yet run.
        video.paint(Image.createImage(240, 320).getGraphics());
        assertTrue(VideoManager.getInstance().isFailed());
        assertEquals(0, calls.size());

        // A key press ends the screen and runs the callback once; an END_OF_MEDIA event from the
        // player listener then runs it a second time.
        video.keyPressed(53);
        assertEquals(1, calls.size());
        VideoManager.getInstance().playerUpdate(null, PlayerListener.END_OF_MEDIA, null);
        assertEquals(2, calls.size());
    }
}
