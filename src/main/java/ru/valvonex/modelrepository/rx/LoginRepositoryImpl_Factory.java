/*
 * Dagger factory for LoginRepositoryImpl: create returns one shared, stateless factory, and get
 * builds a new repository with no injected dependencies on each call.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.Factory;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {

	private static final LoginRepositoryImpl_Factory INSTANCE = new LoginRepositoryImpl_Factory();

	@Override
	public final LoginRepositoryImpl get() {
		return new LoginRepositoryImpl();
	}

	public static LoginRepositoryImpl_Factory create() {
		return INSTANCE;
	}
}
