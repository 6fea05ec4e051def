/*
 * Title bar for the watch-later grid; it inflates its data-binding layout into itself and shows
 * either the register button, the subscribe button, or neither, based on the motivation type. The
 * binding stores that type, so getMotivationType returns the value setMotivationType last stored.
 * The grid fragment also sets the show-motivation flag through the package-private binding.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitWatchLaterTitleBinding;
import ru.valvonex.utils.ViewUtils;

public final class WatchLaterTitleView extends FrameLayout {

    /**
     * Package-private so the fragment in the same package can set binding variables directly.
     */
    final UikitWatchLaterTitleBinding mBinding;

    public WatchLaterTitleView(final Context context) {
        this(context, null);
    }

    public WatchLaterTitleView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchLaterTitleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.uikit_watch_later_title, this, true);
        // Both buttons start hidden, and getMotivationType returns NONE until it is changed.
        setMotivationType(MotivationType.NONE);
    }

    public void setRegisterClickListener(final View.OnClickListener listener) {
        mBinding.regButton.setOnClickListener(listener);
    }

    public void setSubscribeClickListener(final View.OnClickListener listener) {
        mBinding.subButton.setOnClickListener(listener);
    }

    public MotivationType getMotivationType() {
        return mBinding.getMotivationType();
    }

    public void setMotivationType(@NonNull final MotivationType motivationType) {
        // REGISTRATION shows only the register button, SUBSCRIPTION shows only the subscribe
        // button, and NONE hides both.
        ViewUtils.setViewVisible(mBinding.regButton, motivationType == MotivationType.REGISTRATION);
        ViewUtils.setViewVisible(mBinding.subButton, motivationType == MotivationType.SUBSCRIPTION);

        mBinding.setMotivationType(motivationType);
    }
}
