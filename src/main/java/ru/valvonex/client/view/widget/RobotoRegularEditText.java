/*
 * An EditText that sets the Roboto Regular typeface, taken from TypefaceCache, in each
 * constructor. The font therefore applies whether the view is built in code or inflated from XML.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import ru.valvonex.client.utils.TypefaceCache;

public class RobotoRegularEditText extends EditText {

	public RobotoRegularEditText(Context context) {
		super(context);
		init(context);
	}

	public RobotoRegularEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RobotoRegularEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setTypeface(TypefaceCache.getInstance().getTypeface(context, "Roboto-Regular.ttf"));
	}
}
