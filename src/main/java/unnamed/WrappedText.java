package unnamed;

import com.rennolix.efw.manager.StringUtils;

import javax.microedition.lcdui.Graphics;

public final class WrappedText extends Widget {
	/** A variable holding the text of the string. */
	private String text;
	/**
	 * These hold the last drawn offset of the text and are recomputed on every paint.
	 */
	private int textX;
	private int textY;

	/**
	 * Initializes a text field with the identifier <em>nodeId</em>.
	 * 
	 * @param nodeId
	 *            the identifier of the frame.
	 */
	public WrappedText(String nodeId) {
		super(nodeId);
		this.width = 150;
		this.height = 150;
		this.x = 0;
		this.y = 0;
	}

	/**
	 * Sets the text.
	 * 
	 * @param text
	 *            the text
	 */
	public final void setText(String text) {
		this.text = text;
	}

	@Override
	public final void paint(Graphics g) {
		if (!this.visible)
			return;

		// Everything below draws relative to the widget's position, and the translation is undone
		// at the end.
		g.translate(x, y);

		this.beforePaint(g);

		// set the clipping rectangle
		g.setClip(0, 0, this.width, this.height);

		// if the background color is not equal to -1, paint the background.
		if (this.backgroundColor != -1) {
			g.setColor(this.backgroundColor);
			// The fill is one pixel smaller than the box on each side, matching drawRect's extent.
			g.fillRect(0, 0, this.width - 1, this.height - 1);
		}

		// draw background
		if (this.background != null)
			this.background.paint(g);

		// set the font color
		g.setColor(this.foregroundColor);

		final String chars = this.text;

		// if the text width is less than the width of the text box,
		// center the text in the box.
		if (SpriteManager.getInstance().getTextWidth(chars) <= this.width) {
			
			this.textX = (this.width - SpriteManager.getInstance().getTextWidth(
							chars)) / 2;
			this.textY = (this.height - SpriteManager.getInstance()
					.getTextHeight(chars)) / 2;

			SpriteManager.getInstance().drawText(g, chars, this.textX, this.textY);
		}
		else {
			
			// Wrapping works on space-separated words only, so a single word wider than the box
			// overflows it.
			final String[] words = StringUtils.split(chars, " ");
			int maxWidth = this.width;

			int len;
			// This gives the line count as a ceiling; for example a text width of 310 in a
			// 150-wide box gives 3 lines.
			if ((SpriteManager.getInstance().getTextWidth(chars) % maxWidth) == 0)
				len = SpriteManager.getInstance().getTextWidth(chars) / maxWidth;
			else
				len = SpriteManager.getInstance().getTextWidth(chars) / maxWidth + 1;

			int startW = 0;
			int startH = 0; 

			this.textX = startW;
			// Vertical centring assumes the estimated line count, which can differ from the lines
			// the word breaks actually produce.
			startH = this.textY = (this.height - len
					* SpriteManager.getInstance().getTextHeight(chars)) / 2;

			for (int i = 0; i < words.length; i++) {
				
				SpriteManager.getInstance().drawText(g, words[i], startW, startH);
				startW += (SpriteManager.getInstance().getTextWidth(words[i] + " "));

				// This checks that a next word exists before measuring whether it still fits on
				// the line.
				if ((i + 2) <= words.length) {
					if (startW
							+ (SpriteManager.getInstance().getTextWidth(words[i + 1] + " ")) > maxWidth) {
						
						startH += SpriteManager.getInstance().getTextHeight(" ");
						startW = 0;
					}
				}
			}
		}

		// if there is a foreground overlay for the dialogue,
		// paint it.
		if (this.foreground != null)
			this.foreground.paint(g);

		g.setColor(this.borderColor);
		// draw the border of the box
		for (int i = 0; i < this.borderWidth; i++)
			g.drawRect(i, i, this.width - (i * 2) - 1,
					this.height - (i * 2) - 1);

		this.afterPaint(g);

		g.translate(-x, -y);
	}

}
