/*
 * Single callback asking for an SMS login with the given login and password.
 */
package ru.valvonex.client.material.listeners;

public interface NeedDoLoginListener {
    void onNeedDoLoginBySms(String login, String password);
}
