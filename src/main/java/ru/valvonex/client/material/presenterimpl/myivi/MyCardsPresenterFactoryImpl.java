/*
 * Returns a new MyCardsPresenterImpl on every getPresenter call; no instance is cached or reused.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import ru.valvonex.client.material.presenter.myivi.MyCardsPresenter;
import ru.valvonex.client.material.presenter.myivi.MyCardsPresenterFactory;

public final class MyCardsPresenterFactoryImpl implements MyCardsPresenterFactory {

    @Override
    public final MyCardsPresenter getPresenter() {
        return new MyCardsPresenterImpl();
    }
}
