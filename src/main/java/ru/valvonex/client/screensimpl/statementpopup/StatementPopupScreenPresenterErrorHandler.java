/*
 * Error handler for the statement popup that routes failures by type. An API error meaning the
 * statement is already queued closes the popup and opens a dedicated popup, while other API errors
 * and non-API throwables open the generic error popup.
 */
package ru.valvonex.client.screensimpl.statementpopup;

import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.utils.Assert;

public final class StatementPopupScreenPresenterErrorHandler implements BaseScreenPresenter.ErrorHandler {

    private final StatementPopupScreenPresenter mPresenter;

    StatementPopupScreenPresenterErrorHandler(StatementPopupScreenPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handle(Throwable throwable) {
        final StatementPopupScreenPresenter presenter = mPresenter;
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getErrorCode() == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                presenter.mNavigationInteractor.close();
                presenter.mNavigationInteractor.doBusinessLogic(PopupConstructorInitData.create(PopupTypes.TRANSACTIONS_ALREADY_IN_QUEUE_POPUP));
            } else {
                presenter.showUnknownErrorPopup();
            }
        } else {
            // Non-API throwables are also reported through Assert.fail before the generic error
            // popup is requested.
            Assert.fail("Unexpected exception while sending statement");
            presenter.showUnknownErrorPopup();
        }
    }
}
