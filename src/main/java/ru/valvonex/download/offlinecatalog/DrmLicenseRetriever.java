/*
 * Obtains and refreshes offline DRM licenses for downloaded DASH content. A DASH manifest is
 * loaded first, from the encrypted local download cache when possible and otherwise from the
 * network. Its first period supplies the DRM init data from which OfflineLicenseHelper downloads a
 * key set id, which is stored in the crypto shared preferences under the content id.
 * updateLicenseForFile drives this for an already downloaded file: it limits refreshes to one per
 * hour and rebuilds the network URL and the license server URL when needed. updateLicenseForTask
 * retries for a download task and maps the outcome to a DownloadErrorType through
 * failOrFinishTask.
 */
package ru.valvonex.download.offlinecatalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.AesCipherDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import ru.valvonex.constants.StaticConfiguration;
import ru.valvonex.download.VideoLayerGet;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Tracer;

/**
 * Only the instance method updateLicenseForTask uses mContext; every other method is static and
 * takes its Context as a parameter.
 */
@UnstableApi
public class DrmLicenseRetriever {
    public final Context mContext;

    public DrmLicenseRetriever(Context context) {
        mContext = context;
    }

    /**
     * Reads the manifest through a CacheDataSource whose cache reads pass through AES decryption
     * and whose upstream is plain HTTP. Because the write sink is null, nothing fetched over HTTP
     * is written into the cache. If loading throws an IOException, the method returns null when
     * offline; when connected it falls back to a direct fetch through tryGetDashManifest and
     * discards the response code.
     */
    public static DashManifest getDashManifest(Context context, String manifestUrl, String manifestPath, VideoCacheProvider videoCacheProvider) {
        final DashManifest dashManifest;
        // The random suffix gives each call its own key. The same variable is passed to
        // releasePersistentCache in the finally block, so acquire and release stay paired per
        // call.
        final String dashCacheKey = "DrmLicenseRetriever getDashManifest " + manifestPath + " " + Math.random();
        final SimpleCache diskCache = videoCacheProvider.getPersistentCache(manifestPath, dashCacheKey);
        // Cached bytes are decrypted with this key, so it has to be the key the cached files were
        // encrypted with.
        final byte[] cryptoKeyBytes = CryptTools.readPrefBytes(CryptTools.getSharedPreferences(context), "CRYPTO_SECRET_KEY");
        final DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent("MovieAndroid");
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
        final DefaultHttpDataSource httpDataSource = httpDataSourceFactory.createDataSource();
        final FileDataSource fileDataSource = new FileDataSource();
        final AesCipherDataSource aesCipherDataSource = new AesCipherDataSource(cryptoKeyBytes, fileDataSource);
        final CacheDataSource cacheDataSource = new CacheDataSource(
                diskCache,
                httpDataSource,
                aesCipherDataSource,
                /* cacheWriteDataSinkFactory= */ null,
                0, /* eventListener= */
                null);
        try {
            dashManifest = DashUtil.loadManifest(cacheDataSource, Uri.parse(manifestUrl));
        } catch (IOException e) {
            L.e(e);
            if (NetworkUtils.isNetworkConnected(context)) {
                // This fallback bypasses the cache entirely and reads the manifest straight from
                // the network.
                final Pair<DashManifest, Integer> pair = tryGetDashManifest(manifestUrl);
                final DashManifest manifest = pair.first;
                return manifest;
            }
            return null;
        } finally {
            // Runs on every exit from the try block, including both early returns in the catch, so
            // the cache acquired above is released each time.
            videoCacheProvider.releasePersistentCache(manifestPath, dashCacheKey);
        }

        return dashManifest;
    }

    /**
     * Fetches and parses the manifest directly with a 30000 ms timeout. It returns whatever
     * manifest handleConnection produced, paired with the last status code passed to the handler.
     */
    public static Pair<DashManifest, Integer> tryGetDashManifest(String manifestUrl) {
        // A one-element array lets the anonymous handler write the response code back, because
        // captured locals must be effectively final. It stays 0 if the handler is never called
        // with a code.
        final int[] tempResponseCode = new int[1];
        final DashManifest dashManifest = (DashManifest) NetworkUtils.handleConnection(manifestUrl,
                30000L, null, null, null,
                inputStream -> {
                    final Uri uri = Uri.parse(manifestUrl);
                    // The manifest URL is given to the parser as its base URI, so relative segment
                    // URLs resolve against it.
                    return new DashManifestParser().parse(uri, inputStream);
                },
                new NetworkUtils.ResponseHandler() {
                    @Override
                    public void handleResponseCode(int responseCode) {
                        tempResponseCode[0] = responseCode;
                    }

                    @Override
                    public void handleException(Exception e) {
                        Assert.fail("Couldn't get dash manifest from url = " + manifestUrl, e);
                    }
                }, null, false);
        final Integer responseCode = tempResponseCode[0];
        return new Pair<>(dashManifest, responseCode);
    }

    /**
     * Checks connectivity before the key. Offline gives NETWORK_ERROR even when a key exists;
     * online without a key gives LICENSE_LOAD_ERROR; online with a key gives NONE. For example,
     * (true, false) gives NETWORK_ERROR and (false, true) gives LICENSE_LOAD_ERROR.
     */
    public static DownloadErrorType failOrFinishTask(boolean hasKeyBeforeBool, boolean isNetworkConnectedBool) {
        if (!isNetworkConnectedBool) {
            return DownloadErrorType.NETWORK_ERROR;
        } else if (!hasKeyBeforeBool) {
            return DownloadErrorType.LICENSE_LOAD_ERROR;
        } else {
            return DownloadErrorType.NONE;
        }
    }

    /**
     * Downloads a fresh offline license for the manifest's first period and stores its key set id
     * under the content id. It returns true only when a non-empty key was stored. Every failure
     * returns false, except a SocketTimeoutException, which is rethrown as a new
     * SocketTimeoutException with the same message so that callers see the timeout.
     */
    public static boolean updateLicense(Context context, int contentId, int appVersion, String masterSession, String licenseServerUrl, SharedPreferences sharedPreferences, DashManifest dashManifest) throws SocketTimeoutException {
        DefaultDrmSessionManager drmSessionManager;
        boolean updated = false;
        FrameworkMediaDrm mediaDrm = null;
        OfflineLicenseHelper offlineLicenseHelper = null;
        try {
            Assert.assertFalse("session must not be empty for drm", TextUtils.isEmpty(masterSession));
            Assert.assertTrue("version must be >0 for drm", appVersion > 0);
            Assert.assertTrue("content id must be >0 for drm", contentId > 0);
            Assert.assertFalse("url must not be empty for drm", TextUtils.isEmpty(licenseServerUrl));
            // Replaces the session and app_version values in place and keeps the following & or
            // the end of the string. For example, "?session=old&app_version=1&x=y" with session S
            // and version 42 becomes "?session=S&app_version=42&x=y". A parameter that is absent
            // leaves the URL unchanged for that part.
            final String drmLicenseUrl = licenseServerUrl.replaceFirst("\\bsession=.*?(&|$)", "session=" + masterSession + "$1").replaceFirst("\\bapp_version=.*?(&|$)", "app_version=" + appVersion + "$1");
            final DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            httpDataSourceFactory.setUserAgent("MovieAndroid");
            httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
            // The MediaDrm is handed to the session manager as app-managed, so the manager does
            // not release it; the finally block releases it explicitly.
            mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, new ExoMediaDrm.AppManagedProvider(mediaDrm))
                .build(new ExoPlayerAdapter.DashWidevineDrmCallback(drmLicenseUrl));
            DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
            offlineLicenseHelper = new OfflineLicenseHelper(drmSessionManager, eventDispatcher);
            // Uses a plain HTTP data source, not the cache, for any segment data needed to obtain
            // the init data of period 0.
            Format format = DashUtil.loadFormatWithDrmInitData(httpDataSourceFactory.createDataSource(), dashManifest.getPeriod(/* index= */ 0));
            L.l2("license helper downloads license");
            final byte[] keySetId = offlineLicenseHelper.downloadLicense(format);

            // An empty key is turned into an exception so it goes through the same failure
            // handling below, and nothing is written to preferences.
            if (keySetId.length <= 0) {
                throw new RuntimeException("key is empty from server: " + Arrays.toString(keySetId));
            }
            CryptTools.writePrefBytes(sharedPreferences, String.valueOf(contentId), keySetId);
            updated = true;
        } catch (Throwable th) {
            L.e(th);
            final String errorMessage = th.getMessage();
            // A message containing "410" returns false at once: the error is not rethrown as a
            // timeout and no failure is reported.
            if (errorMessage != null && errorMessage.contains("410")) {
                L.l2("drm link is gone: " + errorMessage);
                return false;
            }
            // When offline, or when the error is a timeout, no failure is reported. A timeout is
            // rethrown and any other error returns false.
            if (!NetworkUtils.isNetworkConnected(context) || th instanceof SocketTimeoutException) {
                if (th instanceof SocketTimeoutException) {
                    throw new SocketTimeoutException(th.getMessage());
                }
                return false;
            }
            // the session token is kept out of the report
            final String reportedUrl = licenseServerUrl == null ? null : licenseServerUrl.replaceFirst("\\bsession=.*?(&|$)", "session=<hidden>$1");
            Assert.fail("can't update license: content " + contentId + " appVersion " + appVersion + " session " + (TextUtils.isEmpty(masterSession) ? "<empty>" : "<hidden>") + " licenseServerUrl " + reportedUrl + " message with code: " + errorMessage, th);
            return false;
        } finally {
            try {
                if (offlineLicenseHelper != null) {
                    // The helper's handler thread is read by reflection, and the helper is
                    // released only when that field is non-null. Errors here are only logged, so
                    // they cannot replace the method's result.
                    final HandlerThread handler = (HandlerThread) ReflectUtils.readField(offlineLicenseHelper, "handlerThread");
                    if (handler != null) {
                        handler.interrupt();
                        offlineLicenseHelper.release();
                        L.l2("license helper released");
                    }
                }
            } catch (Exception e) {
                L.e(e);
            }
            // The MediaDrm is released after the helper because the app owns it.
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
        return updated;
    }

    /**
     * Requests a fresh video descriptor and walks every localization, quality and file. It looks
     * for the first file whose asset id equals that of the file's selected localization file,
     * where each side uses mdrm_asset_id when non-null and drm_asset_id otherwise. On a match it
     * writes that URL into file.url and returns it. It returns null when the descriptor, its
     * localizations or the selected file is missing, or when nothing matches, and file.url is then
     * left as it was.
     */
    public static String updateFileNetworkUrl(int appVersion, OfflineFile file) {
        VideoDescriptor videoDescriptor;
        final PlayerCapabilitiesChecker.Companion companion = PlayerCapabilitiesChecker.Companion;
        boolean supportStartCodec = companion.isDrmSupported();
        videoDescriptor = VideoLayerGet.getVideoDescriptorForDownload(file.id, appVersion, false, supportStartCodec, PreferencesManager.sInstance.get("pref_player_only_stereo_sound", false)).first;

        if (videoDescriptor != null && videoDescriptor.localizations != null) {
            final MediaFile f = file.getSelectedLocalizationFile();
            if (f != null) {
                for (DescriptorLocalization l : videoDescriptor.localizations) {
                    if (l.qualities != null) {
                        for (final Quality quality : l.qualities) {
                            if (quality.files != null) {
                                for (final MediaFile file1 : quality.files) {
                                    final String assetId = f.mdrm_asset_id == null ? f.drm_asset_id : f.mdrm_asset_id;
                                    final String fileAssetId = file1.mdrm_asset_id == null ? file1.drm_asset_id : file1.mdrm_asset_id;
                                    if (StringUtils.equals(assetId, fileAssetId)) {
                                        file.url = file1.url;
                                        return file.url;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Refreshes the license of a downloaded DRM file and returns true only when a new key was
     * stored, in which case license_timestamp is set to the current time. It returns false without
     * doing anything when the file is not available, not downloaded, has no selected file, or its
     * content format is not DRM. With forceUpdate false, a failed update on a manifest that did
     * not come from the fresh URL retries once through a recursive call with forceUpdate true.
     */
    public static boolean updateLicenseForFile(Context context, int appVersion, User currentUser, SharedPreferences sharedPreferences, OfflineFile fileToBeDownloaded, VideoCacheProvider videoCacheProvider, boolean forceUpdate) {
        boolean updated = false;
        final boolean isSDCardAvailable = StorageUtils.getSDCardStoragePath(context) != null;
        final boolean isAvailable = OfflineUtils.isAvailable(fileToBeDownloaded, !(currentUser instanceof VerimatrixUser), isSDCardAvailable, fileToBeDownloaded.isPurchasedBySubscription());
        if (isAvailable && fileToBeDownloaded.isDownloaded && fileToBeDownloaded.getSelectedLocalizationFile() != null && MediaFormat.isDrm(fileToBeDownloaded.getSelectedLocalizationFile().content_format)) {

            final byte[] keySetId = CryptTools.readPrefBytes(sharedPreferences, String.valueOf(fileToBeDownloaded.id));
            final boolean isSDCardAv = StorageUtils.getSDCardStoragePath(context) != null;
            // Only asserts that a key is stored. The check below still accepts a missing key and
            // goes on to fetch one.
            Assert.assertTrue("there was no license key id:" + fileToBeDownloaded.id + " fileDrmKeyId:" + fileToBeDownloaded.id + " isOnSdCard:" + fileToBeDownloaded.isOnSdCard + " isSDCardAvailable:" + isSDCardAv, keySetId != null && keySetId.length > 0);

            // a present key is refreshed at most once an hour
            if (System.currentTimeMillis() - fileToBeDownloaded.license_timestamp < 3600000L && keySetId != null && keySetId.length > 0) {
                // updated is still false here, so a recent key makes the method return false. For
                // example, a timestamp 1800000 ms old with a key present returns here, while one
                // 3700000 ms old goes on to refresh.
                return updated;
            }

            final MediaFile selectedLocalizationFile = fileToBeDownloaded.getSelectedLocalizationFile();
            String licenseServerUrl = selectedLocalizationFile == null ? null : selectedLocalizationFile.licence_server_url;
            // With no license server URL on the selected file, one is built from the proxy base.
            // content_id, session and app_version are added only when positive or non-empty, and
            // asset only when an asset id exists. The result is stored back on the selected file
            // so later calls reuse it.
            if (StringUtils.isEmpty(licenseServerUrl)) {

                final String proxyLink = "https://license-proxy.example/proxy/";
                final Uri uri = Uri.parse(proxyLink);
                // Copies the base's scheme, authority, path and query, so the parameters are
                // appended after any query the base already has.
                final Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath()).query(uri.getQuery());
                if (fileToBeDownloaded.id > 0) {
                    builder.appendQueryParameter("content_id", String.valueOf(fileToBeDownloaded.id));
                }
                if (!TextUtils.isEmpty(currentUser.getSession())) {
                    builder.appendQueryParameter("session", currentUser.getSession());
                }
                if (appVersion > 0) {
                    builder.appendQueryParameter("app_version", Integer.toString(appVersion));
                }
                final MediaFile localizationFile = fileToBeDownloaded.getSelectedLocalizationFile();
                final String r = localizationFile == null ? null : (localizationFile.mdrm_asset_id != null ? localizationFile.mdrm_asset_id : localizationFile.drm_asset_id);
                if (!TextUtils.isEmpty(r)) {
                    final MediaFile l = fileToBeDownloaded.getSelectedLocalizationFile();
                    builder.appendQueryParameter("asset", l == null ? null : (l.mdrm_asset_id != null ? l.mdrm_asset_id : l.drm_asset_id));
                }
                licenseServerUrl = builder.build().toString();

                final MediaFile offlineSelectedLocalizationFile = fileToBeDownloaded.getSelectedLocalizationFile();
                if (offlineSelectedLocalizationFile != null) offlineSelectedLocalizationFile.licence_server_url = licenseServerUrl;
            }
            boolean isManifestFromUrl = false;
            String url;
            int responseCode = 0;
            try {
                url = fileToBeDownloaded.url;

                final String manifestPath = StorageUtils.getDownloadsPath(context, fileToBeDownloaded.getSelectedLocalizationFile().cachePath, fileToBeDownloaded.isOnSdCard);
                DashManifest dashManifest = null;
                // update file url only if manifest is not found locally or license must be updated
                if (manifestPath != null && url != null) {
                    // The local manifest is tried only when both a downloads path and a stored URL
                    // exist, and getDashManifest may itself fall back to the network.
                    dashManifest = getDashManifest(context, url, manifestPath, videoCacheProvider);
                }

                // A missing manifest or a forced update fetches a fresh URL and manifest over the
                // network. isManifestFromUrl records whether that succeeded, and a license failure
                // on such a manifest is not retried recursively.
                if (dashManifest == null || forceUpdate) {
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        L.d("no connection to update license file");
                        return updated;
                    }

                    url = updateFileNetworkUrl(appVersion, fileToBeDownloaded);

                    if (url != null) {
                        final Pair<DashManifest, Integer> manifestResponsePair = tryGetDashManifest(url);
                        dashManifest = manifestResponsePair.first;
                        responseCode = manifestResponsePair.second;
                    } else {
                        Assert.fail("Content " + fileToBeDownloaded.id + " can't be downloaded because its url by updateFileNetworkUrl is null!");
                    }
                    isManifestFromUrl = dashManifest != null;
                }

                if (dashManifest != null) {
                    // Connectivity is checked again because the manifest may have come from the
                    // local cache without any network access.
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        L.d("no connection to update license file");
                        return updated;
                    }
                    try {
                        updated = updateLicense(context, fileToBeDownloaded.id, appVersion, currentUser.getMasterSession(), licenseServerUrl, sharedPreferences, dashManifest);
                    } catch (SocketTimeoutException e) {
                        L.e(e);
                        updated = false;
                    }
                    // The recursive result replaces updated, so a successful forced retry returns
                    // true only through the check below.
                    if (!updated && (!isManifestFromUrl && !forceUpdate)) {
                        updated = updateLicenseForFile(context, appVersion, currentUser, sharedPreferences, fileToBeDownloaded, videoCacheProvider, true);
                    }

                    if (updated) {
                        fileToBeDownloaded.license_timestamp = System.currentTimeMillis();
                        return true;
                    }
                } else
                    Tracer.logCallStack("couldn't retrieve manifest, it's null. url = " + url + " isManifestFromUrl: " + isManifestFromUrl + " contentId: " + fileToBeDownloaded.id + " appVersion: " + appVersion + " currentUser: " + currentUser + " responseCode (default = 0): " + responseCode);
            } catch (Throwable t) {
                // Any error thrown in this block is reported and then falls through to return
                // false.
                Assert.fail(t);
                L.e(t);
            }
        }
        return false;
    }

    /**
     * Loads the manifest from the cache first and then from the network, and requests a license
     * only when online. On failure it recurses with attempt + 1 while still connected and gives up
     * once attempt exceeds 4; starting from 0 this allows at most six license requests (attempts 0
     * to 5). Each recursive call reloads the manifest and reads the stored key again.
     */
    public final DownloadErrorType updateLicenseForTask(int contentId, int appVersion, String masterSession, String licenseServerUrl, int attempt, VideoCacheProvider videoCacheProvider, String manifestPath, String url) {
        boolean updated = false;
        boolean previousKeyFound;
        final boolean isNetworkConnectedBool = NetworkUtils.isNetworkConnected(mContext);
        final SharedPreferences sharedPreferences = CryptTools.getSharedPreferences(mContext);
        final byte[] keySetId = CryptTools.readPrefBytes(sharedPreferences, String.valueOf(contentId));
        // Whether a key existed before this call decides the failure result: while online, an
        // older key still yields NONE.
        previousKeyFound = keySetId != null && keySetId.length > 0;
        final Context context = mContext;
        DashManifest dashManifest;

        if (context == null) {
            dashManifest = null;
            Assert.fail("Can't get dash manifest, context is null!");
        } else {
            dashManifest = getDashManifest(context, url, manifestPath, videoCacheProvider);
        }

        if (dashManifest != null) {
            try {
                if (isNetworkConnectedBool) {
                    updated = updateLicense(mContext, contentId, appVersion, masterSession, licenseServerUrl, sharedPreferences, dashManifest);
                }
                final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(mContext);
                if (updated) {
                    // Even after a successful update, a connection lost in the meantime yields
                    // NETWORK_ERROR, because failOrFinishTask checks connectivity first.
                    return failOrFinishTask(true, isNetworkConnected);
                } else if (attempt > 4) {
                    Assert.fail("Attempts exceeded, had key before? " + previousKeyFound + "; Content Id: " + contentId + "; AppVersion: " + appVersion + "; Current lifecycle: " + StaticConfiguration.CurrentActivityState.sMainActivityState + "; Exited by back pressed? : " + StaticConfiguration.CurrentActivityState.sFinishedByBackPressed);
                    return failOrFinishTask(previousKeyFound, isNetworkConnected);
                } else if (isNetworkConnected) {
                    return updateLicenseForTask(contentId, appVersion, masterSession, licenseServerUrl, attempt + 1, videoCacheProvider, manifestPath, url);
                }
                // Reached only when offline after a failed update, so there is no retry and the
                // result is NETWORK_ERROR.
                return failOrFinishTask(previousKeyFound, isNetworkConnected);
            } catch (Exception e) {
                final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(mContext);
                Assert.fail("Couldn't update license for " + " url " + url + ", manifestPath= " + manifestPath + ", had key before? " + previousKeyFound + " , contentId= " + contentId + " " + e.getMessage());
                return failOrFinishTask(previousKeyFound, isNetworkConnected);
            }
        } else {
            // A missing manifest is reported only while online; offline, the result is
            // NETWORK_ERROR.
            if (isNetworkConnectedBool) {
                Assert.fail("Couldn't update license for " + "url " + url + " manifest=" + manifestPath + ", had key before? " + previousKeyFound + "; Content id: " + contentId);
            }
            return failOrFinishTask(previousKeyFound, isNetworkConnectedBool);
        }
    }
}
