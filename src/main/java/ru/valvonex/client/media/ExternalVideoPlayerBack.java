/*
 * Adds no behaviour to BaseVideoPlayerBack. Each constructor passes its arguments unchanged to the
 * matching superclass constructor, so the object can be built from code or from attributes with an
 * optional style.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.util.AttributeSet;

public class ExternalVideoPlayerBack extends BaseVideoPlayerBack {

	public ExternalVideoPlayerBack(Context context) {
		super(context);
	}

	public ExternalVideoPlayerBack(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExternalVideoPlayerBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    public ExternalVideoPlayerBack(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
