package ru.valvonex.modelutils;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Класс который определяет возвращает сообщение об ошибке.
 */
public class DownloadErrorTypeMessages {

    /**
     * Returns an empty string, never null, for a null argument or NONE. Missing local files share
     * the out-of-space message.
     */
    public static String getError(StringResourceWrapper resourceWrapper, DownloadErrorType type) {
        if (type == null || resourceWrapper == null) return "";
        switch (type) {
            case LOCAL_FILES_NOT_FOUND:
            case OUT_OF_FREE_SPACE_ERROR: {
                return resourceWrapper.getString(2131952974);
            }
            case NETWORK_ERROR: {
                return resourceWrapper.getString(2131952972);
            }
            case WIFI_ONLY_ERROR: {
                return resourceWrapper.getString(2131952973);
            }
            case NONE:
                return "";
        }
        // Any type not listed above falls back to this generic message.
        return resourceWrapper.getString(2131952975);
    }
}
