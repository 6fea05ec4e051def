package ru.valvonex.client.utils;

import android.content.Context;
import android.os.Build;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StorageUtils;

public final class OfflineUtils {
    public final static class CanNotPlayStatus {
        public static final int NOT_ERROR = 1;
        /**
         * Вы не авторизованы, авторизуйтесь
         */
        public static final int NEED_AUTH_ERROR = 2;
        /**
         * Извлекли карту памяти
         */
        public static final int SD_CARD_REMOVED_ERROR = 3;
        public static final int TVOD_ERROR = 4;
        public static final int SVOD_ERROR = 5;
        /**
         * Не хватает файлов фильма/сериала.
         */
        public static final int LOSE_FILES_ERROR = 6;
        /**
         * Показать экран сезона или серий.
         */
        public static final int SHOW_SERIES_CATALOG = 7;
        /**
         * чтобы не показывать ошибку
         */
        public static final int NOTHING = 8;
        public static final int UNKNOWN = 9;

        protected CanNotPlayStatus() {
        }
    }

    /**
     * The developer flag allows every file. Otherwise, ivi users must match the user id stored in
     * the file, and other users depend on the file's Verimatrix flag. The file must be non-null
     * when the flag is off.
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
     * Only the first entry of files is checked. A null file or an empty files array gives false,
     * and a file on the SD card also needs the card to be present.
     */
    public static boolean isLocalFileValid(Context context, OfflineFile file) {
        return file != null &&
                !ArrayUtils.isEmpty(file.files) &&
                file.files[0].isLocal &&
                file.files[0].url != null &&
                (!file.isOnSdCard || StorageUtils.isSDCardAvailable(context));
    }

    /**
     * A null file is unavailable. A file with episodes only needs to be unexpired, so user, error
     * and local checks are skipped for it. A file that is not yet downloaded skips the local file
     * check.
     */
    public static boolean isAvailable(Context context, OfflineFile file) {
        boolean isValid = file != null;
        if (isValid) {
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
        // Offline download needs API 19 (KitKat) or newer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
