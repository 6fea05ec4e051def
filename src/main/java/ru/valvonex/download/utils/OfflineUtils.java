package ru.valvonex.download.utils;

import java.util.Comparator;
import java.util.List;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.utils.Assert;

public class OfflineUtils {
    /**
     * Sorts newest first: a larger timestampCreation comes before a smaller one.
     */
    public static final Comparator<OfflineFile> TIMESTAMP_COMPARATOR = (lhs, rhs) -> lhs.timestampCreation > rhs.timestampCreation ? -1 : (lhs.timestampCreation < rhs.timestampCreation ? 1 : 0);

    /**
     * status represents what has happened with downloaded file
     */
    public enum CanNotPlayStatus {
        NOT_ERROR,
        NEED_AUTH_ERROR,
        SD_CARD_REMOVED_ERROR,
        TVOD_ERROR,
        EST_ERROR,
        SVOD_ERROR,
        SHOW_SERIES_CATALOG,
        NOTHING,
        CONTENT_GONE,
        UNKNOWN,
        NO_NETWORK,
        WIFI_ONLY,
        UNAVAILABLE_WHILE_CASTING
    }

    public static void assertHasUser(OfflineFile file) {
        // A file passes with a positive userId or with the Verimatrix flag set.
        Assert.assertTrue("file userId is absent", file.userId > 0 || file.isVerimatrixUser);
    }

    /**
     * Checks run in a fixed order, and the first match wins. A null file gives UNKNOWN. The first
     * block returns NOT_ERROR only for a downloaded, unexpired, non-series item with no error
     * flag, a set lastExceptionType, authorization, a valid local file and no casting.
     */
    public static CanNotPlayStatus getCanNotPlayStatus(final OfflineFile file, boolean isAuthorized,
                                                       boolean isCasting, boolean isSdCardAvailable,
                                                       boolean hasSubscriptionAccess) {
        if (file != null) {
            final boolean isDownloaded = file.isDownloaded;
            final List<OfflineFile> episodes = file.Episodes;
            if (isDownloaded && !file.isError && file.lastExceptionType != null &&
                    file.notExpired() && file.notContentGone()) {
                if (episodes.isEmpty()) {
                    assertHasUser(file);
                    if (isAuthorized) {
                        if (isLocalFileValid(file, isSdCardAvailable)) {
                            if (!isCasting) {
                                return CanNotPlayStatus.NOT_ERROR;
                            }
                        }
                    }
                }
            }

            // Gone content is reported before any auth or storage problem.
            if (file.isContentGone) {
                return CanNotPlayStatus.CONTENT_GONE;
            }

            // Authorization is required only for single items. Series (non-empty Episodes) skip
            // this check.
            if (episodes.isEmpty()) {
                assertHasUser(file);
                // если не залогинены, сразу возвращаем ошибку о неавторизованности
                if (!isAuthorized) {
                    return CanNotPlayStatus.NEED_AUTH_ERROR;
                }
            }

            // если файл записан на карту, но карты сейчас нет
            if (episodes.isEmpty() && file.isOnSdCard && !isSdCardAvailable) {
                return CanNotPlayStatus.SD_CARD_REMOVED_ERROR;
            }

            // Every series ends here, so all checks below apply only to single items.
            if (!episodes.isEmpty()) {
                // это сериал и пора смотреть каталог
                return CanNotPlayStatus.SHOW_SERIES_CATALOG;
            }

            // Returned when the item is neither downloaded nor failed.
            if (!file.isDownloaded && !file.isError) {
                return CanNotPlayStatus.NOTHING;
            }

            // возможно там ошибка?
            if (isCasting) {
                return CanNotPlayStatus.UNAVAILABLE_WHILE_CASTING;
            }
            // Only the Wi-Fi-only and network errors get their own status. Other errors fall
            // through to the expiry checks.
            if (file.isError) {
                // по возможности помогаем пользователю понять, почему у него файл не проигрывается
                if (file.lastExceptionType == DownloadErrorType.WIFI_ONLY_ERROR) {
                    return CanNotPlayStatus.WIFI_ONLY;
                }
                if (file.lastExceptionType == DownloadErrorType.NETWORK_ERROR) {
                    return CanNotPlayStatus.NO_NETWORK;
                }
            }

            if (file.isExpired) {
                // For expired items, TVOD takes precedence over EST, and anything else counts as
                // SVOD.
                if (ContentPaidType.hasTvod(file.content_paid_types))
                    return CanNotPlayStatus.TVOD_ERROR;
                if (ContentPaidType.hasEst(file.content_paid_types))
                    return CanNotPlayStatus.EST_ERROR;
                return CanNotPlayStatus.SVOD_ERROR;
            } else if (ContentPaidType.hasSvod(file.content_paid_types) || ContentPaidType.hasAvod(file.content_paid_types)) {
                // Unexpired subscription or AVOD items are playable only with subscription access.
                // Without it, the result is UNKNOWN.
                if (hasSubscriptionAccess) {
                    return CanNotPlayStatus.NOT_ERROR;
                }
            }

        }
        return CanNotPlayStatus.UNKNOWN;
    }

    /**
     This function checks if there is smth wrong with the local playable file.
     It does not check if mediafile on the remote servers is alive.
     The main purpose of this function is to detect the case when
     we have a database record about a file but this file itself is gone.
     @param file the file to check
     @return true if really can try to play.
     */
    public static boolean isAvailable(OfflineFile file, boolean isAuthorized, boolean isSdCardAvailable, boolean hasSubscriptionAccess) {
        // Series pass on expiry or subscription alone, with no auth or local-file check. Single
        // items also need authorization. Their local file is checked only once downloaded, so an
        // undownloaded item passes.
        boolean result = false;

        if (file != null) {
            if (!file.Episodes.isEmpty()) {
                if (file.notExpired() || ((ContentPaidType.hasAvod(file.content_paid_types) || ContentPaidType.hasSvod(file.content_paid_types)) && hasSubscriptionAccess && file.notContentGone())) {
                    //play some episode
                    result = true;
                }
            } else if (file.notExpired() || ((ContentPaidType.hasAvod(file.content_paid_types) || ContentPaidType.hasSvod(file.content_paid_types)) && hasSubscriptionAccess && file.notContentGone())) {
                //play content itself.
                assertHasUser(file);
                if (isAuthorized) {
                    if (!file.isDownloaded || isLocalFileValid(file, isSdCardAvailable)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     This function only checks if it has some chances that the local file exists.
     It does not checks if file exists in the file system or is readable.
     @param file the file to check
     @param isSdAvailable true if sd card is online.
     @return true if file may exists somewhere in the filesystem
     */
    public static boolean isLocalFileValid(OfflineFile file, boolean isSdAvailable) {
        // Looks at the record only, not the filesystem. A file on the SD card counts as valid only
        // while the card is available.
        return file != null &&
                file.getSelectedLocalizationFile() != null &&
                file.getSelectedLocalizationFile().isLocal &&
                file.getSelectedLocalizationFile().url != null &&
                (!file.isOnSdCard || isSdAvailable);
    }
}
