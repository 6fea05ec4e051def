package ru.valvonex.client.tv.presentation.view.base;

import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;

/**
 * Базовый view с методами для отображения прогресса процесса загрузки и описанием ошибок
 */
public interface BaseView {

    /**
     * Every method has an empty default body, so a view overrides only the loading and error
     * callbacks it actually shows.
     */
    default void showLoading() {

    }

    default void showLoading(String text) {

    }

    default void hideLoading() {

    }

    /**
     * The retry callback is passed with the error, so the view can offer a retry without knowing
     * what failed.
     */
    default void showError(DefaultErrorBundle defaultErrorBundle, RetryInterface retryInterface) {

    }
}
