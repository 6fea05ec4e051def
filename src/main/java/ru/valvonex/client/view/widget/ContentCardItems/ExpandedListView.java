/*
 * A ListView that, when measured with an unspecified width or height, makes itself tall enough to
 * show every row at once instead of scrolling, and stores that height in its layout params.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;

public class ExpandedListView extends ListView {
	private int mItemCount = 0;
	private ViewGroup.LayoutParams params;

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		L.ee("");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mItemCount = getCount();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heigthMode = MeasureSpec.getMode(heightMeasureSpec);
		if (mItemCount > 0 && (widthMode == MeasureSpec.UNSPECIFIED || heigthMode == MeasureSpec.UNSPECIFIED)) {
			// Only row 0 is built and measured, and every row is taken to be that tall.
			final View childView = getAdapter().getView(0, null, this);
			childView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int childHeight = childView.getMeasuredHeight();
			if (BaseUtils.isTablet() && BaseUtils.isLand(getContext())) {
				// On landscape tablets each row is counted a third taller; for example, 99 becomes
				// 132.
				childHeight += childHeight / 3;
			}
			params = getLayoutParams();
			// Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give
			// 3*(2+100)-2 = 304.
			params.height = getAdapter().getCount() * (getDividerHeight() + childHeight) - getDividerHeight();
			setMeasuredDimension(getMeasuredWidth(), params.height);
			setLayoutParams(params);
		}
	}
}
