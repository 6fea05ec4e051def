/*
 * Leanback adapter whose only presenter is a LandingViewPresenter built from the constructor
 * arguments. Every item added is therefore drawn as the landing block, with these titles, this
 * login state and these three tap listeners.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.landing;

import androidx.leanback.widget.ArrayObjectAdapter;

import java.util.List;

import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingModel;

public final class LandingAdapter extends ArrayObjectAdapter {
    public LandingAdapter(List<LandingModel> titles,
                          boolean hasIviUser,
                          LandingViewPresenter.LandingItemListener buySubscriptionListener,
                          LandingViewPresenter.LandingItemListener hasSubscriptionListener,
                          LandingViewPresenter.LandingItemListener certificateListener) {
        super(new LandingViewPresenter(titles, hasIviUser, buySubscriptionListener, hasSubscriptionListener, certificateListener));
    }
}
