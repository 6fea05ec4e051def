/*
 * Hands out About presenters through the factory interface.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.AboutPresenter;
import ru.valvonex.client.material.presenter.AboutPresenterFactory;

public final class AboutPresenterFactoryImpl implements AboutPresenterFactory {

    @Override
    public final AboutPresenter getPresenter() {
        // Each call builds a new presenter, so callers never share its text or listener.
        return new AboutPresenterImpl();
    }
}
