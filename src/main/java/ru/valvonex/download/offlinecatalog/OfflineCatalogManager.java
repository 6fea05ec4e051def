/*
 * Keeps the in-memory catalog of offline files, keyed by each file's key, and mirrors changes to
 * the database through a background writer thread that batches queued UpdateInfo entries. Public
 * methods add, update or remove files. Each persisted change goes through putOrUpdateFile or
 * removeFile, which update the map and queue a write, and the callers then notify the registered
 * listeners. Purchase, content-info and history refreshes run on a worker and handle files one at
 * a time, waiting on a latch for each checker callback, while licenses are renewed file by file
 * with a blocking call. init must run before any change is queued, and while a checker is null its
 * requests are skipped.
 */
package ru.valvonex.download.offlinecatalog;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.UpdateInfo;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.statistics.tasks.OfflineWatchHistoryAction;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.storage.db.operation.ReadAllOfflineFilesOperation;
import ru.valvonex.storage.db.operation.ReadPersistTaskOfTypeOperation;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.WriteFileTaskRunnable;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * A single-instance enum, so the constructor, and with it the writer thread, runs once when
 * INSTANCE is first initialized.
 */
public enum OfflineCatalogManager {
    @SuppressLint("StaticFieldLeak") INSTANCE;

    /**
     * A concurrent map, because worker-thread refreshes and callers read and write the catalog at
     * the same time.
     */
    private final Map<String, OfflineFile> mFiles = new ConcurrentHashMap<>();
    /**
     * The listener set is backed by a concurrent map, so adding or removing a listener while
     * notifyCatalogChanged iterates does not throw.
     */
    private final Set<ChangesListener> mChangesListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<ChangesListener, Boolean>());

    /**
     * Each checker is injected by a setter and may stay null. The code that uses a checker skips
     * its request or ends its refresh loop while it is null.
     */
    private PurchaseChecker mPurchaseChecker = null;
    private ContentInfoChecker mContentInfoChecker = null;
    private HistoryChecker mHistoryChecker = null;
    private ContentRatingDataChecker mContentRatingDataChecker = null;

    /**
     * Null until updateUser or notifySubscriptionUpdated sets it. While it is null, no file is
     * given a user and no purchase refresh runs.
     */
    private final AtomicReference<User> mUserRef = new AtomicReference<>(null);

    private DrmLicenseUpdater mDrmLicenseUpdater;

    private ServerTimeProvider mTimeProvider;
    private DatabaseStorageSqliteImpl mDatabase;
    /**
     * Pending database writes: putOrUpdateFile and removeFile add to this queue, and the writer
     * thread drains it.
     */
    private final LinkedBlockingQueue<UpdateInfo> mFilesQueue = new LinkedBlockingQueue<>();
    /**
     * Starts with one permit, so the first batch is written without waiting. After that, each
     * batch waits up to 5 seconds unless forceDbWrite releases a permit, and gathers more updates
     * in the meantime.
     */
    private final Semaphore mBatchAwaitSemaphore = new Semaphore(1);

    OfflineCatalogManager() {
        // collects queued file updates into batches and writes them to the database
        Runnable r = new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    UpdateInfo firstFile;
                    try {
                        // Blocks until one update arrives, for at most a day. On timeout the
                        // result is null and the loop goes on with whatever the drain collects,
                        // possibly nothing.
                        firstFile = mFilesQueue.poll(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }

                    List<UpdateInfo> files = new ArrayList<>();
                    if (firstFile != null) {
                        files.add(firstFile);
                    }
                    try {
                        // The result is ignored: the thread goes on after it gets a permit or
                        // after 5 seconds, whichever comes first.
                        mBatchAwaitSemaphore.tryAcquire(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Everything queued during the wait joins the same batch.
                    mFilesQueue.drainTo(files);
                    //reverse enumeration
                    int size = files.size();
                    final Set<UpdateInfo> filesSet = new HashSet<>();
                    // Walks from newest to oldest. Because HashSet.add keeps the first of two
                    // equal elements, whenever UpdateInfo entries are equal the newest one is
                    // written.
                    for (int i = size - 1; i >= 0; i--) {
                        final UpdateInfo file = files.get(i);
                        if (file != null) {
                            filesSet.add(file);
                        } else {
                            Assert.fail("UpdateInfo is null at position " + i + " with batch size = " + files.size());
                        }
                    }
                    L.l5("downl write db ", filesSet.size());
                    // The write runs on the database executor, so collecting the next batch can
                    // overlap with writing this one.
                    DatabaseStorageSqliteImpl.DB_EXECUTOR.execute(
                            new WriteFileTaskRunnable(mDatabase, filesSet, 12));
                }
            }
        };
        new NamedThreadFactory("OfflineCatalogDbWriter").newThread(r).start();
    }

    /**
     * Gives the current user and active profile to a file that has none (userId <= 0), or to a
     * file recorded for a Verimatrix user when the current user is not one. Returns true only when
     * it changed the file, so callers know to persist it. With no user or a null file, nothing
     * happens.
     */
    private boolean applyFileUser(OfflineFile download) {
        final User user = mUserRef.get();
        boolean changed = false;
        if (user != null && download != null) {
            final long userId = user.master_uid;
            final long profileId = user.getActiveProfileId();
            final boolean isVerimatrixUser = user instanceof VerimatrixUser;

            Assert.assertTrue(userId > 0);
            if (download.userId <= 0) {
                changed = true;
                download.setUserAndProfile(userId, profileId);
            } else if (download.isVerimatrixUser && !isVerimatrixUser) {
                changed = true;
                download.setUserAndProfile(userId, profileId);
                download.isVerimatrixUser = false;
            }
        }
        return changed;
    }

    /**
     * Accepts null. Re-applies the user to every stored file, and persists and notifies only if
     * some file changed.
     */
    public void updateUser(User user) {
        mUserRef.set(user);
        checkUserForAllFiles();
    }

    /**
     * Unlike updateUser, a null user is ignored here. Otherwise a purchase refresh for all files
     * is started on a worker.
     */
    public void notifySubscriptionUpdated(User user) {
        if (user == null) return;
        mUserRef.set(user);
        updatePurchasesForAllFiles();
    }

    /**
     * True only when the file's expired state changed at the current time. The check itself is
     * delegated to OfflineFile.checkExpiredChanged.
     */
    private boolean checkFileIsExpiredChanged(OfflineFile download) {
        return download != null && download.checkExpiredChanged(getTime());
    }


    /**
     * A subscription-managed file is marked gone when best_watch_before is missing or more than 24
     * hours in the past; other files are never gone. For example, with a date that parses to T ms,
     * time T + 23h gives not gone and T + 25h gives gone. Returns whether the flag flipped.
     */
    private boolean checkContentIsGoneChanged(OfflineFile offlineFile) {
        boolean changed = false;
        if (offlineFile != null) {
            final long time = getTime();
            Assert.assertTrue("Current time must be > 0", time > 0);

            final boolean wasContentGone = offlineFile.isContentGone;
            final boolean isContentGone;
            if (offlineFile.isManagedBySubscription()) {
                final long finishTimestamp = offlineFile.best_watch_before != null ?
                        DateUtils.getTimestamp(DateUtils.parseShortIviDate(offlineFile.best_watch_before)) : -1;
                if (finishTimestamp < 0 || time > (finishTimestamp + 86400000L/*24h to msec*/)) {
                    isContentGone = true;
                } else {
                    isContentGone = false;
                }
            } else {
                isContentGone = false;
            }

            offlineFile.isContentGone = isContentGone;
            changed = (wasContentGone != isContentGone);
        }
        return changed;
    }

    /**
     * Re-checks every file, persists those whose flags flipped, and notifies once. Because of the
     * ||, a file's gone check runs only when its expiry state did not change in this pass.
     */
    private void checkExpiredOrGoneAll() {
        boolean notify = false;
        for (OfflineFile file : mFiles.values()) {
            if (checkFileIsExpiredChanged(file) || checkContentIsGoneChanged(file)) {
                putOrUpdateFile(file);
                notify = true;
            }
        }
        if (notify) {
            notifyCatalogChanged();
        }
    }

    /**
     * Loads every stored file into the map without clearing entries already present. Call this
     * before any change is queued: the writer passes mDatabase to each write task, and mDatabase
     * is null until init runs.
     */
    public void init(Context context) {
        mDatabase = DatabaseStorageSqliteImpl.getOfflineInstance(context);
        List<OfflineFile> offlineFiles = (List<OfflineFile>) mDatabase.doReadOperations(new ReadAllOfflineFilesOperation());
        if (CollectionUtils.notEmpty(offlineFiles)) {
            for (OfflineFile offlineFile : offlineFiles) {
                Assert.assertNotNull(offlineFile.localRpcContext);
                mFiles.put(offlineFile.getKey(), offlineFile);
                if (offlineFile.getSelectedLocalizationFile() == null && offlineFile.isDownloaded) {
                    Assert.fail("offline file is downloaded but not have mediafile " + offlineFile);
                }
            }
        }
    }

    public boolean isOfflineFilesPresent() {
        return !mFiles.isEmpty();
    }

    public boolean isExist(String key) {
        return mFiles.containsKey(key);
    }

    /**
     * Requests any missing watch history and rating asynchronously, gives the file a user, then
     * stores and queues it; the later callbacks update the stored copy by key. The user must be
     * applied before putOrUpdateFile, which asserts that the file has one.
     */
    public void putOrUpdateAndLoadFullInfo(OfflineFile offlineFile, boolean needNotify) {
        Assert.assertNotNull(offlineFile);
        if (offlineFile != null) {
            Assert.assertNotNull(offlineFile.localRpcContext);
        }
        checkHistory(offlineFile);
        checkRating(offlineFile);
        applyFileUser(offlineFile);
        putOrUpdateFile(offlineFile);
        if (needNotify) {
            notifyCatalogChanged();
        }
    }

    public void remove(String key) {
        removeInner(key);
    }

    /**
     * Notifies only when something changed. options must be non-null whenever the file and user
     * exist, since the inner method reads its purchases.
     */
    public void updateProductOptions(String key, ProductOptions options) {
        boolean isChanged = updateProductOptionsInner(key, options);
        if (isChanged) {
            notifyCatalogChanged();
        }
    }

    /**
     * Batch form: the same steps for each file, then a single notification at the end, even for an
     * empty list.
     */
    public void putOrUpdateAndLoadFullInfo(List<OfflineFile> offlineFiles) {
        for (OfflineFile offlineFile : offlineFiles) {
            checkHistory(offlineFile);
            checkRating(offlineFile);
            applyFileUser(offlineFile);
            putOrUpdateFile(offlineFile);
        }
        notifyCatalogChanged();
    }

    /**
     * Ignores a file that is no longer in the catalog, so a late status report cannot bring back a
     * removed download. The list form below has no such check.
     */
    public void updateDownloadStatus(OfflineFile offlineFile, boolean needNotify) {
        Assert.assertNotNull(offlineFile);
        final OfflineFile localOfflineFile = get(offlineFile.getKey());
        if (localOfflineFile == null) {
            L.l4("file already gone", offlineFile.getKey());
            return;
        }
        applyFileUser(offlineFile);
        putOrUpdateFile(offlineFile);
        if (needNotify) {
            notifyCatalogChanged();
        }
    }

    public void updateDownloadStatus(List<OfflineFile> offlineFiles) {
        for (OfflineFile offlineFile : offlineFiles) {
            applyFileUser(offlineFile);
            putOrUpdateFile(offlineFile);
        }
        notifyCatalogChanged();
    }

    /**
     * Removes each key and notifies once, and only if at least one key was present.
     */
    public void remove(Collection<String> files) {
        if (CollectionUtils.notEmpty(files)) {
            boolean changed = false;
            for (String file : files) {
                changed |= removeFile(file);
            }
            if (changed) {
                notifyCatalogChanged();
            }
        }
    }

    /**
     * This refresh and the three that follow are posted to a worker, because each run method
     * blocks while it handles the files one by one.
     */
    public void updateLicenses() {
        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                runLicenseUpdate();
            }
        }, true);
    }

    public void updatePurchasesForAllFiles() {
        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                runPurchaseUpdate();
            }
        }, true);
    }

    public void updateContentInfoForAllFiles() {
        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                runContentInfoUpdate();
            }
        }, true);
    }

    public void updateHistoryForAllFiles() {
        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                runHistoryUpdate();
            }
        }, true);
    }

    /**
     * Asks for history only when the file has none locally. FileWatchCallback routes the answer to
     * onHistoryChecked.
     */
    private void checkHistory(OfflineFile file) {
        Assert.assertNotNull(file);
        if (mHistoryChecker != null && file != null && ArrayUtils.isEmpty(file.watchHistories)) {
            mHistoryChecker.checkHistory(file.id, new FileWatchCallback(this, file));
        }
    }

    /**
     * The empty ContentRatingData set before the request marks the file as already requested, so
     * later calls don't ask again. A video is looked up by its own id, anything else by its
     * compilation id.
     */
    private void checkRating(OfflineFile file) {
        Assert.assertNotNull(file);
        if (mContentRatingDataChecker != null && file != null && file.contentRatingData == null) {
            file.contentRatingData = new ContentRatingData();
            mContentRatingDataChecker.checkContentRatingData(file.isVideo ? file.id : file.compilation, file.isVideo, new FileWatchCallback(this, file));
        }
    }

    private void checkUserForAllFiles() {
        boolean changed = false;
        for (OfflineFile file : mFiles.values()) {
            boolean changedFile = applyFileUser(file);
            if (changedFile) {
                putOrUpdateFile(file);
            }
            changed |= changedFile;
        }
        if (changed) {
            notifyCatalogChanged();
        }
    }

    /**
     * Uses server time when a provider is set, and the device clock otherwise.
     */
    private long getTime() {
        return mTimeProvider == null ? System.currentTimeMillis() : mTimeProvider.getServerTime();
    }

    /**
     * A null answer leaves the file unchanged, and no listener is notified from here.
     */
    void onHistoryChecked(OfflineFile file, VideoWatchtime watchTime, long profileId) {
        if (watchTime != null) {
            updateHistoryInner(file.getKey(), watchTime, profileId);
        }
    }

    /**
     * The answer replaces the placeholder set by checkRating and is persisted, but listeners are
     * not notified.
     */
    void onRatingChecked(OfflineFile file, ContentRatingData data) {
        updateContentRatingDataInner(file.getKey(), data);
    }

    public int getAllFilesCount() {
        return mFiles.size();
    }

    /**
     * Refreshes the expiry and gone flags on all files first, then collects the files whose
     * compilation and season both match, in map order.
     */
    public List<OfflineFile> getAllEpisodesFromSeason(int movieId, int seasonId) {
        checkExpiredOrGoneAll();
        final Collection<OfflineFile> values = mFiles.values();
        List<OfflineFile> episodes;
        if (values == null) {
            episodes = new ArrayList<>(0);
        } else {
            final int size = values.size();
            episodes = new ArrayList<>(size);

            for (OfflineFile v : values) {
                if (matchesSeason(movieId, seasonId, v)) {
                    episodes.add(v);
                }
            }
        }
        return episodes;
    }

    private static boolean matchesSeason(int movieId, int seasonId, OfflineFile value) {
        return value.compilation == movieId && value.season == seasonId;
    }

    /**
     * Queues a delete for every file; ConcurrentHashMap allows removal during this loop. Listeners
     * are notified even when the catalog was already empty.
     */
    public void removeAll() {
        L.l1();
        for (OfflineFile file : mFiles.values()) {
            removeFile(file.getKey());
        }
        notifyCatalogChanged();
    }

    /**
     * For TVOD content, the first play starts a 48-hour window. With firstPlayTime 1,000,000 ms,
     * the finish time is 1,000,000 + 172,800,000 = 173,800,000 ms, stored on the file and on its
     * purchase if there is one. Later plays keep firstPlayTime, so the window is never extended.
     * user must be non-null, because its active profile receives the watch time.
     */
    public void notifyOfflineFilePlayed(String key, int time, User user) {
        final OfflineFile offlineFile = get(key);
        if (offlineFile != null) {
            final long currentTimeStamp = getTime();
            Assert.assertTrue("Current time must be > 0", currentTimeStamp > 0);

            if (ContentPaidType.hasTvod(offlineFile.content_paid_types) && offlineFile.firstPlayTime == 0) {
                offlineFile.firstPlayTime = currentTimeStamp;
                final long finishTime = offlineFile.firstPlayTime + (48L * 60 * 60 * 1000);

                Assert.assertTrue("Finish time must be > 0", finishTime > 0);
                final IviPurchase purchase = offlineFile.getPurchase();
                if (purchase != null) {
                    purchase.finish_time = finishTime;
                }
                offlineFile.finishTime = finishTime;
                checkFileIsExpiredChanged(offlineFile);
            }
            checkContentIsGoneChanged(offlineFile);

            offlineFile.updateWatchTimeForProfile(time, user.getActiveProfileId());
            putOrUpdateFile(offlineFile);
            notifyCatalogChanged();
        }
    }

    /**
     * Refreshes the expired and gone flags on the returned object in memory only; nothing is
     * queued for the database. Returns null for an unknown key.
     */
    public OfflineFile get(String key) {
        final OfflineFile offlineFile = mFiles.get(key);
        checkFileIsExpiredChanged(offlineFile);
        checkContentIsGoneChanged(offlineFile);
        return offlineFile;
    }

    public void addChangesListener(ChangesListener listener) {
        mChangesListeners.add(listener);
    }

    /**
     * Lets the writer thread skip its 5-second batching wait. Each call adds one permit, so
     * several calls let several later batches skip the wait.
     */
    public void forceDbWrite() {
        mBatchAwaitSemaphore.release();
    }


    public void removeChangesListener(ChangesListener listener) {
        mChangesListeners.remove(listener);
    }

    public void setTimeProvider(ServerTimeProvider timeProvider) {
        mTimeProvider = timeProvider;
    }

    public void setPurchaseChecker(PurchaseChecker purchaseChecker) {
        mPurchaseChecker = purchaseChecker;
    }

    public void setContentInfoChecker(ContentInfoChecker contentInfoChecker) {
        mContentInfoChecker = contentInfoChecker;
    }

    public void setHistoryChecker(HistoryChecker historyChecker) {
        mHistoryChecker = historyChecker;
    }

    public void setContentRatingDataChecker(ContentRatingDataChecker contentRatingDataChecker) {
        mContentRatingDataChecker = contentRatingDataChecker;
    }

    public void setDrmLicenseUpdater(DrmLicenseUpdater drmLicenseUpdater) {
        mDrmLicenseUpdater = drmLicenseUpdater;
    }

    /**
     * Listeners run on the calling thread, which may be a worker or a checker callback.
     */
    private void notifyCatalogChanged() {
        for (final ChangesListener changesListener : mChangesListeners) {
            changesListener.onChanged();
        }
    }

    /**
     * The single path for storing a file: it updates the map and queues a write. The file must
     * already have a user, as asserted here.
     */
    private void putOrUpdateFile(OfflineFile offlineFile) {
        Assert.assertNotNull(offlineFile);
        OfflineUtils.assertHasUser(offlineFile);
        mFiles.put(offlineFile.getKey(), offlineFile);
        mFilesQueue.add(new UpdateInfo(offlineFile, offlineFile.getKey(), false));
    }

    /**
     * Queues a delete entry (null file, delete flag true) only for a key that was present, and
     * reports whether it was, so callers notify only on real removals.
     */
    private boolean removeFile(String key) {
        L.l1("key: " + key);
        final OfflineFile offlineFile = mFiles.remove(key);

        if (offlineFile != null) {
            mFilesQueue.add(new UpdateInfo(null, key, true));
            return true;
        }
        return false;
    }

    private void removeInner(String key) {
        L.l1("key: " + key);
        boolean changed = removeFile(key);
        if (changed) {
            notifyCatalogChanged();
        }
    }

    /**
     * Sets restrictType to 0 when unavailable and to 1 otherwise, then persists. Returns true
     * whenever the file exists, even if the value did not change.
     */
    private boolean updateAvailabilityInner(String key, boolean isUnavailable) {
        L.l4("key: " + key);
        final OfflineFile offlineFile = get(key);
        if (offlineFile != null) {
            offlineFile.restrictType = isUnavailable ? 0 : 1;
            putOrUpdateFile(offlineFile);
            return true;
        }
        return false;
    }

    /**
     * A null newValue is always stored and counts as a change, because the equality test runs only
     * for non-null values. An equal non-null value returns false without writing anything.
     */
    private boolean updateBestWatchBeforeInner(String key, String newValue) {
        L.l4("key: " + key);
        final OfflineFile offlineFile = get(key);
        if (offlineFile == null || (newValue != null && newValue.equals(offlineFile.best_watch_before))) {
            return false;
        }
        offlineFile.best_watch_before = newValue;
        putOrUpdateFile(offlineFile);
        return true;
    }

    private void updateContentRatingDataInner(String key, ContentRatingData contentRatingData) {
        L.l4("key: " + key);
        final OfflineFile offlineFile = get(key);
        if (offlineFile != null) {
            offlineFile.contentRatingData = contentRatingData;
            putOrUpdateFile(offlineFile);
        }
    }

    /**
     * Without a server record (null or id 0), the position falls back to this profile's local
     * history entry. It is 0 if this profile has no entry, or lastPlayedSec if there is no history
     * at all; the result counts as changed when it differs from lastPlayedSec. With a record, a
     * finished video is stored as position 0, so watch_time 300 with finished set gives 0. On
     * change, the file is persisted first and its flags are then refreshed in memory only.
     */
    private boolean updateHistoryInner(String key, VideoWatchtime videoWatchtime, long profileId) {
        L.l4("key: " + key);
        final OfflineFile offlineFile = get(key);
        if (offlineFile != null) {
            boolean changed;
            if (videoWatchtime == null || videoWatchtime.id == 0) {
                final int lastPlayedSec = offlineFile.lastPlayedSec;
                int watchTimeSec = 0;
                if (ArrayUtils.isEmpty(offlineFile.watchHistories)) {
                    watchTimeSec = offlineFile.lastPlayedSec;
                } else {
                    for (WatchHistory watchHistory : offlineFile.watchHistories) {
                        if (watchHistory.profileId == profileId) {
                            watchTimeSec = watchHistory.watchTime;
                            break;
                        }
                    }
                }
                offlineFile.lastPlayedSec = watchTimeSec;
                changed = lastPlayedSec != watchTimeSec;
            } else {
                final int value = videoWatchtime.finished ? 0 : videoWatchtime.watch_time;
                changed = offlineFile.updateWatchTimeForProfile(value, profileId);
            }

            if (changed) {
                putOrUpdateFile(offlineFile);
                checkFileIsExpiredChanged(offlineFile);
                checkContentIsGoneChanged(offlineFile);
                return true;
            }
        }
        return false;
    }

    /**
     * An answer with neither purchases nor purchase options does not replace known purchases of a
     * file owned by the current user, matched by master uid or active profile id. Otherwise the
     * new options replace the old ones, the update time and user are recorded, and finishTime
     * becomes the first purchase's finish_time, or 0 if there is none. The file is persisted when
     * its expired state flips or its finish time moved.
     */
    private boolean updateProductOptionsInner(final String key, ProductOptions productOptions) {
        final OfflineFile offlineFile = get(key);
        L.l4("key: " + key);
        final User user = mUserRef.get();
        if (offlineFile == null || user == null) return false;

        boolean changed = false;

        long checkUserId = user.master_uid;
        if (offlineFile.productOptions != null && !ArrayUtils.isEmpty(offlineFile.productOptions.purchases)
                && (ArrayUtils.isEmpty(productOptions.purchases) && ArrayUtils.isEmpty(productOptions.purchase_options))
                && (checkUserId == offlineFile.userId || user.getActiveProfileId() == offlineFile.userId)) {
            return false;
        }

        final long currentTimeMillis = getTime();
        long newFinishTime;
        long oldFinishTime = offlineFile.finishTime;
        offlineFile.productOptions = productOptions;
        offlineFile.updatePurchaseTs = currentTimeMillis;
        offlineFile.updatePurchaseUserId = checkUserId;

        newFinishTime = 0;
        final IviPurchase iviPurchase = ArrayUtils.first(productOptions.purchases);
        if (iviPurchase != null) {
            newFinishTime = iviPurchase.finish_time;
        }
        Assert.assertTrue("Current time must be > 0", currentTimeMillis > 0);

        offlineFile.finishTime = newFinishTime;

        if (offlineFile.checkExpiredChanged(currentTimeMillis) || oldFinishTime != offlineFile.finishTime) {
            changed = true;
            putOrUpdateFile(offlineFile);
        }
        return changed;
    }

    /**
     * The latch is counted down whether or not anything changed, so runPurchaseUpdate can move on
     * to the next file.
     */
    void onProductOptionsUpdated(OfflineFile download, CountDownLatch countDownLatch, ProductOptions productOptions) {
        final String key = download.getKey();
        if (productOptions != null && isExist(key)
                && updateProductOptionsInner(key, productOptions)) {
            checkFileIsExpiredChanged(download);
            checkContentIsGoneChanged(download);
            notifyCatalogChanged();
        }
        countDownLatch.countDown();
    }

    /**
     * Without a user, only the expiry and gone flags are refreshed. Otherwise each file gets one
     * purchase request, and the loop waits with no timeout until the callback counts the latch
     * down. If the user is cleared midway, the remaining files are skipped, and a null checker
     * ends the loop. The flags are refreshed at the end.
     */
    private void runPurchaseUpdate() {
        L.l1(String.format("offlineCatalogue: updatePurchasesForAllFiles. mFiles.size(): %d", mFiles.size()));
        final User user = mUserRef.get();
        if (user == null) {
            checkExpiredOrGoneAll();
            return;
        }

        for (OfflineFile file : mFiles.values()) {
            if (mUserRef.get() == null) continue;
            final PurchaseChecker purchaseChecker = mPurchaseChecker;
            if (purchaseChecker == null) break;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            purchaseChecker.checkPurchase(file.id, new CatalogUpdateCallback(this, file, countDownLatch));
            try {
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
        }

        checkExpiredOrGoneAll();
    }

    /**
     * Because updateAvailabilityInner returns true for any existing file, listeners are notified
     * for every stored file that receives content info.
     */
    void onContentInfoUpdated(OfflineFile file, CountDownLatch countDownLatch, IContent iContent) {
        final String key = file.getKey();
        if (iContent != null && isExist(key)) {
            final boolean isUnavailableChanged = updateAvailabilityInner(key, iContent.isUnavailableOnCurrentSubsite());
            final boolean isBestWatchBeforeChanged = updateBestWatchBeforeInner(key, iContent.getBestWatchBefore());
            if (isUnavailableChanged || isBestWatchBeforeChanged) {
                notifyCatalogChanged();
            }
        }
        countDownLatch.countDown();
    }

    /**
     * Only downloaded files are checked. A file is skipped when its restrictType is not -1, it is
     * not gone and it has a best_watch_before date. Requests go out one at a time, as in
     * runPurchaseUpdate.
     */
    private void runContentInfoUpdate() {
        L.l1("offlineCatalogue: updateContentInfoForAllFiles");
        for (OfflineFile file : mFiles.values()) {
            if (!file.isDownloaded) continue;
            final ContentInfoChecker contentInfoChecker = mContentInfoChecker;
            if (contentInfoChecker == null) break;
            if (file.restrictType != -1 && !file.isContentGone && file.best_watch_before != null) continue;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            contentInfoChecker.checkContentInfo(file, new CatalogUpdateCallback(this, file, countDownLatch));
            try {
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Follows the same latch contract as onProductOptionsUpdated.
     */
    void onHistoryUpdated(OfflineFile file, CountDownLatch countDownLatch, VideoWatchtime videoWatchtime, long profileId) {
        final String key = file.getKey();
        if (videoWatchtime != null && isExist(key)
                && updateHistoryInner(key, videoWatchtime, profileId)) {
            notifyCatalogChanged();
        }
        countDownLatch.countDown();
    }

    /**
     * While any OfflineWatchHistoryAction persist task is stored, no file is refreshed, so local
     * positions still waiting to be sent are not replaced by server values. When there is no task
     * storage, the refresh goes ahead.
     */
    private void runHistoryUpdate() {
        L.l1("offlineCatalogue: updateHistoryForAllFiles");
        boolean canUpdate = true;
        final DatabaseStorageSqliteImpl storage = PersistTasksManager.storage;
        Collection<?> actions = storage != null
                ? (Collection<?>) storage.doReadOperations(new ReadPersistTaskOfTypeOperation(OfflineWatchHistoryAction.class.getName()))
                : null;
        if (actions != null && !actions.isEmpty()) {
            canUpdate = false;
        }
        for (OfflineFile file : mFiles.values()) {
            if (!file.isDownloaded) continue;
            final HistoryChecker historyChecker = mHistoryChecker;
            if (historyChecker == null || !canUpdate) break;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            historyChecker.checkHistory(file.id, new CatalogUpdateCallback(this, file, countDownLatch));
            try {
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Only downloaded files whose license is at least an hour old are renewed. With
     * license_timestamp 1,000,000 ms and time 2,800,000 ms, the age is 1,800,000 < 3,600,000, so
     * the file is skipped. The callback persists each renewed file without notifying listeners.
     */
    private void runLicenseUpdate() {
        L.l1("offlineCatalogue: updateLicenses");
        for (OfflineFile file : mFiles.values()) {
            if (!file.isDownloaded) continue;
            if ((getTime() - file.license_timestamp) < 3600000L) continue;
            final DrmLicenseUpdater drmLicenseUpdater = mDrmLicenseUpdater;
            if (drmLicenseUpdater == null) break;
            drmLicenseUpdater.updateSync(Collections.singleton(file), updatedFile -> putOrUpdateFile(updatedFile));
        }
    }

    /**
     * Returns a copy, so callers cannot change the map through it; the flags are refreshed first.
     */
    public List<OfflineFile> getAllOfflineFiles() {
        checkExpiredOrGoneAll();
        return new ArrayList<>(mFiles.values());
    }

    public List<String> getAllKeys() {
        return new ArrayList<>(mFiles.keySet());
    }

    /**
     * The offline files of the given contents, in their order: a purchased season gives all its
     * downloaded episodes (one null slot when it has none), any other content its own file (null
     * when it is not downloaded), and a null content slot a null file. Null contents give every
     * file, newest first. The child profile's filter is left to the caller
     * (OfflineFilesInteractor.filterKidsDownloads).
     */
    public OfflineFile[] getFilesByContent(IContent[] contents, boolean isActiveProfileChild) {
        if (contents == null) {
            final List<OfflineFile> all = getAllOfflineFiles();
            Collections.sort(all, OfflineUtils.TIMESTAMP_COMPARATOR);
            return ArrayUtils.toArray(OfflineFile.class, all);
        }
        final List<OfflineFile> files = new ArrayList<>();
        for (IContent content : contents) {
            if (content instanceof PurchasedSeason) {
                final List<OfflineFile> episodes = getAllEpisodesFromSeason(-1, ((PurchasedSeason) content).season);
                if (CollectionUtils.notEmpty(episodes)) {
                    files.addAll(episodes);
                } else {
                    files.add(null);
                }
            } else {
                // Looks the file up by the content's key through get, so its flags are fresh.
                files.add(content == null ? null : get(OfflineFile.getKey(content)));
            }
        }
        return ArrayUtils.toArray(OfflineFile.class, files);
    }

    /**
     * Where the files of each content begin in what getFilesByContent gave for them: a film, then
     * a season with 3 episodes, then a film give [0, 1, 4]. Null contents give no indexes.
     */
    public int[] mapToContentFileIndexes(OfflineFile[] files, IContent[] contents) {
        final int[] indexes = new int[contents == null ? 0 : contents.length];
        int next = 0;
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = next;
            if (contents[i] instanceof PurchasedSeason) {
                final int season = ((PurchasedSeason) contents[i]).season;
                int count = 0;
                // Counts the run of non-null files of this season starting at the current
                // position. A season with no downloads occupies one null slot, so a count of 0
                // still advances next by 1.
                while (next + count < files.length && files[next + count] != null && files[next + count].season == season) {
                    count++;
                }
                next += Math.max(count, 1);
            } else {
                next++;
            }
        }
        return indexes;
    }
}
