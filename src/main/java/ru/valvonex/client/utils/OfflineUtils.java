/*
 * Decides whether a downloaded offline item may be shown or played. isAvailable is the entry
 * point. For items with episodes it checks only expiry. Otherwise it combines expiry, the owner
 * check from isAvailableForUser, the error flag and, once downloaded, the local-file check from
 * isLocalFileValid. Nothing is stored; each answer is worked out from the OfflineFile, the current
 * user and the storage at call time.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.os.Build;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StorageUtils;

public final class OfflineUtils {
    public enum CanNotPlayStatus {
        NOT_ERROR,
        /**
         * Вы не авторизованы, авторизуйтесь
         */
        NEED_AUTH_ERROR,
        /**
         * Извлекли карту памяти
         */
        SD_CARD_REMOVED_ERROR,
        TVOD_ERROR,
        SVOD_ERROR,
        /**
         * Не хватает файлов фильма/сериала.
         */
        LOSE_FILES_ERROR,
        /**
         * Показать экран сезона или серий.
         */
        SHOW_SERIES_CATALOG,
        /**
         * чтобы не показывать ошибку
         */
        NOTHING,
        UNKNOWN
    }

    /**
     * When the develop option is on, every file is available. Otherwise the file's userId must
     * match the current user, or, for other users, isVerimatrixUser must be set. The file must not
     * be null unless that option is on.
     */
    public static boolean isAvailableForUser(OfflineFile file) {
        boolean isValid = GeneralConstants.DevelopOptions.sEnableDownloadAll;
        if (!isValid) {
            if (UserController.getInstance().isCurrentUserIvi()) {
                isValid = file.userId == UserController.getInstance().getCurrentUserId();
            } else {
                isValid = file.isVerimatrixUser;
            }
        }
        return isValid;
    }

    /**
     * Only the first entry of files is examined. A file marked as on the SD card also needs
     * getSDCardStoragePath to return a path.
     */
    public static boolean isLocalFileValid(Context context, OfflineFile file) {
        return file != null &&
                !ArrayUtils.isEmpty(file.files) &&
                file.files[0].isLocal &&
                file.files[0].url != null &&
                (!file.isOnSdCard || StorageUtils.getSDCardStoragePath(context) != null);
    }

    public static boolean isAvailable(Context context, OfflineFile file) {
        boolean isValid = file != null;
        if (isValid) {
            // Assumes Episodes is non-null. A non-empty list skips the owner, error and local-file
            // checks.
            if (!file.Episodes.isEmpty()) {
                isValid = !file.isExpired;
            } else {
                isValid = !file.isExpired &&
                        isAvailableForUser(file) &&
                        !file.isError &&
                        (!file.isDownloaded || isLocalFileValid(context, file));
            }
        }
        return isValid;
    }

    public static boolean isFeatureSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
