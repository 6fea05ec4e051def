/*
 * Callbacks reporting whether a login attempt succeeded or failed.
 */
package ru.valvonex.client.material.listeners;

public interface LoginListener {
    void onLoginSuccess();

    void onLoginFailed();
}
