/*
 * Declares five void methods for implementers to provide: three take no arguments, one takes a
 * String, and one takes a boolean.
 */
package ru.valvonex.client.material.listeners;

public interface StatementResultListener {
    void showStatementFragment();

    void showDoneDialog(String email);

    void setStatementViewsEnable(boolean enable);

    void showErrorWaitingDialog();

    void showErrorDialog();
}
