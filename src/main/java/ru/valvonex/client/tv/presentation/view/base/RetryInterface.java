/*
 * A callback with one method that repeats a failed operation; BaseView.showError takes one
 * alongside the error bundle.
 */
package ru.valvonex.client.tv.presentation.view.base;

public interface RetryInterface {
    void retry();
}
