/*
 * A two-state toggle drawn from a wide bitmap supplied by the subclass through getRes(). While a
 * finger is down the bitmap follows its x position. On release or cancel the state is chosen by
 * which half of the view the last x was in, then the listener is told. setChecked only updates the
 * state and redraws, without calling the listener.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public abstract class Switcher extends LinearLayout {
	private Bitmap bitmap;
	private CompoundButton.OnCheckedChangeListener changeListener = null;
	private Paint paint = new Paint();
	private boolean isSelected = false;
	private boolean isTouchMode = false;
	private float lastX = 0;

	public Switcher(Context context) {
		super(context);
		init(context);
	}

	public Switcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setChecked(boolean t) {
		isSelected = t;
		invalidate();
	}

	public boolean getCheckedState() {
		return isSelected;
	}

	public abstract int getRes();

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
		changeListener = l;
	}

	public void init(Context context) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On cancel the event's x is ignored and the previous position is kept.
		lastX = (event.getAction() == MotionEvent.ACTION_CANCEL ? lastX : event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The half-width uses integer division, so in a 101px view a release at x 51 counts as
			// checked.
			isSelected = lastX > getWidth() / 2;
			if (changeListener != null) {
				// The listener receives null in place of a CompoundButton.
				changeListener.onCheckedChanged(null, isSelected);
			}
			invalidate();
			isTouchMode = false;
			break;
		// ACTION_DOWN falls through to the default branch, which returns true; without that, no
		// further move or up events would arrive.
		case MotionEvent.ACTION_DOWN:
			isTouchMode = true;
		default:
			invalidate();
			return true;
		}
		return false;

	}

	@Override
	public void draw(Canvas canvas) {
		// The bitmap is fetched lazily on the first draw and fetched again if it was recycled. The
		// resource must be a BitmapDrawable for the cast to work.
		if(bitmap == null || bitmap.isRecycled())
			bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(getRes())).getBitmap();
		if (isTouchMode) {
			// Example with a 100px view and a 180px bitmap: x = lastX - 80, clamped to -80 when
			// lastX is negative and to 0 when lastX passes 80.
			if (lastX < 0)
				canvas.drawBitmap(bitmap, getWidth() - bitmap.getWidth(), 0, paint);
			else if (lastX > bitmap.getWidth() - getWidth())
				canvas.drawBitmap(bitmap, 0, 0, paint);
			else
				canvas.drawBitmap(bitmap, lastX + (getWidth() - bitmap.getWidth()), 0, paint);
		} else {
			// At rest, checked aligns the bitmap's left edge with the view and unchecked aligns
			// its right edge. With the sizes above that gives 0 and -80.
			if (isSelected)
				canvas.drawBitmap(bitmap, 0, 0, paint);
			else
				canvas.drawBitmap(bitmap, getWidth() - bitmap.getWidth(), 0, paint);
		}
		// The layout's own drawing and any children are painted after the bitmap, so they appear
		// on top of it.
		super.draw(canvas);
	}
}
