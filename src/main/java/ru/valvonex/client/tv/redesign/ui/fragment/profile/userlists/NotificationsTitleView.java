/*
 * A FrameLayout that inflates the uikit_notifications_title layout into itself. The two shorter
 * constructors pass a null attribute set and style 0 down to the full one, so the view can be
 * built from code or from XML.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitNotificationsTitleBinding;

public final class NotificationsTitleView extends FrameLayout {

    private final UikitNotificationsTitleBinding mBinding;

    public NotificationsTitleView(Context context) {
        this(context, null);
    }

    public NotificationsTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToParent true puts the inflated layout inside this FrameLayout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.uikit_notifications_title, this, true);
    }
}
