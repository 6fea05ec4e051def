/*
 * Hands out a new MyIviPresenterImpl on each call, so callers never share presenter state.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import ru.valvonex.client.material.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.material.presenter.myivi.MyIviPresenterFactory;

public final class MyIviPresenterFactoryImpl implements MyIviPresenterFactory {

    @Override
    public MyIviPresenter getMyIviPresenter() {
        return new MyIviPresenterImpl();
    }

}
