/*
 * Keeps a single in-memory map of offline files and mirrors every change into the offline database
 * through a dedicated handler thread. putOrUpdateFile posts a put message and remove posts a
 * delete message, and mMessagesCallback applies them one at a time in the order they were posted.
 * Expiry is recomputed whenever a file is read, from the first purchase's finish time or the
 * file's own finish time. The enum also listens on EventBus for first-play events, which start a
 * 48-hour local window for TVOD files. License renewal runs separately on the single-thread
 * INIT_EXECUTOR.
 */
package ru.valvonex.client.utils.offlinecatalog;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.db.Database;
import ru.valvonex.framework.download.IOfflineCatalogManager;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.download.DashDownloadTask;
import ru.valvonex.logging.L;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public enum OfflineCatalogManager implements Handler.Callback, IOfflineCatalogManager {
    INSTANCE;

    private static final int ACTION_PUT = 1;
    private static final int ACTION_DELETE = 2;

    /**
     * A single thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Keyed by the file key; as a ConcurrentHashMap it rejects null keys and values and can be
     * read from any thread.
     */
    public final Map<String, OfflineFile> mFiles = new ConcurrentHashMap<>();
    /**
     * Runs on the OfflineCatalog thread, so a put queued before a delete for the same file reaches
     * the database first; returning false lets the Handler fall through to its own handleMessage.
     */
    private final Handler.Callback mMessagesCallback = msg -> {
        switch (msg.what) {
            case ACTION_PUT:
                final OfflineFile file = (OfflineFile) msg.obj;
                Assert.assertNotNull(file);
                final Database dbInstance = Database.getOfflineInstance(EventBus.getInst().mContext);
                // The instance is taken on the handler thread, and the write itself runs later on
                // the database's executor.
                dbInstance.putOrUpdateOfflineFile(file);
                break;
            case ACTION_DELETE:
                final Database dbInstanceDelete = Database.getOfflineInstance(EventBus.getInst().mContext);
                final String key = (String) msg.obj;
                // A null or empty key is ignored rather than passed to the database.
                if (!TextUtils.isEmpty(key)) {
                    dbInstanceDelete.removeOfflineFile(key);
                }
                break;
        }
        return false;
    };
    private final Handler mHandler;

    /**
     * Runs once, when the enum constant is first used; subscribing here is what routes EventBus
     * messages to handleMessage.
     */
    OfflineCatalogManager() {
        HandlerThread thread = new HandlerThread("OfflineCatalog");
        thread.start();

        mHandler = new Handler(thread.getLooper(), mMessagesCallback);
        EventBus.getInst().subscribe(this);
    }

    public void updatePaywall(final boolean paywall) {
        // This is the map's live values view, not a copy; every file is changed in place and
        // queued for a write, even when its flag already had this value.
        final Collection<OfflineFile> filesCopy = mFiles.values();
        for(final OfflineFile file: filesCopy) {
            file.localRpcContext.versionInfo.paywall = paywall;
            putOrUpdateFile(file);
        }
    }

    public boolean isOfflineFilesPresent() {
        return !mFiles.isEmpty();
    }

    @Override
    public void updateProductOptions(String offlineFileKey, ProductOptions productOptions) {
        OfflineFile file = get(offlineFileKey);
        if (file != null) {
            updateProductOptions(file, productOptions);
        }
    }

    /**
     * The new finish time is the first purchase's finish_time when there is a purchase, 0 for TVOD
     * or EST content without one, and otherwise unchanged. For example, an EST file without a
     * purchase and finishTime 5000 gets 0 and is written; the productOptions change alone never
     * triggers a write.
     */
    public void updateProductOptions(OfflineFile file, ProductOptions productOptions) {
        long originFinishTime = file.finishTime;
        file.productOptions = productOptions;
        if (file.getPurchase() != null) {
            file.finishTime = file.productOptions.purchases[0].finish_time;
        } else if (ContentPaidType.hasTvod(file.content_paid_types) || ContentPaidType.hasEst(file.content_paid_types)) {
            file.finishTime = 0;
        }
        if (originFinishTime != file.finishTime) {
            putOrUpdateFile(file);
        }
    }

    @Override
    public void updateLicenses(final int appVersion, final SharedPreferences prefs) {
        // Reads the files from the database, not from mFiles. A file is renewed only when prefs
        // hold bytes under its id and it has at least one file entry, and a failure is logged
        // without stopping the loop.
        INIT_EXECUTOR.execute(() -> {
            List<OfflineFile> offlineFiles = Database.getOfflineInstance(EventBus.getInst().mContext).getAllOfflineFiles();
            if (offlineFiles != null && !offlineFiles.isEmpty()) {
                for (OfflineFile file : offlineFiles) {
                    if (!ArrayUtils.isEmpty(CryptTools.readPrefBytes(prefs, String.valueOf(file.id)))
                            && !ArrayUtils.isEmpty(file.files)) {
                        try {
                            String url = file.files[0].url;
                            DashDownloadTask.updateLicense(file.id, appVersion, UserController.getInstance().getCurrentUserSession(), file.files[0].mdrm_asset_id, prefs, url);
                        } catch (InterruptedException | IOException | UnsupportedDrmException e) {
                            L.e(e);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isExist(String key) {
        // Unlike get, this does not recompute expiry.
        return mFiles.containsKey(key);
    }

    @Override
    public OfflineFile get(String key) {
        OfflineFile file = mFiles.get(key);
        if (file != null) {
            // Only a change in the expiry flag is persisted; an unchanged flag causes no write.
            if (checkFileIsExpired(file)) {
                putOrUpdateFile(file);
            }
        }
        return file;
    }

    public void putOrUpdateFile(OfflineFile file) {
        Assert.assertNotNull(file);
        Assert.assertNotNull(file.localRpcContext);
        // The write is asynchronous, so it may not have reached the database when this returns,
        // and mFiles is left untouched.
        mHandler.sendMessage(mHandler.obtainMessage(ACTION_PUT, file));
    }

    @Override
    public void putOrUpdate(String key, OfflineFile file, boolean actionDownloadComplete) {
        Assert.assertNotNull(key);
        Assert.assertNotNull(file);
        Assert.assertNotNull(file.localRpcContext);
        // The map is updated at once, before the database write is queued, so readers see the file
        // immediately.
        mFiles.put(key, file);
        putOrUpdateFile(file);
        if (actionDownloadComplete) {
            EventBus.getInst().sendViewMessage(3008, file);
        }
    }

    @Override
    public void remove(String key) {
        // get can queue an expiry write before the delete; the handler keeps that order, so the
        // delete is applied last. For an unknown key, 3007 is still sent, with a null file.
        OfflineFile file = get(key);
        mFiles.remove(key);
        mHandler.sendMessage(mHandler.obtainMessage(ACTION_DELETE, key));
        EventBus.getInst().sendViewMessage(3007, file);
    }

    @Override
    public void removeAll() {
        // Copied because remove changes mFiles during the loop.
        final Collection<OfflineFile> filesCopy = new ArrayList<>(mFiles.values());
        if (!filesCopy.isEmpty()) {
            for(final OfflineFile file: filesCopy) {
                remove(file.getKey());
            }
        }
    }

    @Override
    public List<OfflineFile> getAllOfflineFiles() {
        List<OfflineFile> offlineFiles = new ArrayList<>(mFiles.values());
        if (!offlineFiles.isEmpty()) {
            for(OfflineFile file: offlineFiles) {
                // Expiry flags are updated in place on the shared objects, but unlike get, a
                // changed flag is not written to the database here.
                checkFileIsExpired(file);
            }
        }
        return offlineFiles;
    }

    public void setLocalTvodFinishTime(OfflineFile file) {
        long originFinishTime = file.finishTime;
        if (file.firstPlayTime > 0) {
            // 48 hours after the first play
            long localFinishTime = file.firstPlayTime + 172800000L;
            if (file.getPurchase() != null) {
                // Also written into the first purchase, because checkFileIsExpired prefers the
                // purchase's finish time over the file's.
                file.productOptions.purchases[0].finish_time = localFinishTime;
            }
            file.finishTime = localFinishTime;
        }
        if (originFinishTime != file.finishTime) {
            putOrUpdateFile(file);
        }
    }

    private static boolean checkFileIsExpired(OfflineFile file) {
        if (file != null) {
            final boolean isExpiredOld = file.isExpired;
            if (file.getPurchase() != null) {
                IviPurchase firstPurchase = file.productOptions.purchases[0];
                // An EST purchase never expires; any other purchase expires once its finish time
                // has passed.
                file.isExpired = !firstPurchase.isEst() && (firstPurchase.finish_time < System.currentTimeMillis());
            } else {
                file.isExpired = file.finishTime < System.currentTimeMillis();
            }
            // Returns whether the flag changed, not whether the file is expired; a null file gives
            // false.
            return isExpiredOld != file.isExpired;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 18307:
                OfflineFile file = (OfflineFile) msg.obj;
                // The firstPlayTime == 0 check means the 48-hour window is started only once per
                // file.
                if (file != null && ContentPaidType.hasTvod(file.content_paid_types) && file.firstPlayTime == 0) {
                    file.firstPlayTime = System.currentTimeMillis();
                    setLocalTvodFinishTime(file);
                    checkFileIsExpired(file);
                    // Only a file that is already tracked is stored again, so this event never
                    // adds a new entry.
                    if (mFiles.containsKey(file.getKey())) {
                        mFiles.put(file.getKey(), file);
                    }
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
