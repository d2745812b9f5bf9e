package unnamed;

/**
 * A named tile map of the scene, with the speed profile that scrolls it.
 */
public class Track extends TileMap
{
    /**
     * Every track has its own profile, zero until it is set through getSpeedProfile.
     */
    private final SpeedProfile speedProfile = new SpeedProfile();
    /**
     * Null until setName. SceneRegistry keys items by it, so set it before add.
     */
    private String name;

    public Track(int columns, int rows, String imagePath, int tileWidth, int tileHeight)
    {
        super(columns, rows, imagePath, tileWidth, tileHeight);
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final SpeedProfile getSpeedProfile()
    {
        return speedProfile;
    }
}
