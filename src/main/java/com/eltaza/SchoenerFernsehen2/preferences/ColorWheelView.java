/*
 * Draws a hue ring with a preview dot in its center and an alpha strip to its right, and turns
 * touches into a color. Touches within the ring's horizontal span set the hue from their angle,
 * and touches right of it set alpha from their height. colorAt also rewrites the red, green and
 * blue fields and, through refreshColors, the ring's alpha and the text readout. On finger lift
 * the hue is saved to shared preferences and the dot color goes to the preference.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class ColorWheelView extends View {

	/**
	 * Receives the picked color on finger lift; its key also names the saved hue.
	 */
	final ColorDialogPreference preference;

	private int ringRadius = 100;
	private int centerY = 100;
	private int dotRadius = 32;
	private float density = 1;
	private Paint ringPaint = null;
	private Paint dotPaint = null;
	private Paint rectPaint = null;
	private Paint rectStroke = null;
	private Paint textPaint = null;
	/**
	 * Radius of the ring stroke's centerline, outer radius minus half the stroke (45 px at density
	 * 1); also half the strip's height.
	 */
	private float mid = 0;
	private float hue = 0;
	private int alpha = 0, red = 0, green = 0, blue = 0;
	private String paintText = "";
	private boolean touched = false;

	/**
	 * The first and last stops are equal, so the sweep closes between 1 and 0; refreshColors
	 * rewrites their alpha in place.
	 */
	private final int[] sweepColors = new int[] { 0xffff0000, 0xffff00ff,
			0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000 };

	ColorWheelView(final ColorDialogPreference colorDialogPreference, final Context context,
			final int initialColor) {
		super(context);
		this.preference = colorDialogPreference;
		this.density = context.getResources().getDisplayMetrics().density;
		this.ringRadius = (int) (this.density * 60);
		this.centerY = (int) (this.density * 60);
		this.dotRadius = (int) (this.density * 16);

		this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.ringPaint.setShader(new SweepGradient(0, 0, this.sweepColors, null));
		this.ringPaint.setStyle(Paint.Style.STROKE);
		this.ringPaint.setStrokeWidth((int) (30 * this.density));

		this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.dotPaint.setColor(initialColor);
		this.dotPaint.setStrokeWidth((int) (16 * this.density));

		// preload previous settings
		final String pref = this.preference.getKey() + ".unit";
		// Restores this key's hue from the same file and key that onTouchEvent writes on finger
		// lift.
		this.hue = getContext().getSharedPreferences(
				"com.eltaza.otr.global",
				Context.MODE_PRIVATE).getFloat(pref, this.hue);

		this.alpha = Color.alpha(initialColor);
		this.red = Color.red(initialColor);
		this.green = Color.green(initialColor);
		this.blue = Color.blue(initialColor);
		// Replaces the initial color set above; inside (0,1) it also overwrites red, green and
		// blue with the hue's values, keeping the initial alpha. A hue of exactly 0 returns the
		// first stop as is.
		this.dotPaint.setColor(colorAt(this.sweepColors, this.hue));

		refreshColors();

		this.mid = ringRadius - (ringPaint.getStrokeWidth() * 0.5f);

		this.rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Runs from transparent to opaque white, top to bottom, matching the alpha mapping in
		// onTouchEvent.
		this.rectPaint.setShader(new LinearGradient(0, -mid, 0, mid, 0xffffff,
				0xffffffff, Shader.TileMode.MIRROR));
		this.rectPaint.setStyle(Paint.Style.FILL);
		this.rectPaint.setStrokeWidth(1 * (int) this.density);

		this.rectStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.rectStroke.setColor(0xff000000);
		this.rectStroke.setStyle(Paint.Style.STROKE);
		this.rectStroke.setStrokeWidth(1 * (int) this.density);

		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setTextAlign(Paint.Align.RIGHT);
		this.textPaint.setTextSize((int) (10 * density));
		this.textPaint.setColor(0xffffffff);

	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		// Moves the origin to the ring center, the same frame onTouchEvent uses.
		int padding = getRootView().getWidth() / 2;
		float mid = ringRadius - (ringPaint.getStrokeWidth() * 0.5f);
		canvas.translate(padding, centerY);
		canvas.drawOval(new RectF(-mid, -mid, mid, mid), this.ringPaint);
		canvas.drawCircle(0, 0, dotRadius, this.dotPaint);
		final int w = 40;
		// The strip spans x from mid+40 to mid+60 px, a width not scaled by density.
		RectF r = new RectF(mid + w, -mid, mid + w * 1.5f, mid);
		canvas.drawRect(r, this.rectPaint);
		canvas.drawRect(r, this.rectStroke);
		final String[] textLines = this.paintText.split("\n");
		for (int i = 0; i < textLines.length; i++) {
			canvas.drawText(textLines[i], (-mid) - w * 1.5f, -mid + 15
					* (i + 1), this.textPaint);
		}
		if (this.touched) {
			final int nc = this.dotPaint.getColor();
			this.dotPaint.setStyle(Paint.Style.STROKE);
			this.dotPaint.setAlpha(128);
			canvas.drawCircle(0, 0, dotRadius + this.dotPaint.getStrokeWidth(),
					this.dotPaint);
			this.dotPaint.setStyle(Paint.Style.FILL);
			this.dotPaint.setColor(nc);
		}
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		int width = getRootView().getWidth();
		if (width == 0) {
			// Before layout the root width is 0, so the ring diameter plus 50 is used.
			width = ringRadius * 2 + 50;
		}
		setMeasuredDimension(width, centerY * 2);
	}

	private static int interpolate(final int start, final int end,
			final float perc) {
		// Start 255, end 0 and perc 0.5 give round(-127.5) + 255 = 128.
		return Math.round((end - start) * perc) + start;
	}

	private int colorAt(final int[] colors, final float percent) {
		int color = 0;
		if (percent <= 0.f) {
			color = colors[0];
		} else if (percent >= 1.f) {
			color = colors[colors.length - 1];
		} else {
			// Seven stops make six segments: percent 0.25 gives scaledPos 1.5, index 1 and subPos
			// 0.5. index + 1 stays in range because percent is below 1.
			final float scaledPos = (colors.length - 1) * percent;
			final int index = (int) scaledPos;
			final float subPos = scaledPos - index;
			final int startColor = colors[index];
			final int endColor = colors[index + 1];
			this.red = interpolate(Color.red(startColor),
					Color.red(endColor), subPos);
			this.green = interpolate(Color.green(startColor),
					Color.green(endColor), subPos);
			this.blue = interpolate(Color.blue(startColor),
					Color.blue(endColor), subPos);
			refreshColors();
			color = Color.argb(this.alpha, this.red, this.green, this.blue);
		}
		return color;
	}

	private void refreshColors() {
		int r, g, b;
		for (int i = 0; i < this.sweepColors.length; i++) {
			r = Color.red(this.sweepColors[i]);
			g = Color.green(this.sweepColors[i]);
			b = Color.blue(this.sweepColors[i]);
			this.sweepColors[i] = Color.argb(this.alpha, r, g, b);
		}
		this.ringPaint.setShader(new SweepGradient(0, 0, this.sweepColors, null));
		final String alphaText = "A: " + this.alpha + "\n";
		final String redText = "R: " + this.red + "\n";
		final String greenText = "G: " + this.green + "\n";
		final String blueText = "B: " + this.blue + "\n";
		this.paintText = alphaText + redText + greenText + blueText;
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// Shifts the touch into onDraw's frame; x is compared with ringRadius in pixels.
		final float x = event.getX() - getRootView().getWidth() / 2;
		final float y = event.getY() - centerY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (x < -ringRadius) {
				// left of the ring: ignored
			} else if (x > ringRadius) {
				// The top of the strip (y = -mid) gives 0, the middle 127 and the bottom 255;
				// touches beyond it are clamped.
				this.alpha = (int) ((this.mid + y) / (2 * this.mid) * 255);
				if (this.alpha < 0) {
					this.alpha = 0;
				}
				if (this.alpha > 255) {
					this.alpha = 255;
				}
				this.dotPaint.setColor(colorAt(this.sweepColors, this.hue));
				invalidate();
			} else {
				// y grows downward, so a touch straight above the center gives -0.25, lifted to
				// 0.75.
				this.hue = (float) ((float) Math.atan2(y, x) / (2 * Math.PI));
				if (this.hue < 0) {
					this.hue += 1;
				}
				this.dotPaint.setColor(colorAt(this.sweepColors, this.hue));
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// The hue is saved on every lift, even if the dialog is later cancelled.
			final String pref = this.preference.getKey() + ".unit";
			final SharedPreferences.Editor ed = getContext().getSharedPreferences(
					"com.eltaza.otr.global",
					Context.MODE_PRIVATE).edit();
			ed.putFloat(pref, this.hue);
			ed.commit();
			this.preference.color = this.dotPaint.getColor();
			break;
		default:
			break;
		}
		// Returning true claims the gesture, so move and up events keep arriving.
		return true;
	}
}
