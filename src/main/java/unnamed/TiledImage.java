package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * In tiled mode the background, foreground and border are not drawn; only the repeated image is.
 */
public final class TiledImage extends Widget {
	
	/** Tile the image or not. */
	private boolean tiled = false;
	
	/** Short name of the picture. */
	private String imageName;
	
	/** The number of columns.*/
	private int tileColumns;
	
	/**The number of rows. */
	private int tileRows;
	
	/** Array offsets. */
	private int tileOffsets[][];

	/**
	 * Creates a form element on the basis of the picture.
	 * 
	 * @param nodeId
	 *            the id of the element
	 * @param imageName
	 *            short name of the picture, which we draw the surface form is
	 *            represented as
	 */
	public TiledImage(String nodeId, String imageName) {
		super(nodeId);
		this.imageName = imageName;
		ImageCache.getInstance().load(imageName);
		// The widget is sized to the image itself, and in paint the image is centred in it.
		this.width = ImageCache.getInstance().getImage(imageName).getWidth();
		this.height = ImageCache.getInstance().getImage(imageName).getHeight();
		this.x = 0;
		this.y = 0;
	}

	/**
	 * Generates a form element for the image.
	 * 
	 * @param nodeId
	 *            the id of the element
	 * @param imageName
	 *            short name of the picture, which we draw the surface form is
	 *            represented as
	 * @param w
	 *            the width of the area covered by the picture
	 * @param h
	 *            the height of the area covered by the picture
	 */
	public TiledImage(String nodeId, String imageName, int w, int h) {
		super(nodeId);
		this.imageName = imageName;
		this.width = w;
		this.height = h;
		
		this.tiled = true;
		
		ImageCache.getInstance().load(imageName);
		final int imageWidth = ImageCache.getInstance().getImage(this.imageName).getWidth();
		final int imageHeight = ImageCache.getInstance().getImage(this.imageName).getHeight();
		
		// tileColumns counts horizontal repeats, rounded up; for example a width of
		// 100 with a 32-pixel image gives 4.
		this.tileColumns = this.width / imageWidth;
		if ((this.width % imageWidth) != 0)
			this.tileColumns++;
		
		// tileRows counts vertical repeats, rounded up, so the last row can overrun and
		// is cut off by the clip.
		this.tileRows = this.height / imageHeight;
		if ((this.height % imageHeight) != 0)
			this.tileRows++;
		
		
		// There is one x, y offset pair per copy, stored in order along x and then y.
		this.tileOffsets = new int[this.tileColumns * this.tileRows][2];

		int counter = 0;

		for (int i = 0; i < this.tileColumns; i++) {
			for (int j = 0; j < this.tileRows; j++) {
				
				this.tileOffsets[counter][0] = i * imageWidth;
				this.tileOffsets[counter][1] = j * imageHeight;

				counter++;
			}
		}
	}

	@Override
	public final void paint(Graphics g) {
		if (!this.visible)
			return;

		// beforePaint runs before translate here, which is the reverse of the order in
		// WrappedText.
		this.beforePaint(g);

		// transfer the relative coordinate system
		g.translate(x, y);

		// set the clipping rectangle
		if (clipEnabled)
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		else
			g.setClip(0, 0, this.width, this.height);

		
		if (this.tiled) {
			for (int i = 0, len = this.tileOffsets.length; i < len; i++) {
				
				g.drawImage(ImageCache.getInstance().getImage(this.imageName),
						this.tileOffsets[i][0], this.tileOffsets[i][1],
						Graphics.LEFT | Graphics.TOP);
			}
		} else 
		{

			if (this.background != null)
				this.background.paint(g);

			// draw the image
			g.drawImage(ImageCache.getInstance().getImage(imageName),
					this.width
							/ 2
							- (ImageCache.getInstance().getImage(this.imageName)
									.getWidth() / 2),
					this.height
							/ 2
							- (ImageCache.getInstance().getImage(this.imageName)
									.getHeight() / 2), Graphics.LEFT | Graphics.TOP);

			// draw the frame
			if (this.foreground != null)
				this.foreground.paint(g);

			g.setColor(this.borderColor);
			for (int i = 0; i < this.borderWidth; i++)
				g.drawRect(i, i, this.width - (i * 2) - 1,
						this.height - (i * 2) - 1);
		}
		// We will return the relative coordinate system in the previous
		// state
		g.translate(-x, -y);

		this.afterPaint(g);
	}

}
