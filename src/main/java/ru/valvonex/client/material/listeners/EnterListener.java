/*
 * Entry outcome callbacks: login success with its auth type, registration success, or failure.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.framework.utils.AuthorizationContainer;

public interface EnterListener {

    void onLoginSuccess(AuthorizationContainer.AuthType authType);

    void onRegistrationSuccess();

    void onFailed();
}
