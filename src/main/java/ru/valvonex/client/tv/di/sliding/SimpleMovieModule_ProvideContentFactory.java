/*
 * Hands out the module's stored content on each get, and throws NullPointerException with the
 * message when the module was built with null.
 */
package ru.valvonex.client.tv.di.sliding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.models.content.IContent;

public final class SimpleMovieModule_ProvideContentFactory implements Factory<IContent> {
	private final SimpleMovieModule module;

	public SimpleMovieModule_ProvideContentFactory(SimpleMovieModule module) {
		this.module = module;
	}

	@Override
	public final IContent get() {
		return Preconditions.checkNotNull(
			module.mContent, "Cannot return null from a non-@Nullable @Provides method");
	}
}
