/*
 * Base contract the other view interfaces extend: show and hide loading, and report an ErrorBundle
 * along with a RetryInterface callback.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.base;

import ru.valvonex.client.tv.domain.exception.ErrorBundle;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(ErrorBundle bundle, RetryInterface retryInterface);
}
