/*
 * Builds the level list once, when the single instance is created, by parsing the level file. Each
 * name line adds a Level in file order, and other commands are ignored. The class also holds the
 * current level index and the game state that LevelSelectMenu sets.
 */
package unnamed;

import java.util.Vector;

/**
 * The levels of levelData.xml, one for each "name" line. State 0 is the level select menu; any
 * other state is a level being played.
 */
public final class LevelController
{
    private static final LevelController instance = new LevelController();
    private final Vector levels = new Vector();
    private int state;
    private int currentIndex;

    private LevelController()
    {
        try
        {
            new XmlParser("/res/game/levels/levelData.xml")
            {
                final void handleLine(CommandLine cl)
                {
                    // getArg(0) is the first word after the command, so a line "name Sprint" makes
                    // a level named Sprint.
                    if (cl.getCommand().equals("name"))
                        levels.addElement(new Level(cl.getArg(0)));
                }
            }.parse(0);
        }
        catch (LoadException ex)
        {
            // A file that cannot be read leaves the list empty rather than failing creation, and
            // getLevelCount then returns 0.
            ex.printStackTrace();
        }
    }

    public static LevelController getInstance()
    {
        return instance;
    }

    public final int getState()
    {
        return state;
    }

    public final void setState(int state)
    {
        this.state = state;
    }

    public final Level getLevel(int i)
    {
        // Throws for an index outside 0 to getLevelCount minus one.
        return (Level) levels.elementAt(i);
    }

    public final int getCurrentIndex()
    {
        return currentIndex;
    }

    public final void setCurrentIndex(int currentIndex)
    {
        this.currentIndex = currentIndex;
    }

    public final int getLevelCount()
    {
        return levels.size();
    }
}
