/*
 * Downloads a DASH title as three child file downloads: first the manifest, then the media of one
 * audio and one video representation. Each child reports back to this parent through onCompleted,
 * onProgress and onFailed. Once the manifest arrives it is read from disk, decrypted with the key
 * and IV from shared preferences when both exist, and parsed for the two media urls. An offline
 * Widevine license is then fetched and stored in the same preferences under the content id. Three
 * "not downloaded" flags are the shared state: getTask hands out whatever is still pending,
 * hasTask reports whether anything is, and each finished media file's name is written back into
 * the stored manifest.
 */
package ru.valvonex.framework.model.download;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.download.downloadmanager.DownloadTask;
import ru.valvonex.framework.download.downloadmanager.DownloadTaskPool;
import ru.valvonex.framework.download.downloadmanager.FileDownloadTask;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.tools.CipherUtils;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FasterByteArrayInputStream;
import ru.valvonex.utils.StorageUtils;

/**
 * Parent task whose own key prefixes the keys of its children, which are told apart by the
 * suffixes _manifest, _video and _audio.
 */
public final class DashDownloadTask extends DownloadTask {

    /** The license server used when the key request carries no url of its own; none by default. */
    public static String sLicenseServerUrl;

    private final int mContentId;
    private final int mAppVersion;
    private final String mSession;
    private final String mDrmAssetId;
    /**
     * Supplies the manifest key and IV, and receives the downloaded license bytes keyed by content
     * id.
     */
    private final SharedPreferences mCryptoSharedPreference;
    /**
     * Null when no preferences were given; readManifestFromDisk then reads the manifest without
     * decrypting it.
     */
    private final byte[] mSecretKey;
    private final byte[] mIvKey;

    /**
     * Generated once from the child keys, so the same task key always maps to the same three
     * files.
     */
    private final String mManifestPath;
    private final String mVideoPath;
    private final String mAudioPath;

    /**
     * Cleared by onCompleted as each child finishes and all set back to true by onFailed, so a
     * retry starts again from the manifest.
     */
    private boolean mManifestNotDownloaded = true;
    private boolean mAudioNotDownloaded = true;
    private boolean mVideoNotDownloaded = true;

    /**
     * Limits the free-space check in onProgress to one run per attempt; onFailed re-arms it.
     */
    private boolean mFreeSpaceNotChecked = true;

    /**
     * Null until the manifest child completes, and either may stay null if the manifest has no set
     * of that track type.
     */
    private String mAudioUrl = null;
    private String mVideoUrl = null;
    /**
     * Taken from the child tasks; 0 means not yet known, which getSizeInBytes and the share
     * calculations treat as a special case.
     */
    private long mAudioSizeInBytes = 0;
    private long mVideoSizeInBytes = 0;
    /**
     * Each holds that track's contribution to overall percent, already scaled by its byte share.
     */
    private int mAudioProgress = 0;
    private int mVideoProgress = 0;

    public DashDownloadTask(String key, String url, int contentId, int appVersion, String session, String drmAssetId, SharedPreferences cryptoSharedPreference) {
        // The base class gets a null path; getPath is overridden to return the manifest path
        // instead.
        super(key, url, null, DownloadManager.getInstance().isGeneratedPathOnSdCard(), false);
        mContentId = contentId;
        mAppVersion = appVersion;
        mSession = session;
        mDrmAssetId = drmAssetId;

        mCryptoSharedPreference = cryptoSharedPreference;
        if (cryptoSharedPreference != null) {
            mSecretKey = CryptTools.readPrefBytes(cryptoSharedPreference, "CRYPTO_SECRET_KEY");
            mIvKey = CryptTools.readPrefBytes(cryptoSharedPreference, "CRYPTO_IV");
        } else {
            mSecretKey = null;
            mIvKey = null;
        }
        mManifestPath = DownloadManager.getInstance().generatePath(getManifestKey());
        mVideoPath = DownloadManager.getInstance().generatePath(getVideoKey());
        mAudioPath = DownloadManager.getInstance().generatePath(getAudioKey());
    }

    /**
     * Receives completion from each child, and from getTask with this task itself for a local
     * media file; the child is recognised only by its key suffix.
     */
    @Override
    public final void onCompleted(IDownloadTask task) {
        final String taskKey = task.getKey();
        try {
            if (task.getKey().endsWith("_manifest")) {
                // Parses against the original url, so relative base urls in the manifest resolve
                // against it.
                final DashManifest dashManifest = readManifestFromDisk(mManifestPath, mUrl, mSecretKey, mIvKey);
                String[] reps = readUrls(dashManifest);
                mAudioUrl = reps[0];
                mVideoUrl = reps[1];
                if (mAudioPath.startsWith("file:///") || mVideoPath.startsWith("file:///")) {
                    onFailed(this, DownloadErrorType.RESUME_TASK_ERROR);
                    return;
                }
                // The license is fetched before the manifest is marked done, so a DRM error falls
                // into the catch and the whole download restarts from the manifest.
                updateLicense(mContentId, mAppVersion, mSession, mDrmAssetId, mCryptoSharedPreference, dashManifest);
                mManifestNotDownloaded = false;
            } else if (taskKey.endsWith("_audio")) {
                mAudioNotDownloaded = false;
                mAudioSizeInBytes = task.getSizeInBytes();
                reCalculateAudioProgress(100);
                // Points the stored manifest at the downloaded audio file's local name; the video
                // branch does the same for its file.
                rewriteManifest("audio_0.mp4", new File(mAudioPath));
            } else if (taskKey.endsWith("_video")) {
                mVideoNotDownloaded = false;
                mVideoSizeInBytes = task.getSizeInBytes();
                reCalculateVideoProgress(100);
                rewriteManifest("video_0.mp4", new File(mVideoPath));
            }
        } catch (Throwable error) {
            // Any error, including parse and DRM errors, is mapped to a download error type and
            // fails the parent, which cancels all three children.
            onFailed(this, DownloadManager.getDownloadErrorType(error));
            return;
        }
        // While any part is pending the parent is queued again so getTask can hand out the next
        // children; once all three are done the base class completes.
        if (hasTask()) {
            DownloadManager.getInstance().load(this);
        } else {
            super.onCompleted(this);
        }
    }

    @Override
    public final void onProgress(IDownloadTask task) {
        if (task.getKey().endsWith("_audio")) {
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
        // Runs once both sizes are known. Example: a 200 MB total at 30 % needs 200 * 70 / 100 =
        // 140 MB, so 140 MB free or less fails the download.
        if (mFreeSpaceNotChecked && getSizeInBytes() != 0 && mManifestPath != null) {
            final long needFreeSize = (long) (getSizeInBytes() * (100D - getProgress()) / 100D);
            if (StorageUtils.getFreeMemorySizeBytes(new File(mManifestPath)) <= needFreeSize) {
                onFailed(this, DownloadErrorType.OUT_OF_FREE_SPACE_ERROR);
            }
            mFreeSpaceNotChecked = false;
        }
        super.onProgress(this);
    }

    @Override
    public final void onFailed(IDownloadTask task, DownloadErrorType downloadErrorType) {
        // Cancels all three children by key, whichever one failed, and resets every flag so the
        // next run fetches manifest, video and audio again.
        DownloadManager.cancelTask(getManifestKey());
        DownloadManager.cancelTask(getVideoKey());
        DownloadManager.cancelTask(getAudioKey());
        mManifestNotDownloaded = true;
        mVideoNotDownloaded = true;
        mAudioNotDownloaded = true;
        mFreeSpaceNotChecked = true;
        super.onFailed(this, downloadErrorType);
    }

    @Override
    public final boolean hasTask() {
        return mManifestNotDownloaded || mVideoNotDownloaded || mAudioNotDownloaded;
    }

    /**
     * Returns the manifest task alone first, then video and audio together or whichever is left. A
     * pooled child is reused only when its parent is this task; otherwise a new one is built.
     */
    @Override
    public final FileDownloadTask[] getTask() {
        FileDownloadTask[] res;
        if (mManifestNotDownloaded) {
            String key = getManifestKey();
            FileDownloadTask task = (FileDownloadTask) DownloadTaskPool.INSTANCE.getTask(key);
            if (task == null || !task.hasParentTask() || !task.getParentTask().equals(this)) {
                task = new FileDownloadTask(key, mUrl, mKey, mManifestPath, mIsOnSdCard, true);
            }
            res = new FileDownloadTask[]{task};
        } else {
            Assert.assertNotNull(mVideoUrl);
            Assert.assertNotNull(mAudioUrl);
            if (mVideoPath.startsWith("file:///")) {
                mVideoNotDownloaded = false;
                mVideoSizeInBytes = new File(mVideoUrl).length();
                reCalculateVideoProgress(100);
                onCompleted(this);
                res = null;
            } else if (mAudioPath.startsWith("file:///")) {
                mAudioNotDownloaded = false;
                mAudioSizeInBytes = new File(mAudioUrl).length();
                reCalculateAudioProgress(100);
                onCompleted(this);
                res = null;
            } else {
                String key = getVideoKey();
                FileDownloadTask videoTask = (FileDownloadTask) DownloadTaskPool.INSTANCE.getTask(key);
                if (videoTask == null || !videoTask.hasParentTask() || !videoTask.getParentTask().equals(this)) {
                    videoTask = new FileDownloadTask(key, mVideoUrl, mKey, mVideoPath, mIsOnSdCard, false);
                }
                key = getAudioKey();
                FileDownloadTask audioTask = (FileDownloadTask) DownloadTaskPool.INSTANCE.getTask(key);
                if (audioTask == null || !audioTask.hasParentTask() || !audioTask.getParentTask().equals(this)) {
                    audioTask = new FileDownloadTask(key, mAudioUrl, mKey, mAudioPath, mIsOnSdCard, false);
                }

                // Example: after the video child completes, only the audio task is returned on the
                // next call.
                if (mVideoNotDownloaded && mAudioNotDownloaded) {
                    res = new FileDownloadTask[]{videoTask, audioTask};
                } else if (mVideoNotDownloaded) {
                    res = new FileDownloadTask[]{videoTask};
                } else if (mAudioNotDownloaded) {
                    res = new FileDownloadTask[]{audioTask};
                } else {
                    res = null;
                }
            }
        }
        return res;
    }

    /**
     * Only period 0 is read. The loop overwrites, so the last adaptation set of each type wins,
     * its first representation and that representation's first base url are used, and index 0 is
     * audio and 1 is video.
     */
    private String[] readUrls(DashManifest dashManifest) {
        //noinspection deprecation
        Period period = dashManifest.getPeriod(0);
        Representation audio = null;
        Representation video = null;
        for (AdaptationSet adaptationSet : period.adaptationSets) {
            switch (adaptationSet.type) {
                case C.TRACK_TYPE_AUDIO:
                    audio = adaptationSet.representations.get(0);
                    break;
                case C.TRACK_TYPE_VIDEO:
                    video = adaptationSet.representations.get(0);
                    break;
            }
        }
        return new String[]{(audio == null ? null : audio.baseUrls.get(0).url), (video == null ? null : video.baseUrls.get(0).url)};
    }

    private void reCalculateAudioProgress(int audioProgress) {
        long allSize = mAudioSizeInBytes + mVideoSizeInBytes;
        //аудио ~5% от общего размера, в процентном отношении это дает:
        double part = 0.05f;
        // Once the video size is known the real byte share replaces the fixed one. Example: audio
        // 10 MB and video 190 MB give 0.05, so audio at 50 % adds 2 after truncation.
        if (mVideoSizeInBytes != 0) {
            part = mAudioSizeInBytes / (double) allSize;
        }
        mAudioProgress = (int) (audioProgress * part);
    }

    private void reCalculateVideoProgress(int videoProgress) {
        long allSize = mAudioSizeInBytes + mVideoSizeInBytes;
        //видео ~95% от общего размера, в процентном отношении это дает:
        double part = 0.95f;
        // Example: with 10 MB audio and 190 MB video the share is 0.95, so video at 50 % adds 47;
        // with audio's 2 the total shows 49, not 50.
        if (mAudioSizeInBytes != 0) {
            part = mVideoSizeInBytes / (double) allSize;
        }
        mVideoProgress = (int) (videoProgress * part);
    }

    @Override
    public final long getSizeInBytes() {
        // Reports 0 until both children have given a size, which keeps the free-space check from
        // running on a partial total.
        if (mAudioSizeInBytes == 0 || mVideoSizeInBytes == 0) {
            return 0;
        }
        return mAudioSizeInBytes + mVideoSizeInBytes;
    }

    @Override
    public final void setSizeInBytes(long totalSize) {
    }

    @Override
    public final void setProgress(int progress) {
    }

    @Override
    public final int getProgress() {
        // The two shares can be computed at different times, e.g. audio finished at the fixed 5
        // and video later scaled to a real 97 % share sum to 102, so the result is capped.
        return Math.min(100, mAudioProgress + mVideoProgress);
    }

    @Override
    public final String getPath() {
        // The manifest path stands for the whole download, since the media files are named from
        // inside it.
        return mManifestPath;
    }

    /**
     * Registers the three child suffixes in the base class's shared KEY_SUFFIXES collection.
     */
    public static void addSuffixKeys() {
        KEY_SUFFIXES.add("_manifest");
        KEY_SUFFIXES.add("_video");
        KEY_SUFFIXES.add("_audio");
    }

    private String getManifestKey() {
        return mKey + "_manifest";
    }

    private String getAudioKey() {
        return mKey + "_audio";
    }

    private String getVideoKey() {
        return mKey + "_video";
    }

    /**
     * Decrypts the stored manifest, replaces every literal occurrence of the given text
     * (String.replace, no pattern matching) with the file's name, then re-encrypts and overwrites
     * the file. Both byte conversions use the platform default charset.
     */
    private void rewriteManifest(CharSequence replaceRegex, File file) throws IOException {
        final byte[] manifestFileContent = CipherUtils.cryptFile(Cipher.DECRYPT_MODE, StorageUtils.readFile(mManifestPath), mSecretKey, mIvKey);
        final String manifestString = new String(manifestFileContent);
        final String fileName = file.getName();
        final String rewrittenManifestString = manifestString.replace(replaceRegex, fileName);
        final byte[] encryptedManifestByteContent = CipherUtils.cryptFile(Cipher.ENCRYPT_MODE, rewrittenManifestString.getBytes(), mSecretKey, mIvKey);
        StorageUtils.createFile(mManifestPath, encryptedManifestByteContent);
    }

    /**
     * Returns null when the file cannot be read; decrypts only when both key and IV are present,
     * and url is the base the parser resolves relative urls against.
     */
    private static DashManifest readManifestFromDisk(String filePath, String url, byte[] secretKey, byte[] ivKey) throws IOException {
        final byte[] byteManifestContent = StorageUtils.readFile(filePath);
        if (byteManifestContent == null) {
            return null;
        } else {
            final byte[] manifestContent = (secretKey == null || ivKey == null) ? byteManifestContent : CipherUtils.cryptFile(Cipher.DECRYPT_MODE, byteManifestContent, secretKey, ivKey);
            return new DashManifestParser().parse(Uri.parse(url), new FasterByteArrayInputStream(manifestContent));
        }
    }

    /**
     * Refreshes a license from an already saved manifest, reading the keys from preferences itself
     * and using the manifest path also as the parser's base url; does nothing when the file cannot
     * be read.
     */
    public static void updateLicense(int contentId, int appVersion, String session, String drmAssetId, SharedPreferences cryptoSharedPreference,
                                     String manifestPath) throws InterruptedException, IOException, DrmSession.DrmSessionException, UnsupportedDrmException {
        final byte[] secretKey = CryptTools.readPrefBytes(cryptoSharedPreference, "CRYPTO_SECRET_KEY");
        final byte[] ivKey = CryptTools.readPrefBytes(cryptoSharedPreference, "CRYPTO_IV");
        DashManifest manifest = readManifestFromDisk(manifestPath, manifestPath, secretKey, ivKey);
        if (manifest != null) {
            updateLicense(contentId, appVersion, session, drmAssetId, cryptoSharedPreference, manifest);
        }
    }

    /**
     * Downloads an offline Widevine license for the manifest's first period and stores the
     * returned key set id in the preferences under the content id, replacing any earlier one.
     */
    private static void updateLicense(final int contentId, final int appVersion, final String session, final String drmAssetId,
                               SharedPreferences cryptoSharedPreference, DashManifest dashManifest)
                                throws InterruptedException, IOException, DrmSession.DrmSessionException, UnsupportedDrmException {
        // Identifies the content and client to the license server; as a HashMap it gives no fixed
        // order to the query parameters.
        final Map<String, String> drmQueryParameters = new HashMap<String, String>() {{
            put("content_id", String.valueOf(contentId));
            put("app_version", Integer.toString(appVersion));
            put("session", session);
            put("asset", drmAssetId);
        }};
        // The key request's own url comes first; sLicenseServerUrl, when set, takes these values as its query.
        String licenseUrl = null;
        if (sLicenseServerUrl != null && !sLicenseServerUrl.isEmpty()) {
            final Uri.Builder builder = Uri.parse(sLicenseServerUrl).buildUpon();
            for (Map.Entry<String, String> param : drmQueryParameters.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            licenseUrl = builder.build().toString();
        }
        // Reads the segment data that loadFormatWithDrmInitData may need; the license request
        // itself goes through the DRM callback.
        DataSource.Factory factory = new DefaultHttpDataSource.Factory().setUserAgent("MovieAndroid");
        final OfflineLicenseHelper offlineLicenseHelper = new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new ExoPlayerAdapter.DashWidevineDrmCallback(licenseUrl)), new DrmSessionEventListener.EventDispatcher());
        final DataSource dataSource = factory.createDataSource();
        // The first video representation, or the first audio one if there is no video; with no
        // DRM data in the manifest it is taken from the initialization segment.
        final Format format = DashUtil.loadFormatWithDrmInitData(dataSource, dashManifest.getPeriod(0));
        // Blocks until the license server answers or the request fails with one of the declared
        // exceptions.
        byte[] config = offlineLicenseHelper.downloadLicense(format);
        CryptTools.writePrefBytes(cryptoSharedPreference, String.valueOf(contentId), config);
    }
}
