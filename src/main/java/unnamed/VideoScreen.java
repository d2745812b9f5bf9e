/*
 * Plays one video on a given canvas through the VideoManager singleton and registers a
 * VideoEventListener when constructed. The first paint loads and centres the video and passes on
 * the skippable setting; later paints only clear the canvas to black. Any key press or pointer
 * release closes and stops the video, then calls the finished callback if one is set. When the
 * VideoControl class is absent, each paint calls the callback instead.
 */
package unnamed;

import com.rennolix.efw.manager.Callback;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class VideoScreen implements ManagedScreen {

    private String name;
    private String videoPath;
    private Canvas canvas;
    /**
     * Makes loading happen once per screen object; it is never cleared.
     */
    private boolean videoStarted;
    private Callback finishedCallback;
    private VideoListener playbackListener;
    private int elapsedFrames;
    private boolean skippable;

    public VideoScreen(String name, String videoPath, Canvas canvas) {
        this.name = name;
        this.videoPath = videoPath;
        this.canvas = canvas;
        elapsedFrames = 0;
        videoStarted = false;
        // The listener receives this screen and is added to VideoManager as soon as the screen
        // exists.
        playbackListener = new VideoEventListener(this);
        VideoManager.getInstance().addListener(playbackListener);
    }

    public final Callback getFinishedCallback() {
        return finishedCallback;
    }

    public final void setFinishedCallback(Callback finishedCallback) {
        this.finishedCallback = finishedCallback;
    }

    public final void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public final String getName() {
        return name;
    }

    public final void paint(Graphics graphics) {
        int xOffset = 0;
        int yOffset = 0;
        graphics.setColor(0x000000);
        graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());

        try {
            // video playback needs the MMAPI video control
            Class.forName("javax.microedition.media.control.VideoControl");

            if (!videoStarted) {
                videoStarted = true;
                VideoManager.getInstance().setCanvas(canvas);
                VideoManager.getInstance().load(videoPath);
                // Centring example: on a 240-wide canvas with a 176-wide video, (240 - 176) / 2 =
                // 32; a video larger than the canvas gives a negative offset.
                xOffset = (canvas.getWidth() - VideoManager.getInstance().getWidth(videoPath)) / 2;
                yOffset = (canvas.getHeight() - VideoManager.getInstance().getHeight(videoPath)) / 2;
                VideoManager.getInstance().setPosition(
                        xOffset,
                        yOffset);
                VideoManager.getInstance().setSkippable(skippable);
            }
        } catch (ClassNotFoundException ex) {
            // The lookup runs before videoStarted is set, so without the class the callback fires
            // on every paint.
            if (finishedCallback != null) {
                finishedCallback.invoke();
            }
        }
    }

    public final void keyPressed(int keyCode) {

        // The key code is not examined, so any key ends playback.
        VideoManager.getInstance().close(videoPath);
        VideoManager.getInstance().stop();

        if (finishedCallback != null) {
            finishedCallback.invoke();
        }
    }

    public final void keyReleased(int keyCode) {
    }

    public final void pointerPressed(int x, int y) {
    }

    public final void pointerDragged(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
        // Zero is passed because keyPressed ignores its argument.
        keyPressed(0);
    }
}
