/*
 * When a race ends, acts only if the current level is the last one. It then stores the progress as
 * a percentage score, marks the level finished, and opens youwinscreen or gameoverscreen through
 * ScreenTransition.
 */
package unnamed;

import com.rennolix.efw.manager.ScreenTransition;

final class RaceEndAction extends Action
{
    public final void onComplete()
    {
        if(LevelController.getInstance().getCurrentIndex() == LevelController.getInstance().getLevelCount() - 1) // Если это последний уровень
        {
            // Progress is scaled and truncated; for example, 0.756 becomes a score of 75.
            LevelController.getInstance().getLevel(LevelController.getInstance().getCurrentIndex()).setScore((int) (ProgressTracker.getInstance().getProgress() * 100)); //Проценты от 0 до 100
            LevelController.getInstance().getLevel(LevelController.getInstance().getCurrentIndex()).finish();
            // Any progress above zero counts as a win; exactly zero leads to the game-over screen.
            if (ProgressTracker.getInstance().getProgress() > 0.0)
            {
                ScreenTransition st = new ScreenTransition(this, "OPENMENU", "youwinscreen");
                st.execute();
            }
            else
            {
                ScreenTransition st = new ScreenTransition(this, "OPENMENU", "gameoverscreen");
                st.execute();
            }
        }
    }
}
