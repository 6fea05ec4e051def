/*
 * Builds a PurchasesPresenterImpl around the given repository whenever a purchases presenter is
 * requested through PurchasesPresenterFactory.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import ru.valvonex.client.material.presenter.userlist.PurchasesPresenterFactory;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenter.userlist.UserlistRepository;

public final class PurchasesPresenterFactoryImpl implements PurchasesPresenterFactory {

    @Override
    public UserlistPresenter getPurchasesPresenter(final UserlistRepository userlistRepository) {
        return new PurchasesPresenterImpl(userlistRepository);
    }
}
