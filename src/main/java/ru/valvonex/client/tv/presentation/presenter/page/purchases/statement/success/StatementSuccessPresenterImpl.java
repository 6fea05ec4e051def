/*
 * Success-screen presenter that keeps no state and does nothing on initialize or dispose; pressing
 * OK only asks the injected Navigator to pop the back stack, leaving the screen.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success;

import ru.valvonex.client.appcore.entity.Navigator;

public final class StatementSuccessPresenterImpl extends StatementSuccessPresenter {
    private final Navigator mNavigator;

    StatementSuccessPresenterImpl(Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public void initialize(Void arg0) {

    }

    @Override
    public void onOkButtonPressed() {
        mNavigator.popToBackStack();
    }

    @Override
    public void dispose() {

    }
}
