/*
 * Returns a new notifications presenter on each call, so no list or paging state is shared between
 * screens.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.NotificationsPresenter;
import ru.valvonex.client.material.presenter.NotificationsPresenterFactory;

public final class NotificationsPresenterFactoryImpl implements NotificationsPresenterFactory {

	@Override
	public final NotificationsPresenter getPresenter() {
		return new NotificationsPresenterImpl();
	}
}
