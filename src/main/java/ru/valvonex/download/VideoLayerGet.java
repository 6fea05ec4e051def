/*
 * Fetches a video descriptor and trims it in place to what can be downloaded. Each quality keeps
 * only files whose format is not excluded. It sorts them by the DRM or non-DRM download priority,
 * optionally keeps the first file per quality, re-sorts them by quality and estimates their sizes.
 * Qualities and localizations left empty are then removed. A size estimate comes from the file's
 * declared byte count, a bitrate learned from an earlier file of the same format, a Content-Length
 * lookup for Mp4, or a fixed table. The learned bitrates are static and shared by all calls and
 * threads.
 */
package ru.valvonex.download;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.descriptor.VideoDescriptorRetriever;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.format.DashWidevine;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.player.downloads.PlayerMediaFormatPriorities;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.NetworkUtils;

public class VideoLayerGet {
    /**
     * Bytes per unit of localization duration, learned per format. Only positive values are
     * stored. Once a format has an entry, later files of that format with no declared size reuse
     * it and skip the network.
     */
    public static final ConcurrentHashMap<MediaFormat, Long> BITRATE_FOR_FORMAT = new ConcurrentHashMap<>();
    /**
     * Used only when a file has no size, no learned bitrate exists for its format, and no
     * Content-Length could be obtained. Formats missing here end up with size 0.
     */
    public static final Map<MediaFormat, Long> BITRATE_FOR_FORMAT_HARDCODE = new HashMap<MediaFormat, Long>() {{
        put(Mp4.HD_1080, 671538L);
        put(Mp4.HD_720, 352301L);
        put(Mp4.SUPER_HIGH, 215970L);
        put(Mp4.HIGH, 126206L);
        put(Mp4.LOW, 64476L);

        put(DashWidevine.HD_1080, 672276L);
        put(DashWidevine.HD_720, 353159L);
        put(DashWidevine.SUPER_HIGH, 241218L);
        put(DashWidevine.HIGH, 155015L);
        put(DashWidevine.LOW, 78453L);
    }};

    /**
     * Maps a file to its format's quality; this is the key for keeping one file per quality.
     */
    public static final VideoLayerHelper UNIQUE_QUALITY = new VideoLayerHelper(0);
    /**
     * Qualities in ContentQuality's order (adaptive, then the highest first, as
     * modelrepository.VideoLayerGet sorts files); one whose code names no known quality goes last.
     */
    public static final Comparator<Quality> QUALITY_COMPARATOR = (left, right) ->
            qualityOrder(left.getContentQuality()) - qualityOrder(right.getContentQuality());
    /**
     * Files by the quality of their format, in the same order; the format must be a MediaFormat.
     */
    public static final Comparator<MediaFile> BY_QUALITY_COMPARATOR = (left, right) ->
            qualityOrder(((MediaFormat) ContentFormat.fromName(left.content_format)).Quality)
                    - qualityOrder(((MediaFormat) ContentFormat.fromName(right.content_format)).Quality);

    /**
     * Quality ordinals put adaptive first and higher qualities before lower ones. A null quality
     * gets half of Integer.MAX_VALUE, so it sorts after every ordinal, and the subtraction in the
     * comparators cannot overflow.
     */
    private static int qualityOrder(ContentQuality quality) {
        return quality != null ? quality.ordinal() : Integer.MAX_VALUE / 2;
    }

    /**
     * Accepts a file only when its format name parses and the format's class is not in the
     * exclusion list.
     */
    public static final VideoLayerHelper EXCLUDED_TO_DOWNLOAD_CHECKER = new VideoLayerHelper(24);

    /**
     * Returns the trimmed descriptor with a null error. If there is no descriptor, it returns the
     * retriever's pair unchanged, whose error may also be null. On any exception it reports
     * through Assert.fail and returns a null descriptor with an error built from the trace.
     */
    public static Pair<VideoDescriptor, ErrorObject> getVideoDescriptorForDownload(int seasonId, int episodeId, boolean uniqueQualities, boolean withDrm, boolean rootContext) {
        try {
            final Pair<VideoDescriptor, ErrorObject> pair = VideoDescriptorRetriever.getVideoDescriptor(false, seasonId, episodeId, null, rootContext, RequestSignatureKeysHolder.getDefaultKeys(), false);
            final VideoDescriptor descriptor = pair.first;
            if (descriptor != null) {
                return new Pair<>(prepareVideoDescriptor(descriptor, uniqueQualities, withDrm), null);
            }
            final ErrorObject error = pair.second;
            if (error != null) {
                L.l4("Couldn't retrieve video descriptor for download! Mapi error: " + error);
            } else {
                L.l4("Couldn't retrieve video descriptor for download!");
            }
            return pair;
        } catch (Exception ex) {
            Assert.fail("Couldn't retrieve video descriptor for download!", ex);
            return new Pair<>(null, new ErrorObject(ExceptionsUtils.getIviTrace(ex)));
        }
    }

    /**
     * Mutates the given descriptor and returns the same object, so callers sharing it see the
     * trimmed version. A null descriptor yields null.
     */
    public static VideoDescriptor prepareVideoDescriptor(VideoDescriptor descriptor, boolean uniqueQualities, boolean withDrm) {
        if (descriptor == null) {
            return null;
        }
        // Orders the files by their formats (MediaFile is format-based), in the priority's order.
        final Comparator<ContentFormatBased> comparator =
                (withDrm ? PlayerMediaFormatPriorities.DOWNLOAD_PRIORITY_WITH_DRM : PlayerMediaFormatPriorities.DOWNLOAD_PRIORITY_WITHOUT_DRM).getComparator();
        final List<MediaFile> allContentFiles = new ArrayList<>();
        for (DescriptorLocalization localization : descriptor.localizations != null ? descriptor.localizations : new DescriptorLocalization[0]) {
            for (Quality quality : localization.qualities != null ? localization.qualities : new Quality[0]) {
                // Every file is collected before filtering, only to list them in the failure
                // message below.
                if (quality.files != null) Collections.addAll(allContentFiles, quality.files);
                MediaFile[] downloadableFiles = null;
                if (quality.files != null && quality.files.length != 0) {
                    final List<MediaFile> accepted = new ArrayList<>();
                    for (MediaFile file : quality.files) {
                        if (EXCLUDED_TO_DOWNLOAD_CHECKER.accept(file)) {
                            accepted.add(file);
                        }
                    }
                    if (!accepted.isEmpty()) {
                        downloadableFiles = (MediaFile[]) MapiRequestShapes.toArrayOf(accepted.get(0).getClass(), accepted);
                    }
                }
                // A quality whose files are all excluded is left with null files and is dropped
                // further down.
                quality.files = downloadableFiles;
                if (quality.files != null) {
                    // Sorting by download priority before deduplication makes the kept file for
                    // each quality the one whose format ranks highest in the chosen priority list.
                    Arrays.sort(quality.files, comparator);
                    if (uniqueQualities) {
                        //оставляем только первый файл каждого качества
                        final Set<Object> seenQualities = new HashSet<>();
                        MediaFile[] uniqueFiles = null;
                        if (quality.files != null && quality.files.length != 0) {
                            final List<MediaFile> unique = new ArrayList<>();
                            for (MediaFile file : quality.files) {
                                // Two formats at the same quality share one key, so only the
                                // first, highest-priority file survives.
                                final Object fileQuality = UNIQUE_QUALITY.transform(file);
                                if (!seenQualities.contains(fileQuality)) {
                                    seenQualities.add(fileQuality);
                                    unique.add(file);
                                }
                            }
                            if (!unique.isEmpty()) {
                                uniqueFiles = (MediaFile[]) MapiRequestShapes.toArrayOf(unique.get(0).getClass(), unique);
                            }
                        }
                        quality.files = uniqueFiles;
                        if (quality.files == null) {
                            // The first file always gets in, so a non-empty input cannot produce
                            // null here; the check only guards that invariant.
                            Assert.fail("can't be null after filtering out unique");
                        }
                    }
                    // Arrays.sort on objects is stable, so files of equal quality keep their
                    // priority order from the first sort.
                    Arrays.sort(quality.files, BY_QUALITY_COMPARATOR);
                    // Sizes are filled after both sorts, so a file with no size can learn from a
                    // same-format file processed earlier in this array.
                    fillMediaFilesBySize(localization.duration, quality.files);
                }
            }
            Quality[] nonEmptyQualities = null;
            if (localization.qualities != null && localization.qualities.length != 0) {
                final List<Quality> qualities = new ArrayList<>();
                for (Quality quality : localization.qualities) {
                    if (ArrayUtils.notEmpty(quality.files)) {
                        qualities.add(quality);
                    }
                }
                if (!qualities.isEmpty()) {
                    nonEmptyQualities = (Quality[]) MapiRequestShapes.toArrayOf(qualities.get(0).getClass(), qualities);
                }
            }
            // Null when no quality kept a file, which marks this localization for removal below.
            localization.qualities = nonEmptyQualities;
            if (localization.qualities != null) {
                Arrays.sort(localization.qualities, QUALITY_COMPARATOR);
            }
        }
        DescriptorLocalization[] nonEmptyLocalizations = null;
        if (descriptor.localizations != null && descriptor.localizations.length != 0) {
            final List<DescriptorLocalization> localizations = new ArrayList<>();
            for (DescriptorLocalization localization : descriptor.localizations) {
                if (ArrayUtils.notEmpty(localization.qualities)) {
                    localizations.add(localization);
                }
            }
            if (!localizations.isEmpty()) {
                nonEmptyLocalizations = (DescriptorLocalization[]) MapiRequestShapes.toArrayOf(localizations.get(0).getClass(), localizations);
            }
        }
        // Null when every localization lost all its qualities; the descriptor is still returned
        // after the failure report.
        descriptor.localizations = nonEmptyLocalizations;
        if (descriptor.localizations == null) {
            final StringBuilder sb = new StringBuilder()
                    .append("Empty qualities for download!\n id: ").append(descriptor.id)
                    .append("\n title: ").append(descriptor.title)
                    .append("\n All inspected files:");
            final List<String> formats = new ArrayList<>();
            for (ContentFile file : allContentFiles) {
                formats.add(ContentFormat.fromName(file.content_format).getClass().getSimpleName() + " " + ContentFormat.fromName(file.content_format));
            }
            // The message lists each inspected file as its format's class name followed by the
            // format, so the excluded formats can be seen.
            Assert.fail(sb.append(formats).toString());
        }
        return descriptor;
    }

    /**
     * Sets size on each file from the first source that yields a value. The order is: declared
     * byte count, learned bitrate times duration, then a Content-Length lookup for Mp4 or another
     * non-positive size, and finally the fixed table.
     */
    private static void fillMediaFilesBySize(int duration, ContentFile[] mediaFiles) {
        if (mediaFiles != null) {
            for (ContentFile mediaFile : mediaFiles) {
                final MediaFormat format = (MediaFormat) ContentFormat.fromName(mediaFile.content_format);
                // A declared byte count is copied as is and leaves the learned bitrates untouched.
                if (mediaFile.size_in_bytes > 0) {
                    mediaFile.size = mediaFile.size_in_bytes;
                } else {
                    Long bitrate = BITRATE_FOR_FORMAT.get(format);
                    if (bitrate == null) {
                        long contentSize = mediaFile.size_in_bytes;
                        if (contentSize <= 0) {
                            // A size already set on the file is used before any network request.
                            contentSize = mediaFile.size;
                            if (contentSize <= 0) {
                                // Only Mp4 files are sized over the network (30000 ms passed to
                                // the request); other formats fall back to the fixed table.
                                if (format.getClass() == Mp4.class) {
                                    // The size is the response's Content-Length.
                                    contentSize = (Long) NetworkUtils.handleConnection(mediaFile.url, 30000L, null, null,
                                            (NetworkUtils.ConnectionHandler<Long>) response -> response.body().contentLength(),
                                            null, null, null, false);
                                } else {
                                    contentSize = 0L;
                                }
                            }
                        }

                        if (contentSize > 0) {
                            // Integer division: 36,000,000 bytes over duration 3600 gives 10,000.
                            // A file smaller than its duration gives 0, which is not cached and
                            // ends as size 0.
                            bitrate = contentSize / duration;
                            //записываем только положительные значения
                            if (bitrate > 0) {
                                BITRATE_FOR_FORMAT.put(format, bitrate);
                            }
                        } else {
                            //размер файла неизвестен, берём захардкоженный битрейт
                            bitrate = BITRATE_FOR_FORMAT_HARDCODE.get(format);
                            // With no table entry either, the file's size becomes 0.
                            if (bitrate == null) bitrate = 0L;

                        }
                    }
                    // The product is long, so no int overflow. For example, the Mp4 HD_720 table
                    // value 352301 times duration 5400 gives 1,902,425,400. A learned bitrate is
                    // truncated, so this can be a little below the measured size.
                    mediaFile.size = bitrate * duration;
                }
            }
        }
    }
}
