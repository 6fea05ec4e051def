/*
 * Base tile: a FrameLayout with a shared tile background that inflates the given layout into
 * itself.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.method;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;

public class CustomTileView extends FrameLayout {

    public CustomTileView(final Context context, final AttributeSet attrs, final int layoutId) {
        super(context, attrs);
        this.setBackgroundResource(R.drawable.custom_tile_bg);
        // Passing this as the root attaches the inflated layout as this frame's child.
        this.inflate(getContext(), layoutId, this);
    }
}
