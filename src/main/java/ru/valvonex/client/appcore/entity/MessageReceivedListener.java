package ru.valvonex.client.appcore.entity;

/**
 * Gets the text messages the Cast receiver sends to the app (the TV's answer to a cross-platform
 * sign-in request).
 */
public interface MessageReceivedListener {
    void onMessageReceived(String message);
}
