/*
 * An entity that carries its own Stamina, created with it and never replaced.
 */
package unnamed;

public abstract class Athlete extends Entity
{
    private final Stamina stamina = new Stamina();

    public final Stamina getStamina()
    {
        return stamina;
    }
}
