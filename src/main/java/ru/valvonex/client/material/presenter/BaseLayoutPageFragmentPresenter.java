package ru.valvonex.client.material.presenter;

/**
 * Базовый интерфейс презентера для основного layout с дочерними fragment
 *
 */
public interface BaseLayoutPageFragmentPresenter extends MainActivityPresenter {

    // Trigger when a user taps the close button
    void onCloseClick();

    // Trigger when a user taps the device back button
    void onBackClick();
}
