/*
 * Declares three void callbacks, and none of them takes any arguments.
 */
package ru.valvonex.client.material.listeners;

public interface SendReportListener {
    void onReportSent();

    void onEmptyFieldError();

    void onInvalidEmailError();
}
