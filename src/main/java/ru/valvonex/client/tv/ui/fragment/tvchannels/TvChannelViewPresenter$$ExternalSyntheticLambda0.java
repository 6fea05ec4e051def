package ru.valvonex.client.tv.ui.fragment.tvchannels;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.databinding.FragmentTvChannelBinding;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.models.tv.TvChannel;

/**
 * Focus listener bound to one channel row; it acts only when focus arrives.
 */
public final class TvChannelViewPresenter$$ExternalSyntheticLambda0 implements View.OnFocusChangeListener {
    public final TvChannelViewPresenter mViewPresenter;
    public final TvChannel mChannel;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TvChannelViewPresenter tvChannelViewPresenter = this.mViewPresenter;

        // Losing focus does nothing here.
        if (hasFocus) {
            TvChannelFragment$$ExternalSyntheticLambda3 listener = tvChannelViewPresenter.mOnFocusChangeListener;
            // With no listener set on the view presenter, focus changes have no effect.
            if (listener != null) {
                TvChannelFragment fragment = listener.f$0;
                fragment.hidePlayerControlsWithDelay();
                // Keep the category tabs in sync with the focused channel
                TvChannelPresenter tvChannelPresenter = fragment.mTvChannelPresenter;
                int selectedChannelTabPosition = tvChannelPresenter.getSelectedChannelTabPosition(this.mChannel);
                // The tab moves without firing a click event, so moving focus over channels only
                // moves the tab highlight and does not run the tab's click handling.
                ViewDataBinding layoutBinding = fragment.mLayoutBinding;
                ((FragmentTvChannelBinding) layoutBinding).tvCategories
                        .setSelectedPositionWithoutClickEvent(selectedChannelTabPosition);
            }
        }
    }

    public TvChannelViewPresenter$$ExternalSyntheticLambda0(TvChannelViewPresenter tvChannelViewPresenter, TvChannel tvChannel) {
        this.mViewPresenter = tvChannelViewPresenter;
        this.mChannel = tvChannel;
    }
}
