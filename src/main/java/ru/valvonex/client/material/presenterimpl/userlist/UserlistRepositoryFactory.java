/*
 * Static factory that returns a new UserlistRepositoryImpl on each create call.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.userlist.UserlistRepository;

@SuppressWarnings("JavaDoc")
public final class UserlistRepositoryFactory implements Serializable {
	public static UserlistRepository create() {
		return new UserlistRepositoryImpl();
	}
}
