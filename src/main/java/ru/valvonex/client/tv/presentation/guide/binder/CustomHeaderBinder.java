package ru.valvonex.client.tv.presentation.guide.binder;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.utils.ViewUtils;

/**
 * Puts a header string resource into the R.id.header text view of a custom action layout.
 */
public final class CustomHeaderBinder extends SimpleActionBinder {
    private final int mHeaderResId;

    public CustomHeaderBinder(final int headerResId) {
        mHeaderResId = headerResId;
    }

    @Override
    public final void bindAction(final GuidedActionsStylist.ViewHolder vh, final GuidedAction action, final View view) {
        // Zero means no header text, and the layout's own text is left as it is.
        if (mHeaderResId != 0) {
            ((TextView) ViewUtils.findView(view, R.id.header)).setText(mHeaderResId);
        }
    }
}
