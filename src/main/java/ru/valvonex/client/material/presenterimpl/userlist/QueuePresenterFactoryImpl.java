/*
 * Factory that returns a new QueuePresenterImpl bound to the given repository on each call, so
 * callers depend only on the QueuePresenterFactory and UserlistPresenter interfaces.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.client.material.presenter.userlist.QueuePresenterFactory;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenter.userlist.UserlistRepository;

@SuppressWarnings("JavaDoc")
public final class QueuePresenterFactoryImpl implements QueuePresenterFactory {
	@Override
	public UserlistPresenter getQueuePresenter(UserlistRepository repository) {
		return new QueuePresenterImpl(repository);
	}
}
