/*
 * Stand-in for the phone's video API (JSR-135 VideoControl), which no served package holds and
 * MicroEmulator does not play: only the members that the game calls, compiled with the project.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VideoControl extends Control
{
    int USE_DIRECT_VIDEO = 1;

    Object initDisplayMode(int mode, Object arg);

    void setDisplayLocation(int x, int y);

    void setVisible(boolean visible);

    int getSourceWidth();

    int getSourceHeight();
}
