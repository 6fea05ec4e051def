/*
 * Supplies the TV channels presenter by returning the impl provider's instance as the interface
 * type. It caches nothing; the component wraps it in DoubleCheck so that only one presenter is
 * created per component.
 */
package ru.valvonex.client.tv.di.tvchannels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelsPresenterImpl;

public final class TvChannelsModule_ProvideTvChannelsPresenterFactory implements Factory<TvChannelsPresenter> {
	private final TvChannelsModule module;
	private final Provider<TvChannelsPresenterImpl> tvChannelsPresenterProvider;

	@Override
	public final TvChannelsPresenter get() {
		// The impl is returned directly, with no module method in between, and a null result
		// throws NullPointerException with the message.
		return Preconditions.checkNotNull(
			tvChannelsPresenterProvider.get(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public TvChannelsModule_ProvideTvChannelsPresenterFactory(
		TvChannelsModule module, Provider<TvChannelsPresenterImpl> tvChannelsPresenterProvider) {
		this.module = module;
		this.tvChannelsPresenterProvider = tvChannelsPresenterProvider;
	}
}
