/*
 * Clips the ImageView's normal drawing to the largest circle centred in the view, then draws an
 * optional ring on top. The ring width and colour come from the border_width and border_color
 * attributes.
 */
package com.ralvivia.udexpressmail.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvivia.udexpressmail.R;

/**
 * An ImageView whose picture is cut to a circle, with an optional ring (border_width,
 * border_color).
 */
public class CircleImageView extends ImageView {

	private int borderWidth;
	private Path clipPath = new Path();
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		// The defaults are width 0, which draws no ring, and white.
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Example: a 100 x 80 view gives centre (50, 40) and radius 40, so the circle fits the
		// shorter side.
		float radius = Math.min(cx, cy);
		// The path is reused on each draw, so it is reset first to keep circles from earlier sizes
		// out of it.
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		// The clip is undone after the image is drawn, so it does not carry over to the ring or to
		// later drawing.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// The stroke is centred on the path, so the radius is inset by half the width; width 4
			// draws at radius 38, covering 36 to 40 inside the circle.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
