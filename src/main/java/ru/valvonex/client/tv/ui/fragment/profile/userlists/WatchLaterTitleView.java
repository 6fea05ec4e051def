/*
 * Frame layout for the watch-later title that inflates its layout through data binding. It keeps
 * the binding public so the fragment can read and change the motivation state, and the register
 * button shows only for the REGISTRATION type.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitWatchLaterTitleBinding;
import ru.valvonex.utils.ViewUtils;

public final class WatchLaterTitleView extends FrameLayout {

    public final UikitWatchLaterTitleBinding mBinding;

    public WatchLaterTitleView(@NonNull Context context) {
        this(context, null);
    }

    public WatchLaterTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchLaterTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.uikit_watch_later_title,
                this, true, null);

        // Starting with NONE hides the register button and gives the binding a motivation type
        // before anyone reads it.
        setMotivationType(MotivationType.NONE);
    }

    public MotivationType getMotivationType() {
        return mBinding.mMotivationType;
    }

    public void setMotivationType(MotivationType type) {
        // Button visibility and the binding value are updated together, and getMotivationType
        // reads that value back from the binding.
        ViewUtils.setViewVisible(mBinding.regButton, type == MotivationType.REGISTRATION);
        mBinding.setMotivationType(type);
    }

    public void setRegisterClickListener(View.OnClickListener listener) {
        mBinding.regButton.setOnClickListener(listener);
    }
}
