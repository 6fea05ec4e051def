/*
 * Returns the module's stored CollectionInfo on each get. A null stored value throws
 * NullPointerException with the message instead of reaching the caller.
 */
package ru.valvonex.client.tv.di.sliding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.models.content.CollectionInfo;

public final class SlidingMovieModule_ProvideCollectionIdFactory implements Factory<CollectionInfo> {
	private final SlidingMovieModule module;

	public SlidingMovieModule_ProvideCollectionIdFactory(SlidingMovieModule module) {
		this.module = module;
	}

	@Override
	public final CollectionInfo get() {
		return Preconditions.checkNotNull(
			module.mCollectionInfo, "Cannot return null from a non-@Nullable @Provides method");
	}
}
