/*
 * Frame layout that inflates the notifications title layout into itself when built. The shorter
 * constructors chain down to the three-argument one, so every construction path, from code or XML,
 * inflates exactly once.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import ru.valvonex.client.appivi.R;

public final class NotificationsTitleView extends FrameLayout {

    public NotificationsTitleView(@NonNull final Context context) {
        this(context, null);
    }

    public NotificationsTitleView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationsTitleView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root and attach set to true, the inflated layout becomes its
        // child. The returned binding is not kept.
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.uikit_notifications_title,
                this, true, null);
    }
}
