/*
 * Dagger factory for MovieDetailsRepositoryImpl: create returns one shared factory object, while
 * get constructs a new repository on every call and needs no dependencies.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.Factory;

public final class MovieDetailsRepositoryImpl_Factory implements Factory<MovieDetailsRepositoryImpl> {

	private static final MovieDetailsRepositoryImpl_Factory INSTANCE = new MovieDetailsRepositoryImpl_Factory();

	@Override
	public final MovieDetailsRepositoryImpl get() {
		return new MovieDetailsRepositoryImpl();
	}

	public static MovieDetailsRepositoryImpl_Factory create() {
		return INSTANCE;
	}
}
