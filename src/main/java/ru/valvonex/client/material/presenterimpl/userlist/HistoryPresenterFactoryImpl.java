/*
 * Builds a HistoryPresenterImpl around the given repository whenever a history presenter is
 * requested through HistoryPresenterFactory.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.client.material.presenter.userlist.HistoryPresenterFactory;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenter.userlist.UserlistRepository;

public final class HistoryPresenterFactoryImpl implements HistoryPresenterFactory {

    @Override
    public UserlistPresenter getHistoryPresenter(final UserlistRepository userlistRepository) {
        return new HistoryPresenterImpl(userlistRepository);
    }
}
