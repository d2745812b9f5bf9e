package com.rennolix.efw.manager;

import unnamed.LevelController;
import unnamed.ScreenManager;
import unnamed.TimedScreen;

/**
 * A named command with one argument. "OPENMENU" makes the screen of that name current;
 * "SETCURRSCORETEXT" takes "screen|label" and puts the current level's score into the label.
 */
public class Command
{
    private final Object source;
    private final String name;
    private final String argument;

    public Command(Object source, String name, String argument)
    {
        this.source = source;
        this.name = name;
        this.argument = argument;
    }

    /**
     * A name other than the two does nothing. For SETCURRSCORETEXT the named screen must be a
     * TimedScreen, or the cast throws.
     */
    public final void execute()
    {
        if (name.equals("OPENMENU"))
        {
            ScreenManager.getInstance().setCurrentScreen(argument);
        }
        else if (name.equals("SETCURRSCORETEXT"))
        {
            // "end|scorelabel" gives "end" and "scorelabel"; an argument without "|" gives one
            // part, so parts[1] throws.
            String[] parts = StringUtils.split(argument, "|");
            TimedScreen screen = (TimedScreen) ScreenManager.getInstance().getScreen(parts[0]);
            LevelController levels = LevelController.getInstance();
            screen.getLabel(parts[1]).setText(String.valueOf(levels.getLevel(levels.getCurrentIndex()).getScore()));
        }
    }
}
