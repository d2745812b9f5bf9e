package unnamed;

import javax.microedition.lcdui.Graphics;

public class TileMap extends Node {

	/** The width of a single tile image, in pixels. */
	private int tileWidth;

	/** The height of a single tile image, in pixels. */
	private int tileHeight;

	/** The number of rows in the grid. */
	private int rows;

	/** The number of columns in the grid. */
	private int columns;

	/** The 2D array containing the tile indeces. */
	private int[][] tiles;

	/** The number of different tile images. */
	private int tileCount;

	/** The pathName to the image containing the tile images. */
	private String imagePath;

	/** The source X coordinate of each tile in the tile image. */
	private int[] regionX;

	/** The source Y coordinate of each tile in the tile image. */
	private int[] regionY;

	/**
	 * Creates a new <code>TileMap</code> object of the spcified dimensions,
	 * using the given image as the tile source, and the given tile size as the
	 * cell size.
	 * 
	 * @param columns
	 *            the number of tile columns
	 * @param rows
	 *            the number of tile rows
	 * @param imagePath
	 *            the name of the 2D image to use as the source of the tiles
	 * @param tileWidth
	 *            the width of a single cell, in pixels
	 * @param tileHeight
	 *            the height of a single tile, in pixels
	 * 
	 * @throws IllegalArgumentException
	 *             if the dimensions of the image are not an integral multiple
	 *             of the tile size
	 */
	public TileMap(int columns, int rows, String imagePath, int tileWidth,
			int tileHeight) {
		// A non-positive column count or tile width passes -1 as the width, so Node.setWidth
		// rejects it with IllegalArgumentException before any image is read.
		super((columns > 0 && tileWidth > 0) ? columns * tileWidth : -1,
				(rows > 0 && tileHeight > 0) ? rows * tileHeight : -1);

		// The source image must split into whole tiles; for example a 96x64 image with 32-pixel
		// tiles passes, while a 100-pixel width fails.
		if (ImageCache.getInstance().getImage(imagePath).getWidth() % tileWidth != 0
				|| ImageCache.getInstance().getImage(imagePath).getHeight()
						% tileHeight != 0)
			throw new IllegalArgumentException();

		this.columns = columns;
		this.rows = rows;
		this.tiles = new int[rows][columns];

		// Region slot 0 is kept free, because tile index 0 means an empty cell.
		int reservedImages = 1;
		// For example, a 96x64 image with 32-pixel tiles gives 3 * 2 = 6 frames, and the region
		// arrays get 7 slots.
		int sources = ImageCache.getInstance().getImage(imagePath).getWidth()
				/ tileWidth
				* (ImageCache.getInstance().getImage(imagePath).getHeight() / tileHeight);

		this.loadRegions(imagePath, sources + reservedImages, tileWidth,
				tileHeight, true);
	}

	/**
	 * Sets the contents of the specified cell in the grid. The row and column
	 * indices are zero-based.
	 * 
	 * Tile indices index the frames of the tile set, starting with 1 as the
	 * index of the first frame. Tile index 0 (zero) is reserved for "empty" and
	 * causes nothing to be drawn in the cell.
	 * 
	 * @param column
	 *            the zero-based column index
	 * @param row
	 *            the zero-based row index
	 * @param tile
	 *            the tile index for the cell, or 0 (zero) to clear the cell
	 * 
	 * @throws IndexOutOfBoundsException
	 *             if the specified row or column lies out of bounds
	 * 
	 * @throws IndexOutOfBoundsException
	 *             if tile is greater than the number of tile image frames
	 *             available
	 * 
	 * @throws IndexOutOfBoundsException
	 *             if tile is less than zero
	 */
	public final void setTile(int column, int row, int tile) {
		if (column < 0 || column >= this.columns || row < 0 || row >= this.rows)
			throw new IndexOutOfBoundsException();
		if (tile > 0) {
			// tileCount includes the reserved slot 0, so valid frame indices run from 1 to
			// tileCount - 1.
			if (tile >= this.tileCount)
				throw new IndexOutOfBoundsException();
		} else if (tile < 0)
			throw new IndexOutOfBoundsException();

		// The grid is stored by row, then by column, which is the reverse of the argument order.
		this.tiles[row][column] = tile;
	}

	/**
	 * Draws every non-empty cell of the grid, starting at the map's position.
	 * Nothing is drawn while the map is not visible.
	 * 
	 * @param g
	 *            the Graphics object used for painting
	 */
	public final void paint(Graphics g) {
		if (g == null)
			throw new NullPointerException();

		if (!visible)
			return;

		int y = this.y;
		int cellWidth = this.tileWidth;
		// Each cell advances by the tile size, whether or not anything is drawn in it, so empty
		// cells still take up space.
		for (int row = 0; row < this.tiles.length; row++) {
			int x = this.x;

			for (int column = 0, numTiles = this.tiles[row].length; column < numTiles; column++) {
				int tileIndex;

				if ((tileIndex = this.tiles[row][column]) != 0) {
					// A negative index can only come from outside setTile, which rejects it; it is
					// reported here as IndexOutOfBoundsException.
					if (tileIndex >= 0) {
						g.drawRegion(ImageCache.getInstance().getImage(
								this.imagePath),
								this.regionX[tileIndex],
								this.regionY[tileIndex], this.tileWidth,
								this.tileHeight, 0, x, y, Graphics.LEFT
										| Graphics.TOP);
					} else
						throw new IndexOutOfBoundsException();
				}

				x += cellWidth;
			}

			y += this.tileHeight;
		}
	}

	/**
	 * append has no effect here. The region arrays are always rebuilt from scratch.
	 */
	private void loadRegions(String imagePath, int tileCount, int tileWidth,
			int tileHeight, boolean append) {
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;

		final int imageWidth = ImageCache.getInstance().getImage(imagePath)
				.getWidth();
		final int imageHeight = ImageCache.getInstance().getImage(imagePath)
				.getHeight();
		this.imagePath = imagePath;
		this.tileCount = tileCount;

		this.regionX = new int[this.tileCount];
		this.regionY = new int[this.tileCount];

		// Filling starts at 1 so that index 0 stays the empty tile, and frames are numbered row by
		// row across the image.
		int tileCounter = 1;

		for (int y = 0; y < imageHeight; y += tileHeight)
			for (int x = 0; x < imageWidth; x += tileWidth) {
				this.regionX[tileCounter] = x;
				this.regionY[tileCounter] = y;
				++tileCounter;
			}
	}
}
