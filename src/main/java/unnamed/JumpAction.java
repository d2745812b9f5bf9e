/*
 * Readies an entity for a jump: it switches to a five-frame jump sheet, resets stamina and derives
 * speed from it. The entity must be both a Runner and an Athlete, or a cast throws
 * ClassCastException.
 */
package unnamed;

public final class JumpAction extends Command
{
    /**
     * Speed is level / 4 + 1, truncated; for example, a level of 6 gives 2.5, which becomes 2.
     */
    public final void prepare(Entity entity)
    {
        ((Runner) entity).setSprite("/res/game/images/characters/jump.png", ImageCache.getInstance().getImage("/res/game/images/characters/jump.png").getWidth() / 5, ImageCache.getInstance().getImage("/res/game/images/characters/jump.png").getHeight());
        ((Athlete) entity).getStamina().reset();
        ((Runner) entity).setSpeed((int) (((Athlete) entity).getStamina().getLevel() / 4.0 + 1.0));       
    }
}
