/*
 * Creates a new help presenter on each call; the presenter takes no constructor arguments.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.HelpPresenter;
import ru.valvonex.client.material.presenter.HelpPresenterFactory;

public final class HelpPresenterFactoryImpl implements HelpPresenterFactory {
    @Override
    public final HelpPresenter getHelpPresenter() {
        return new HelpPresenterImpl();
    }
}
