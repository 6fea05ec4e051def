/*
 * Supplies the simple movie presenter by taking an instance from the impl provider and returning
 * it, typed as the interface, through the module's static method. It stores no instance, so each
 * get yields whatever the provider yields.
 */
package ru.valvonex.client.tv.di.sliding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenterImpl;

public final class SimpleMovieModule_ProvideSimpleMoviePresenterFactory implements Factory<SimpleMoviePresenter> {
	private final SimpleMovieModule module;
	private final Provider<SimpleMoviePresenterImpl> moviePresenterProvider;

	@Override
	public final SimpleMoviePresenter get() {
		// The impl is fetched first, and a null from the provider or the static method fails here
		// with NullPointerException.
		return Preconditions.checkNotNull(
			SimpleMovieModule.provideSimpleMoviePresenter(moviePresenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
	}

	public SimpleMovieModule_ProvideSimpleMoviePresenterFactory(
		SimpleMovieModule module, Provider<SimpleMoviePresenterImpl> moviePresenterProvider) {
		this.module = module;
		this.moviePresenterProvider = moviePresenterProvider;
	}
}
