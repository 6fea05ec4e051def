package ru.valvonex.client.tv.presentation.ui.view.base;

import ru.valvonex.client.tv.domain.exception.ErrorBundle;

/**
 * Contract a screen implements so presenters can show loading and errors.
 */
public interface BaseView {

    void showLoading();
    void hideLoading();
    void showError(ErrorBundle errorBundle);
}
