/*
 * Turns a download error type into display text from string resources; a null argument or NONE
 * gives an empty string, and any type not named in the switch gets the unknown-error text.
 */
package ru.valvonex.modelutils;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Класс который определяет возвращает сообщение об ошибке.
 */
public class DownloadErrorTypeMessages {

    public static String getError(StringResourceWrapper resourceWrapper, DownloadErrorType type) {
        if (type == null || resourceWrapper == null) return "";
        switch (type) {
            // Missing local files share the out-of-free-space message through case fall-through.
            case LOCAL_FILES_NOT_FOUND:
            case OUT_OF_FREE_SPACE_ERROR: {
                return resourceWrapper.getString(R.string.download_error_out_of_free_space);
            }
            case NETWORK_ERROR: {
                return resourceWrapper.getString(R.string.download_error_network);
            }
            case WIFI_ONLY_ERROR: {
                return resourceWrapper.getString(R.string.download_error_wifi_only);
            }
            case NONE:
                return "";
        }
        return resourceWrapper.getString(R.string.download_error_unknown);
    }
}
