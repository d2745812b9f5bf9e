package unnamed;

/**
 * The maps of level 1: each value is a frame of the map's image, 0 an empty cell.
 */
final class LevelData
{
    /** The background over level1/fon.png (two 32-pixel frames). */
    static final int[][] LEVEL = {
        { 1, 1, 1, 1, 1, 1, 1, 1 },
        { 1, 1, 1, 1, 1, 1, 1, 1 },
        { 1, 1, 1, 1, 1, 1, 1, 1 },
        { 2, 2, 2, 2, 2, 2, 2, 2 },
        { 2, 2, 2, 2, 2, 2, 2, 2 } };

    /** The running track over level1/track.png (two 32-pixel frames). */
    static final int[][] TRACK = {
        { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
        { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
        { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };

    /** The boards along the track over level1/billboard.png (one 32-pixel frame). */
    static final int[][] BILLBOARD = {
        { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };

    /**
     * No instances; the maps are static. All rows in a map share one length: 8 cells of 32 pixels
     * make 256 pixels, 28 cells make 896.
     */
    private LevelData()
    {
    }
}
