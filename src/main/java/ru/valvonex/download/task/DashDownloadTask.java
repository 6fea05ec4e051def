/*
 * Downloads a DASH title as one container task made of three child file downloads: the manifest
 * first, then one video and one audio file. The download manager asks getTask for the next
 * children, and each child reports back through onCompleted. When the manifest arrives,
 * onCompleted parses it to find the first audio and video URLs and starts an offline Widevine
 * license request on a shared pool. After each media file arrives, it rewrites the encrypted
 * manifest to name the saved file. The three "not downloaded" flags drive hasTask and getTask, and
 * onFailed resets them all, while overall progress is a size-weighted sum of the audio and video
 * parts.
 */
package ru.valvonex.download.task;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

import ru.valvonex.download.process.IDownloadsQueue;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.tools.CipherUtils;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FasterByteArrayInputStream;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;

public final class DashDownloadTask extends DownloadTask {

    /**
     * Shared by every instance; license requests are submitted here so onCompleted returns without
     * waiting for the network call.
     */
    private static final ExecutorService DRM_UPDATE_THREADS = ThreadUtils.getUnboundWorkerPool();
    /**
     * Stage flags: each stays true until its child finishes, hasTask is true while any is set, and
     * onFailed sets all back to true.
     */
    private boolean mManifestNotDownloaded = true;
    private boolean mAudioNotDownloaded = true;
    private boolean mVideoNotDownloaded = true;
    /**
     * Checked once per attempt, on the first progress callback where the total size is known;
     * onFailed re-arms it.
     */
    private boolean mFreeSpaceNotChecked = true;

    /**
     * Filled from the parsed manifest in onCompleted; getTask asserts both are non-null before
     * building media tasks.
     */
    private String mAudioUrl = null;
    private String mVideoUrl = null;
    /**
     * Zero means the size is not known yet; the progress weights and getSizeInBytes treat zero as
     * a special case.
     */
    private long mAudioSizeInBytes = 0;
    private long mVideoSizeInBytes = 0;
    /**
     * Each holds its stream's already weighted share of the overall 0..100 progress, so
     * getProgress just adds them.
     */
    private int mAudioProgress = 0;
    private int mVideoProgress = 0;

    final int mContentId;
    final int mAppVersion;
    final String mSession;
    final String mDrmAssetId;
    final SharedPreferences mCryptoSharedPreference;

    private final IFileDownloadProcessHandler mDownloadManager;
    /**
     * Key and IV used to decrypt and re-encrypt the stored manifest; both are null when no
     * preferences were passed.
     */
    private final byte[] mSecretKey;
    private final byte[] mIvKey;

    private final String mManifestPath;
    private final String mVideoPath;
    private final String mAudioPath;

    public DashDownloadTask(String key,
                            String url,
                            String parentTaskKey,
                            int contentId,
                            int appVersion,
                            String session,
                            String drmAssetId,
                            SharedPreferences cryptoSharedPreferences,
                            IFileDownloadProcessHandler downloadManager,
                            DownloadTaskPool downloadTaskPool,
                            IDownloadsQueue downloadsQueue) {
        super(key, url, parentTaskKey, false, false, downloadTaskPool, downloadsQueue);
        mContentId = contentId;
        mAppVersion = appVersion;
        mSession = session;
        mDrmAssetId = drmAssetId;
        mCryptoSharedPreference = cryptoSharedPreferences;
        mDownloadManager = downloadManager;
        if (cryptoSharedPreferences != null) {
            mSecretKey = CryptTools.readPrefBytes(cryptoSharedPreferences, "CRYPTO_SECRET_KEY");
            mIvKey = CryptTools.readPrefBytes(cryptoSharedPreferences, "CRYPTO_IV");
        } else {
            mSecretKey = null;
            mIvKey = null;
        }

        mManifestPath = null;
        mVideoPath = null;
        mAudioPath = null;
    }

    @Override
    public void onCompleted(final IDownloadTask task) {
        final String key = task.getKey();
        try {
            // Children are told apart by the key suffixes produced by getManifestKey, getAudioKey
            // and getVideoKey.
            if (task.getKey().endsWith("_manifest")) {
                Representation video = null;
                Representation audio = null;
                DashManifest manifest = getDashManifest(mManifestPath, mUrl, mSecretKey, mIvKey);
                // Only the first period is read, and only the first representation of each set is
                // kept; a later set of the same type overwrites an earlier one.
                for (AdaptationSet set : manifest.getPeriod(0).adaptationSets) {
                    switch (set.type) {
                        case C.TRACK_TYPE_AUDIO:
                            audio = set.representations.get(0);
                            break;
                        case C.TRACK_TYPE_VIDEO:
                            video = set.representations.get(0);
                            break;
                    }
                }
                // Takes the first base URL only; a missing track leaves its URL null.
                mVideoUrl = video == null ? null : video.baseUrls.get(0).url;
                mAudioUrl = audio == null ? null : audio.baseUrls.get(0).url;

                if (mAudioPath.startsWith("file:///") ||
                        mVideoPath.startsWith("file:///")) {
                    onFailed(this, DownloadErrorType.RESUME_TASK_ERROR);
                    return;
                } else {
                    // Runs on the pool, so exceptions thrown inside the lambda never reach the
                    // catch below, and the manifest stage is marked done without waiting for the
                    // license.
                    DRM_UPDATE_THREADS.submit(() -> Assert.safelyRunTaskChecked(() -> {
                        // The content id string is both a request option and the preference key
                        // under which the license bytes are stored.
                        final String str = String.valueOf(mContentId);
                        final int appVersion = mAppVersion;
                        final String session = mSession;
                        final String assetId = mDrmAssetId;
                        final SharedPreferences prefs = mCryptoSharedPreference;
                        final HashMap<String, String> options = new HashMap<String, String>() {{
                            put("content_id", str);
                            put("app_version", Integer.toString(appVersion));
                            put("session", session);
                            put("asset", assetId);
                        }};
                        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("MovieAndroid");
                        OfflineLicenseHelper<FrameworkMediaCrypto> offlineLicenseHelper = new OfflineLicenseHelper<>(C.WIDEVINE_UUID,
                                FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), new ExoPlayerAdapter.DashWidevineDrmCallback(options));
                        // Loads DRM init data for the first period over HTTP, then requests an
                        // offline license through the Widevine callback that carries the options
                        // map.
                        byte[] license = offlineLicenseHelper.downloadLicense(DashUtil.loadDrmInitData(dataSourceFactory.createDataSource(), manifest.getPeriod(0)));
                        CryptTools.writePrefBytes(prefs, str, license);

                    }));
                    mManifestNotDownloaded = false;
                }
            } else if (key.endsWith("_audio")) {
                mAudioNotDownloaded = false;
                mAudioSizeInBytes = task.getSizeInBytes();
                // Marks the audio stream as complete, weighted by the sizes known at this point.
                reCalculateAudioProgress(100);
                // Replaces the placeholder name in the stored manifest with the downloaded file's
                // name.
                rewriteManifest("audio_0.mp4", new File(mAudioPath));

            } else if (key.endsWith("_video")) {
                mVideoNotDownloaded = false;
                mVideoSizeInBytes = task.getSizeInBytes();
                reCalculateVideoProgress(100);
                rewriteManifest("video_0.mp4", new File(mVideoPath));
            }
        } catch (Throwable e) {
            // Any failure, including a parse or I/O error, is mapped to an error type by the
            // manager and fails the whole container.
            onFailed(this, mDownloadManager.getErrorType(e));
            return;
        }
        // While stages remain, the manager loads this task again, which calls getTask for the next
        // children; otherwise completion is reported upward.
        if (hasTask()) {
            mDownloadManager.load(this);
        } else {
            super.onCompleted(this);
        }
    }

    @Override
    public void onProgress(final IDownloadTask task) {
        if (task.getKey().endsWith("_audio")) {
            // The first non-zero size reported is kept; later callbacks do not replace it.
            if (mAudioSizeInBytes == 0) {
                mAudioSizeInBytes = task.getSizeInBytes();
            }
            reCalculateAudioProgress(task.getProgress());
        }
        if (task.getKey().endsWith("_video")) {
            if (mVideoSizeInBytes == 0) {
                mVideoSizeInBytes = task.getSizeInBytes();
            }
            reCalculateVideoProgress(task.getProgress());
        }
        if (mFreeSpaceNotChecked && getSizeInBytes() != 0 && mManifestPath != null) {
            // Bytes still to fetch, e.g. a total of 1,000,000 at 40% progress gives 600,000.
            long expectedDownloadSize = (long) (getSizeInBytes() * (100.0 - getProgress()) / 100.);
            // Free space equal to the remaining size also fails the download.
            if (StorageUtils.getFreeMemorySizeBytes(new File(mManifestPath)) <= expectedDownloadSize) {
                onFailed(this, DownloadErrorType.OUT_OF_FREE_SPACE_ERROR);
            }
            // Cleared even after a failure, so each attempt runs the check at most once.
            mFreeSpaceNotChecked = false;
        }
        super.onProgress(this);
    }

    @Override
    public void onFailed(IDownloadTask task, DownloadErrorType errorType) {
        if (errorType == DownloadErrorType.GIVE_UP_RETRY_ERROR) {
            Assert.fail("GiveUpRetryError, task key = " + task.getKey());
        }
        // On a network error the children are left as they are; any other error cancels all three
        // by key.
        if (errorType != DownloadErrorType.NETWORK_ERROR) {
            mDownloadManager.cancelTask(getManifestKey());
            mDownloadManager.cancelTask(getVideoKey());
            mDownloadManager.cancelTask(getAudioKey());
        }
        // With every flag reset, the next attempt starts again from the manifest even if media
        // files had finished.
        mFreeSpaceNotChecked = true;
        mManifestNotDownloaded = true;
        mVideoNotDownloaded = true;
        mAudioNotDownloaded = true;
        super.onFailed(this, errorType);
    }

    @Override
    public boolean hasTask() {
        return mManifestNotDownloaded || mVideoNotDownloaded || mAudioNotDownloaded;
    }

    @Override
    public IDownloadTask[] getTask() {
        if (mManifestNotDownloaded) {
            final String manifestKey = getManifestKey();
            FileDownloadTask manifestTask = (FileDownloadTask) mDownloadTaskPool.getTask(manifestKey);
            // A pooled task is reused only when its parent is this container; otherwise a new one
            // is built with this container's key as parent.
            if (manifestTask == null || !manifestTask.hasParentTask() || !manifestTask.getParentTask().equals(this)) {
                manifestTask = new FileDownloadTask(manifestKey, mUrl, mKey, mManifestPath, mIsOnSdCard, true, mDownloadTaskPool, mDownloadsQueue);
            }
            return new IDownloadTask[]{this, manifestTask};
        } else {
            Assert.assertNotNull(mVideoUrl);
            Assert.assertNotNull(mAudioUrl);

            if (mVideoPath.startsWith("file:///")) {
                mVideoNotDownloaded = false;
                mVideoSizeInBytes = new File(mVideoUrl).length();
                reCalculateVideoProgress(100);
                onCompleted(this);
                return null;
            } else if (mAudioPath.startsWith("file:///")) {
                mAudioNotDownloaded = false;
                mAudioSizeInBytes = new File(mAudioUrl).length();
                reCalculateAudioProgress(100);
                onCompleted(this);
                return null;
            }

            FileDownloadTask videoTask, audioTask;
            final String videoKey = getVideoKey();
            videoTask = (FileDownloadTask) mDownloadTaskPool.getTask(videoKey);
            if (videoTask == null || !videoTask.hasParentTask() || !videoTask.getParentTask().equals(this)) {
                videoTask = new FileDownloadTask(videoKey, mVideoUrl, mKey, mVideoPath, mIsOnSdCard, false, mDownloadTaskPool, mDownloadsQueue);
            }
            final String audioKey = getAudioKey();
            audioTask = (FileDownloadTask) mDownloadTaskPool.getTask(audioKey);
            if (audioTask == null || !audioTask.hasParentTask() || !audioTask.getParentTask().equals(this)) {
                audioTask = new FileDownloadTask(audioKey, mAudioUrl, mKey, mAudioPath, mIsOnSdCard, false, mDownloadTaskPool, mDownloadsQueue);
            }
            return onPushQueue(videoTask, audioTask);

        }
    }

    /**
     * Returns only the children still pending, video first, or null when both are done.
     */
    private IDownloadTask[] onPushQueue(final FileDownloadTask videoTask, final FileDownloadTask audioTask) {
        if (mVideoNotDownloaded && mAudioNotDownloaded) {
            return new FileDownloadTask[]{videoTask, audioTask};
        } else if (mVideoNotDownloaded) {
            return new FileDownloadTask[]{videoTask};
        } else if (mAudioNotDownloaded) {
            return new FileDownloadTask[]{audioTask};
        }
        return null;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public void removeChildTasks() {
        // Removes all three children from the pool by their derived keys.
        DownloadTaskPool downloadTaskPool = mDownloadTaskPool;
        downloadTaskPool.removeTask(getManifestKey());
        downloadTaskPool.removeTask(getAudioKey());
        downloadTaskPool.removeTask(getVideoKey());
    }

    /**
     * Audio weight is its share of the combined size, or 5% while the video size is unknown; e.g.
     * audio 20 MB and video 80 MB with the child at 50% gives (int)(50 * 0.2) = 10.
     */
    private void reCalculateAudioProgress(final int progress) {
        long sum = mAudioSizeInBytes + mVideoSizeInBytes;
        final double ratio = mVideoSizeInBytes == 0 ? 0.05f : ((double) mAudioSizeInBytes) / sum;
        mAudioProgress = (int) (progress * ratio);
    }

    /**
     * Video weight mirrors the audio one and defaults to 95% while the audio size is unknown, so
     * the two fallback weights together cover the full range.
     */
    private void reCalculateVideoProgress(final int progress) {
        long sum = mAudioSizeInBytes + mVideoSizeInBytes;
        final double ratio = mAudioSizeInBytes == 0 ? 0.95f : ((double) mVideoSizeInBytes) / sum;
        mVideoProgress = (int) (progress * ratio);
    }

    @Override
    public long getSizeInBytes() {
        // Returns zero until both sizes are known, which keeps the free-space check in onProgress
        // from running on a partial total.
        if (mAudioSizeInBytes == 0 || mVideoSizeInBytes == 0) {
            return 0;
        }
        return mAudioSizeInBytes + mVideoSizeInBytes;
    }

    /**
     * Size and progress are derived from the children, so the setters ignore outside values.
     */
    @Override
    public void setSizeInBytes(long totalSize) {
        // do nothing
    }

    @Override
    public void setProgress(int progress) {
        // do nothing
    }

    @Override
    public int getProgress() {
        // Clamped to 100 because the two weighted parts are computed and truncated independently.
        return Math.min(100, mAudioProgress + mVideoProgress);
    }

    @Override
    public String getPath() {
        return mManifestPath;
    }

    /**
     * Child keys are the parent task key plus a suffix; getSuffixKeys lists the same three
     * suffixes.
     */
    private String getManifestKey() {
        return mParentTaskKey + "_manifest";
    }

    private String getAudioKey() {
        return mParentTaskKey + "_audio";
    }

    private String getVideoKey() {
        return mParentTaskKey + "_video";
    }

    /**
     * Decrypts the whole stored manifest, replaces every occurrence of the placeholder,
     * re-encrypts with the same key and IV, and overwrites the file; bytes are converted with the
     * platform default charset.
     */
    private void rewriteManifest(final CharSequence replacement, final File newRepresentation) throws IOException {
        final byte[] encryptedManifest = StorageUtils.readFile(mManifestPath);
        final byte[] decryptedManifest = CipherUtils.cryptFile(Cipher.DECRYPT_MODE, encryptedManifest, mSecretKey, mIvKey);
        final String updatedManifest = new String(decryptedManifest).replace(replacement, newRepresentation.getName());
        final byte[] encryptedUpdatedManifest = CipherUtils.cryptFile(Cipher.ENCRYPT_MODE, updatedManifest.getBytes(), mSecretKey, mIvKey);
        StorageUtils.createFile(mManifestPath, encryptedUpdatedManifest);
    }

    // Reads the stored manifest, decrypting it when both keys are present
    private static DashManifest getDashManifest(final String manifestPath, final String url,
                                                final byte[] secretKey, final byte[] ivKey) throws IOException {
        final byte[] manifestBytes = StorageUtils.readFile(manifestPath);
        // Returns null when nothing could be read.
        if (manifestBytes == null) {
            return null;
        }
        // Without both key and IV, the stored bytes are parsed as they are.
        final byte[] decryptedManifest = secretKey != null && ivKey != null
                ? CipherUtils.cryptFile(Cipher.DECRYPT_MODE, manifestBytes, secretKey, ivKey)
                : manifestBytes;
        // The URL is the base against which relative URLs in the manifest are resolved.
        return getDashManifest(Uri.parse(url), new FasterByteArrayInputStream(decryptedManifest));
    }

    public static DashManifest getDashManifest(final Uri uri, final InputStream inputStream) throws IOException {
        return new DashManifestParser().parse(uri, inputStream);
    }

    /**
     * Collects the first base URL of the first audio and video representation in the first period,
     * in adaptation set order; on a parse error the trace is printed and the URLs gathered so far
     * are returned.
     */
    public static String[] manifestUrls(final Uri uri, final InputStream manifest) {
        final Collection<String> urls = new ArrayList<>();
        try {
            DashManifest dashManifest = getDashManifest(uri, manifest);
            for (AdaptationSet set : dashManifest.getPeriod(0).adaptationSets) {
                switch (set.type) {
                    case C.TRACK_TYPE_AUDIO:
                        urls.add(set.representations.get(0).baseUrls.get(0).url);
                        break;
                    case C.TRACK_TYPE_VIDEO:
                        urls.add(set.representations.get(0).baseUrls.get(0).url);
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ArrayUtils.toArray(urls);
    }

    public static Set<String> getSuffixKeys() {
        // Builds a new mutable set on each call.
        return new HashSet<>(Arrays.asList("_manifest", "_video", "_audio"));
    }
}
