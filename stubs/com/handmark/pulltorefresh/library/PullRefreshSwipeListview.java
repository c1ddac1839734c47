// Stand-in for the pull-to-refresh list whose rows swipe to show a right part (a delete button),
// which the served pull-to-refresh library does not have. It is built on the library's
// PullToRefreshAdapterViewBase and pulls like its PullToRefreshListView (without loading rows
// inside the list); its list is a SwipeListView. A row is wider than the list: the view with the
// swipe-right id sits past the right edge, and showing it scrolls the row left by the right view
// width. A swipe to the left on a row shows it there (and hides it in the row shown before); a
// swipe to the right or hiddenRight() hides it again. showAllRight() shows it in every row until
// hiddenAllRight().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class PullRefreshSwipeListview extends PullToRefreshAdapterViewBase<PullRefreshSwipeListview.SwipeListView> {

	public PullRefreshSwipeListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
		SwipeListView lv = new SwipeListView(context, attrs);
		// The list must not share the id given to this view in the layout.
		lv.setId(android.R.id.list);
		return lv;
	}

	/** Hides the right part of the row a swipe showed it in. */
	public void hiddenRight() {
		getRefreshableView().showRight(ListView.INVALID_POSITION);
	}

	/** Shows the right part in every row that has one. */
	public void showAllRight() {
		getRefreshableView().showAllRight(true);
	}

	/** Hides the right part in every row. */
	public void hiddenAllRight() {
		getRefreshableView().showAllRight(false);
	}

	public static class SwipeListView extends ListView {

		private int swipeRightId;
		private int rightViewWidth;
		private boolean footerViewCanSwipe = true;
		private boolean allRightShown = false;
		private int shownPosition = INVALID_POSITION;
		private final int touchSlop;
		private float downX;
		private float downY;
		private int downPosition = INVALID_POSITION;
		private boolean swiping = false;

		public SwipeListView(Context context, AttributeSet attrs) {
			super(context, attrs);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		/** The id of the right part inside each row; rows without such a view never swipe. */
		public void setSwipeRightId(int swipeRightId) {
			this.swipeRightId = swipeRightId;
		}

		/** How far, in pixels, a row scrolls to show its right part. */
		public void setRightViewWidth(int rightViewWidth) {
			this.rightViewWidth = rightViewWidth;
			updateRows();
		}

		public void setFooterViewCanSwipe(boolean footerViewCanSwipe) {
			this.footerViewCanSwipe = footerViewCanSwipe;
			updateRows();
		}

		void showRight(int position) {
			shownPosition = position;
			updateRows();
		}

		void showAllRight(boolean shown) {
			allRightShown = shown;
			shownPosition = INVALID_POSITION;
			updateRows();
		}

		private boolean canSwipe(int position) {
			if (position < getHeaderViewsCount() || position >= getCount()) {
				return false;
			}
			return footerViewCanSwipe || position < getCount() - getFooterViewsCount();
		}

		/** Scrolls each row on screen to show or hide its right part (rows are made anew on layout). */
		private void updateRows() {
			for (int i = 0; i < getChildCount(); i++) {
				View row = getChildAt(i);
				int position = getFirstVisiblePosition() + i;
				boolean shown = (allRightShown || position == shownPosition) && canSwipe(position)
						&& row.findViewById(swipeRightId) != null;
				row.scrollTo(shown ? rightViewWidth : 0, 0);
			}
		}

		@Override
		protected void layoutChildren() {
			super.layoutChildren();
			updateRows();
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
				downY = ev.getY();
				downPosition = pointToPosition((int) downX, (int) downY);
				swiping = false;
			}
			return super.dispatchTouchEvent(ev);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
				startSwipe();
				return true;
			}
			return super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getActionMasked();
			if (!swiping && action == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
				// Ends the press or scroll the list had started for this touch.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				startSwipe();
			}
			if (!swiping) {
				return super.onTouchEvent(ev);
			}
			if (action == MotionEvent.ACTION_UP) {
				if (ev.getX() < downX) {
					showRight(downPosition);
				} else if (shownPosition == downPosition) {
					showRight(INVALID_POSITION);
				}
			}
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				swiping = false;
			}
			return true;
		}

		private boolean isSwipe(MotionEvent ev) {
			float dx = Math.abs(ev.getX() - downX);
			return dx > touchSlop && dx > Math.abs(ev.getY() - downY) && canSwipe(downPosition)
					&& getChildAt(downPosition - getFirstVisiblePosition()).findViewById(swipeRightId) != null;
		}

		private void startSwipe() {
			swiping = true;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
	}
}
