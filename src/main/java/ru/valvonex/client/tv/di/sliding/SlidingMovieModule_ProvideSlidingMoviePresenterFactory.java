/*
 * Supplies the sliding movie presenter by asking the impl provider for an instance and passing it
 * through the module's static method, which returns it typed as the interface. Nothing is cached
 * here, so each get follows the provider.
 */
package ru.valvonex.client.tv.di.sliding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenterImpl;

public final class SlidingMovieModule_ProvideSlidingMoviePresenterFactory implements Factory<SlidingMoviePresenter> {
	private final SlidingMovieModule module;
	private final Provider<SlidingMoviePresenterImpl> slidingMoviePresenterProvider;

	@Override
	public final SlidingMoviePresenter get() {
		// A null from the provider or from the module method fails here with NullPointerException
		// carrying the message.
		return Preconditions.checkNotNull(
			SlidingMovieModule.provideSlidingMoviePresenter(slidingMoviePresenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

	public SlidingMovieModule_ProvideSlidingMoviePresenterFactory(
		SlidingMovieModule module, Provider<SlidingMoviePresenterImpl> slidingMoviePresenterProvider) {
		this.module = module;
		this.slidingMoviePresenterProvider = slidingMoviePresenterProvider;
	}
}
