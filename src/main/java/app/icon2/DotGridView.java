/*
 * Fills the view with a grid of translucent dots on black. The constructor picks one colour and
 * builds the single fill Paint. onDraw then walks rows and columns whose spacing and dot radius
 * come from the width and height given to the constructor.
 */
package app.icon2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Draw a dense grid of circles.
 *
 */
public final class DotGridView extends BaseColorView {
	/**
	 * Set only by the five-argument constructor. With the one-argument constructor they stay 0, so
	 * onDraw paints only the background.
	 */
	public int width;
	public int height;
	public Paint dotPaint;
	/**
	 * One-element array whose only entry becomes dotPaint's colour.
	 */
	public String[] colors;

	public @SuppressWarnings("unused")DotGridView(final android.content.Context ctx) {
		super(ctx);
	}

	/**
	 * The picture set up for a width, height and colour (index -1 with a colour: that colour at
	 * alpha 0x26, else a palette entry, entry 0 when out of range).
	 */
	public DotGridView(final android.content.Context ctx, int width, int height, String color, int colorIndex) {
		super(ctx);
		if (colorIndex == -1 && color != null) {
			this.colors = new String[]{"#26" + color};
		} else {
			final List<String[]> colorList = getPossibleColorList();
			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				this.colors = colorList.get(colorIndex);
			} else {
				this.colors = colorList.get(0);
			}
		}
		this.width = width;
		this.height = height;
		this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.dotPaint.setColor(Color.parseColor(this.colors[0]));
		this.dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public final void prepare() {
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"#26FF0000" });
		list.add(new String[]{"#26FFCD02" });
		list.add(new String[]{"#260BD318" });
		list.add(new String[]{"#2687CEFA" });
		list.add(new String[]{"#2601FDD7" });
		list.add(new String[]{"#26FF2D55" });
		list.add(new String[]{"#26C86EDF" });
		list.add(new String[]{"#26808000" });
		list.add(new String[]{"#26F0A30A" });
		list.add(new String[]{"#26A04000" });
		list.add(new String[]{"#26CCCCCC" });
		list.add(new String[]{"#2676608A" });
		list.add(new String[]{"#2687794E" });
		list.add(new String[]{"#26D80073" });
		list.add(new String[]{"#266D8764" });
		list.add(new String[]{"#26825A2C" });
		list.add(new String[]{"#264d79ff" });
		list.add(new String[]{"#26ff6600" });
		list.add(new String[]{"#266A00FF" });
		list.add(new String[]{"#261BA1E2" });
		return list;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// Rows start at y 0 and step by height / 30 while below height; columns step by width / 15
		// and include x = width. For 300 by 300 that gives 30 rows, 16 columns and radius 10, so
		// dots in a row just touch and neighbouring rows overlap.
		int j = 0;
		while((j < height)) {
			int i = 0;
			while((i <= width)) {
				// this.width / 30 is integer division, widened to float afterwards.
				canvas.drawCircle(i, j, this.width / 30, dotPaint);
				// The loops advance only while these integer steps are positive, which needs width
				// of at least 15 and height of at least 30.
				i += width / 15;
			}
			j += height / 30;
		}
	}

}
