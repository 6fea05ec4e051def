/*
 * Contract for a store of OfflineFile entries keyed by string, with change listeners and pluggable
 * checkers that refresh purchase, content info, watch history and rating data for stored files.
 * Each checker is handed a request plus a Listener and reports its result through that Listener's
 * updated method rather than a return value. The update and notify methods take data supplied by
 * the user, version info or product options.
 */
package ru.valvonex.download.offlinecatalog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.models.user.User;

public interface IOfflineCatalogManager {
    void init(Context context);

    /**
     * Listeners receive onChanged with no payload, so they must re-read the catalog through get or
     * getAllOfflineFiles.
     */
    void addChangesListener(ChangesListener listener);

    void removeChangesListener(ChangesListener listener);

    void setPurchaseChecker(PurchaseChecker checker);

    void setContentInfoChecker(ContentInfoChecker objectChecker);

    void setHistoryChecker(HistoryChecker objectChecker);

    void setContentRatingDataChecker(ContentRatingDataChecker objectChecker);

    OfflineFile get(String key);

    boolean isExist(String key);

    int getAllFilesCount();

    boolean isOfflineFilesPresent();

    List<OfflineFile> getAllOfflineFiles();

    List<String> getAllKeys();

    VideoDescriptor getVideoDescriptor(@NonNull OfflineFile offlineFile);

    /**
     * The single-file form takes a flag for whether to send requests, while the list form has no
     * such flag.
     */
    void putOrUpdate(OfflineFile offlineFile, boolean sendRequests);

    void putOrUpdate(List<OfflineFile> list);

    void remove(String key);

    void remove(Collection<String> keys);

    void removeAll();

    void updatePurchasesForAllFiles();

    void updateContentInfoForAllFiles();

    void updateLicenses();

    /**
     * Looks files up by numeric video id and season number, unlike the string keys used by get,
     * isExist and remove.
     */
    List<OfflineFile> getAllEpisodesFromSeason(int videoId, int season);

    void updateProductOptions(String videoKey, ProductOptions productOptions);

    void notifySubscriptionUpdated(User user);

    void notifyOfflineFilePlayed(String videoKey, int secondsWatched, User user);

    void updateUser(User user, int feature, VersionInfo versionInfo);

    void updateHistoryForAllFiles();

    interface ChangesListener {
        void onChanged();
    }

    /**
     * Checkers identify content by an int id, except ContentInfoChecker, which receives the whole
     * OfflineFile.
     */
    interface PurchaseChecker {
        void checkPurchase(int contentId, Listener listener);

        interface Listener {
            void updated(ProductOptions purchase);
        }
    }

    interface ContentInfoChecker {
        void checkContentInfo(OfflineFile file, Listener listener);

        interface Listener {
            void updated(IContent content);
        }
    }

    interface HistoryChecker {
        void checkHistory(int videoId, Listener listener);

        interface Listener {
            /**
             * The listener gets the watch time together with a long last-modified value for it.
             */
            void updated(VideoWatchtime history, long historyLastModified);
        }
    }

    interface ContentRatingDataChecker {
        void checkContentRatingData(int videoId, boolean checkContentRating, Listener listener);

        interface Listener {
            void updated(ContentRatingData contentRatingData);
        }
    }
}
