/*
 * Loads a video's full metadata for download and prepares its file list. It fetches the content
 * over JSON-RPC and drops formats excluded from download. It then keeps one file per quality,
 * chosen by download-format priority, orders the list by quality and fills in each file's size. A
 * size comes from the file's own size_in_bytes, otherwise from a per-format bitrate times the
 * duration. That bitrate is learned from a measured size and cached in a static map shared by all
 * calls, with a fixed table as fallback.
 */
package ru.valvonex.modelrepository;

import android.net.Uri;
import android.support.v4.util.Pair;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.download.task.DashDownloadTask;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.models.format.DashWidevine;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.models.user.User;
import ru.valvonex.player.adapter.MediaAdapterRegistry;
import ru.valvonex.tools.RequestSignatureKeys;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.Transform;

public final class VideoLayerGet {

    /**
     * Fallback bitrates in bytes per unit of duration, used only when no size could be measured. A
     * format missing here yields 0 and therefore an estimated size of 0.
     */
    private static final Map<MediaFormat, Long> BITRATE_FOR_FORMAT_HARDCODE = new HashMap<MediaFormat, Long>() {{
        put(Mp4.HD_1080,        671_538L);
        put(Mp4.HD_720 ,        352_301L);
        put(Mp4.SUPER_HIGH,     215_970L);
        put(Mp4.HIGH,           126_206L);
        put(Mp4.LOW,             64_476L);
        put(DashWidevine.HD_1080, 672_276L);
        put(DashWidevine.HD_720,  353_159L);
        put(DashWidevine.SUPER_HIGH, 241_218L);
        put(DashWidevine.HIGH,  155_015L);
        put(DashWidevine.LOW,    78_453L);
    }};

    /**
     * Learned bitrates shared across threads and calls. Once a format has an entry, later files of
     * that format reuse it instead of measuring, and entries are never removed.
     */
    private static final Map<MediaFormat, Long> BITRATE_FOR_FORMAT = new ConcurrentHashMap<>();

    /**
     * Key for filterUnique: two files count as duplicates when their formats share the same
     * Quality value.
     */
    private static final Transform<MediaFile, Object> UNIQUE_QUALITY = object -> ((MediaFormat)object.getContentFormat()).Quality;
    /**
     * Orders ascending by the Quality enum ordinal, that is, by the enum's declaration order.
     */
    private static final Comparator<MediaFile> BY_QUALITY_COMPARATOR = (lvm, rvm) -> ((MediaFormat)lvm.getContentFormat()).Quality.ordinal() - ((MediaFormat)rvm.getContentFormat()).Quality.ordinal();

    /**
     * Builds the RPC context with the base app version for the request, but records the actual app
     * version, subsite, version info and content id on it. Returns the prepared video, or null
     * when loading fails, paired with that context.
     */
    public static Pair<VideoFull, RpcContext> getVideoFullRpcContextPair(int actualAppVersion, VersionInfo versionInfo, int contentId, User user, AbTestsManager abTestsManager) {
        final int appVersion = AppConfiguration.getBaseAppVersion();
        final RpcContext context = RpcContextFactory.create(appVersion, user, contentId);
        context.actualAppVersion = actualAppVersion;
        context.actualSubsiteId = versionInfo.subsite_id;
        context.versionInfo = versionInfo;
        context.contentid = contentId;
        final VideoFull videoFull = getVideoFullForDownload(context, abTestsManager);
        return new Pair<>(videoFull, context);
    }

    private static VideoFull getVideoFullForDownload(RpcContext context, AbTestsManager abTestsManager) {
        try {
            final IviJsonRpc rpc = (IviJsonRpc) BaseIviJsonRpc.getInstance(IviJsonRpc.class);
            final RequestSignatureKeys signatureKeys = RequestSignatureKeysHolder.getKeys(context.baseAppVersion);
            final String userAbBucket = abTestsManager.getUserAbBucket();
            final int contentId = context.contentid;
            // A develop option switches between the general content-get call and the
            // download-specific call. Both calls get the same A/B bucket and signature keys.
            final VideoFull videoFull =  GeneralConstants.DevelopOptions.sDownloadFromContentGet
                    ? rpc.contentGet(context, contentId, false, userAbBucket, signatureKeys)
                    : rpc.contentDownload(context, contentId, userAbBucket, signatureKeys);

            // Excluded format classes are removed before any sorting, so they can never take a
            // quality slot.
            videoFull.files = ArrayUtils.filter(videoFull.files,
                    file -> !ArrayUtils.containsInstance(MediaAdapterRegistry.EXCLUDED_TO_DOWNLOAD, file.getContentFormat().getClass()));

            final Comparator comparator = MediaAdapterRegistry.DOWNLOAD_PRIORITY.COMPARATOR;
            // The priority sort runs before filterUnique, so de-duplication sees the files of each
            // quality in preferred-format order.
            Arrays.sort(videoFull.files, (lvm, rvm) -> comparator.compare(lvm.getContentFormat(), rvm.getContentFormat())); //sort by preferred format.
            videoFull.files = ArrayUtils.filterUnique(videoFull.files, UNIQUE_QUALITY);
            // The final order is by quality alone and replaces the priority order.
            Arrays.sort(videoFull.files, BY_QUALITY_COMPARATOR);//sort by quality

            final int duration = videoFull.duration;
            fillFileSizes(duration, videoFull.files);
            // Localized tracks get the same ordering, de-duplication and sizing, but not the
            // excluded-format filter. Null localization entries are skipped.
            if (ArrayUtils.notEmpty(videoFull.localizations)) {
                for (Localization localization : videoFull.localizations) {
                    if (localization != null) {
                        Arrays.sort(localization.files, (lvm, rvm) -> comparator.compare(lvm.getContentFormat(), rvm.getContentFormat())); //sort by preferred format.
                        localization.files = ArrayUtils.filterUnique(localization.files, UNIQUE_QUALITY);
                        Arrays.sort(localization.files, BY_QUALITY_COMPARATOR);//sort by quality
                        fillFileSizes(duration, localization.files);
                    }
                }
            }
            return videoFull;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets each file's size in place. A null array is a no-op. A null element or a format that is
     * not a MediaFormat throws, and the caller's catch turns that into a null result.
     */
    private static void fillFileSizes(int duration, MediaFile[] files) {
        if (files != null) {
            for (MediaFile file : files) {
                final MediaFormat format = (MediaFormat)file.getContentFormat();
                Long bitrate = BITRATE_FOR_FORMAT.get(format);
                // With no learned bitrate the file is measured. If measuring gives nothing, the
                // fallback table supplies a value that is not cached.
                if (bitrate == null) {
                    final long sizeForFile = getSize(file, format);
                    if (sizeForFile > 0) {
                        // Integer division: for example, 600,000,000 bytes over duration 3600
                        // gives 166,666. A duration of 0 throws ArithmeticException here.
                        final long bitrateForFile = sizeForFile / duration;
                        bitrate = bitrateForFile;
                        // A size smaller than the duration gives 0. That 0 is used for this file
                        // but not cached, so the next file of this format is measured again.
                        if (bitrateForFile > 0) {
                            BITRATE_FOR_FORMAT.put(format, bitrateForFile);
                        }
                    } else {
                        bitrate = getBitrateHardcode(format);
                    }
                }

                // A server-reported size always wins. Otherwise the estimate is used: for example,
                // the Mp4.HIGH fallback gives 126,206 × 5400 = 681,512,400.
                if (file.size_in_bytes > 0) {
                    file.size = file.size_in_bytes;
                } else {
                    file.size = bitrate * duration;
                }
            }
        }
    }

    private static long getBitrateHardcode(MediaFormat format) {
        final Long value = BITRATE_FOR_FORMAT_HARDCODE.get(format);
        return value != null ? value : 0;
    }

    /**
     * Returns the server size when present, otherwise measures over the network, choosing the DASH
     * path by the class of the format's getContentFormat() result. An unknown measurement returns
     * 0.
     */
    private static long getSize(MediaFile file, ContentFormatBased abstractFormat) {
        if (file.size_in_bytes > 0) {
            return file.size_in_bytes;
        } else {
            final Long resultSize = abstractFormat.getContentFormat().getClass() == DashWidevine.class ? getSizeForDash(file.url) : NetworkUtils.getSize(file.url);
            return resultSize != null ? resultSize : 0;
        }
    }

    /**
     * Reads the manifest at url, collects the URLs it lists and sums their sizes. If any one size
     * is unknown the whole result is null, so a partial sum is never returned. Parts of 10, 20 and
     * 30 bytes give 60, and an empty list gives 0.
     */
    private static Long getSizeForDash(final String url) {
        final String[] urls = NetworkUtils.handleConnection(url, (InputStream stream) -> {
            return DashDownloadTask.manifestUrls(Uri.parse(url), stream);
        });
        long result = 0;
        for (String subUrl: urls) {
            final Long subSize = NetworkUtils.getSize(subUrl);
            if (subSize == null) {
                return null;
            }
            result += subSize;
        }
        return result;
    }
}
