/*
 * Binds the presenter interface to its implementation; the provide method returns its argument
 * unchanged, so it only changes the exposed type.
 */
package ru.valvonex.client.tv.di.tvchannels;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenterImpl;

@dagger.Module
public class TvChannelModule {

    @PresenterScope
    @Provides
    public TvChannelPresenter provideTvChannelPresenter(final TvChannelPresenterImpl tvChannelPresenter) {
        return tvChannelPresenter;
    }
}
