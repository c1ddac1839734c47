/*
 * Draws the 26 letters evenly spaced down the view's height and maps touches back to the same
 * rows. A touch or slide onto a new letter highlights it, calls the listener and shows the letter
 * in the optional TextView. Lifting or cancelling clears the highlight and hides that TextView.
 * Both the listener and the TextView may be unset.
 */
package com.ralvivia.udexpressmail.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

/**
 * The A-Z side bar. Touching or sliding over a letter reports it to the listener and shows it in
 * the TextView given to setTextView until the finger is lifted.
 */
public class AlphaView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	/**
	 * Drawing and touch both divide the height by this length, so a letter's drawn row and its
	 * touch row always match.
	 */
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	private TextView mTextDialog;
	/** 当前选中的字母, -1 表示没有 */
	private int choose = -1;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int normalColor;
	private int chooseColor;

	public AlphaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(getResources().getDimension(R.dimen.sidebar_text_size));
		paint.setTextAlign(Paint.Align.CENTER);
		normalColor = getResources().getColor(R.color.search_letter_color_black);
		chooseColor = getResources().getColor(R.color.title_bg_color);
	}

	public void setTextView(TextView textView) {
		mTextDialog = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		onTouchingLetterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? chooseColor : normalColor);
			// Example: height 520 and text size 12 give rows of 20, and row 0's baseline at (20 +
			// 12) / 2 = 16, which roughly centres the text in its row.
			canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + (singleHeight + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: height 520, y 130 gives 130 / 520 * 26 = 6.5, truncated to 6, which is "G".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The listener is not told about the lift; only the highlight and the TextView are
			// reset.
			choose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			// Sliding within the same letter repeats no callback, and an index outside 0..25 is
			// ignored.
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (onTouchingLetterChangedListener != null) {
					onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
				}
				if (mTextDialog != null) {
					mTextDialog.setText(LETTERS[index]);
					mTextDialog.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps the MOVE and UP events of
		// the gesture coming to this view.
		return true;
	}
}
