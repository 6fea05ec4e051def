/*
 * Callbacks for a phone-code wait: codes loaded, SMS ready, ticks and errors.
 */
package ru.valvonex.client.material.listeners;

public interface AwaitPhoneCodeListener {

    void onPhoneCodesLoaded();

    void onSmsReady();

    void onPhoneCodeAwaitTick();

    void onSmsError(boolean fatal);
}
