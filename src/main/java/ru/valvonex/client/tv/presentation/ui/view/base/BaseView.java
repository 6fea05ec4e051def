package ru.valvonex.client.tv.presentation.ui.view.base;

import ru.valvonex.client.tv.domain.exception.ErrorBundle;

/**
 * Contract a screen implements so presenters can show loading and errors. It is the presenters'
 * view contract (view.base.BaseView) with loading and errors left to each screen.
 */
public interface BaseView extends ru.valvonex.client.tv.presentation.view.base.BaseView {

    void showLoading();
    void hideLoading();
    void showError(ErrorBundle errorBundle);
}
