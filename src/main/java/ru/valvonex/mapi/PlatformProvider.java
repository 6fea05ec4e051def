package ru.valvonex.mapi;

/**
 * Gives the platform name that the who-am-I request carries (Requester.sPlatformProvider); null
 * when the device maps to none.
 */
public interface PlatformProvider {
    String getPlatform();
}
