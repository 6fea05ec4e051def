/*
 * Single-method callback passed to BaseView.showError, through which a retry is requested.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.base;

public interface RetryInterface {
    void retry();
}
