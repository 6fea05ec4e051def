/*
 * Completion page presenter that adds no behaviour of its own; the finish action, page events and
 * message handling all come from the base class.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.CompleteEnterPagePresenter;

public final class CompleteEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements CompleteEnterPagePresenter {
    public CompleteEnterPagePresenterImpl(final BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }
}
