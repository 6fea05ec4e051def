/*
 * A Button that sets the bold Roboto typeface, fetched through TypefaceCache, in each of its three
 * constructors. The font therefore applies whether the button is inflated from layout XML or
 * created in code.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import ru.valvonex.client.utils.TypefaceCache;

public class RobotoBoldButton extends Button {
    public RobotoBoldButton(Context context) {
        super(context);
        init(context);
    }

    public RobotoBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotoBoldButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setTypeface(TypefaceCache.getInstance().getTypeface(context, "Roboto-Bold.ttf"));
    }
}
