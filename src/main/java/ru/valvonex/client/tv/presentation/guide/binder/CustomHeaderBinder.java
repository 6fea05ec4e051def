/*
 * Fills a custom guided-action layout from resource ids given at construction, and skips every
 * view whose id was passed as 0. A caller that passes only a header leaves the icon and
 * description views as the layout declares them.
 */
package ru.valvonex.client.tv.presentation.guide.binder;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.utils.ViewUtils;

/**
 * Puts a header string resource into the R.id.header text view of a custom action layout, and,
 * when given, an icon into R.id.icon and a description into R.id.desc.
 */
public final class CustomHeaderBinder extends SimpleActionBinder {
    private final int mIconResId;
    private final int mHeaderResId;
    private final int mDescResId;

    /**
     * Header-only form: the icon and description ids are 0, so bindAction leaves R.id.icon and
     * R.id.desc untouched.
     */
    public CustomHeaderBinder(final int headerResId) {
        this(0, headerResId, 0);
    }

    public CustomHeaderBinder(final int iconResId, final int headerResId, final int descResId) {
        mIconResId = iconResId;
        mHeaderResId = headerResId;
        mDescResId = descResId;
    }

    @Override
    public final void bindAction(final GuidedActionsStylist.ViewHolder vh, final GuidedAction action, final View view) {
        // Zero means the value was not given. Each nonzero id is cast straight to its view type,
        // so the layout needs a view of that id and type.
        if (mHeaderResId != 0) {
            ((TextView) ViewUtils.findView(view, R.id.header)).setText(mHeaderResId);
        }
        if (mIconResId != 0) {
            ((ImageView) ViewUtils.findView(view, R.id.icon)).setImageResource(mIconResId);
        }
        if (mDescResId != 0) {
            ((TextView) ViewUtils.findView(view, R.id.desc)).setText(mDescResId);
        }
    }
}
