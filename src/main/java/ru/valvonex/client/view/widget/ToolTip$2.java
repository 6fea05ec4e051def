/*
 * Long-click listener that shows a fixed string resource as a short toast next to the pressed
 * view, centred horizontally on it. It returns true, consuming the long click, only when the
 * string is non-empty; otherwise it shows nothing and returns false.
 */
package ru.valvonex.client.view.widget;


import ru.valvonex.client.R;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class ToolTip$2 implements View.OnLongClickListener {
	final int textResId;

	public ToolTip$2() {
		textResId = R.string.string_7f1104d1;
	}

	@Override
	public boolean onLongClick(View view) {
		String message = view.getContext().getString(this.textResId);

		if (!TextUtils.isEmpty(message)) {
			final int[] mViewPos = new int[2];
			final Rect mFrame = new Rect();

			view.getLocationOnScreen(mViewPos);
			view.getWindowVisibleDisplayFrame(mFrame);

			Context context = view.getContext();
			final int width = view.getWidth();
			final int height = view.getHeight();
			// Centre-horizontal gravity measures x from the screen centre: a view at x 900 with
			// width 100 on a 1080-pixel screen gives 950 - 540 = 410.
			int midx = mViewPos[0] + width / 2;
			int locationDifference = context.getResources().getDisplayMetrics().widthPixels;

			int offset = (int) (48 * context.getResources().getDisplayMetrics().density);

			Toast cheatSheet = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			// When the view's top is within 48dp of the screen top the toast goes just below the
			// view, otherwise 48dp above its top; y is measured from the visible frame top.
			boolean aboveScreenCenter = mViewPos[1] < offset;

			if (aboveScreenCenter) {
				cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, midx - locationDifference / 2, mViewPos[1] - mFrame.top + height);
			} else {
				cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, midx - locationDifference / 2, mViewPos[1] - mFrame.top - offset);
			}

			cheatSheet.show();
			return true;
		}
		return false;
	}
}
