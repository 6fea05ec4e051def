package ru.valvonex.client.material.presenter.tvchannels;

import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;

/**
 * Contract interface of Tv channel fragment Presenter
 */
public interface TvChannelsPresenter extends FragmentWithActionBarPresenter {
}
