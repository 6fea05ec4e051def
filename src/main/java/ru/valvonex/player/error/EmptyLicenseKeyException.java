package ru.valvonex.player.error;

/**
 * The licence server answered a DRM key request with an empty body: the cause that the DRM
 * callback hands to MediaDrmCallbackException, with the response code, the server's message and
 * the request url.
 */
public class EmptyLicenseKeyException extends Exception {

    public EmptyLicenseKeyException(int responseCode, String message, String url) {
        super("empty license key, response code " + responseCode + ": " + message + ", url " + url);
    }
}
