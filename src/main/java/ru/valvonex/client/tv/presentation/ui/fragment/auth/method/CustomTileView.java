/*
 * Base FrameLayout for auth tiles that sets the shared tile background and inflates the given
 * layout into itself, so subclasses can find child views right after super.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.method;

import android.content.Context;
import androidx.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;

public class CustomTileView extends FrameLayout {


    public CustomTileView(Context context, AttributeSet attrs, @LayoutRes int layoutId) {
        super(context, attrs);
        setBackgroundResource(R.drawable.custom_tile_bg);
        inflate(getContext(), layoutId, this);
    }
}
