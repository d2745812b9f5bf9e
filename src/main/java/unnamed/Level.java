/*
 * One level's name, its score and whether it was finished; LevelSelectMenu shows the score only
 * after finish is called, otherwise a dash.
 */
package unnamed;

public final class Level
{
    private final String name;
    private int score;
    private boolean finished;

    Level(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final void setScore(int score)
    {
        this.score = score;
    }

    public final int getScore()
    {
        return score;
    }

    public final void finish()
    {
        finished = true;
    }

    public final boolean isFinished()
    {
        return finished;
    }
}
