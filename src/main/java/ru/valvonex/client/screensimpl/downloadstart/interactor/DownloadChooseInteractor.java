/*
 * Builds the download choice grid: one row per localization and one column per content quality,
 * with enabled flags, size texts, row labels, a start column and a recommendation flag.
 * doBusinessLogic reads memory info on the computation scheduler and passes it to dataToState.
 * dataToState can be overridden, so a subclass reuses this same pipeline with its own state
 * building. The base dataToState hands the localizations to parseVideoData, whose
 * VideoDataProcessor callback runs synchronously at its end and here stores the grid in
 * mDownloadChooseScreenInitData. The static cutQualitiesToFormats trims qualities in place, and
 * the serial subclass runs it on every episode before parsing.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DownloadsSettingsCallable;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ObjectUtils;

/**
 * The annotation scopes the instance to a presenter, so the mutable field below is shared by every
 * dataToState call on this instance.
 */
@BasePresenterScope
public class DownloadChooseInteractor implements Interactor<DownloadChooseInteractor.Result, DownloadChooseInteractor.Parameters> {

    public final StringResourceWrapper mStrings;
    public final DownloadsSettingsProvider mDownloadsSettings;
    public final PreferencesManager mPreferencesManager;

    /**
     * Last grid built by the non-placeholder branch of dataToState; it is written inside the
     * parseVideoData callback and returned right after.
     */
    public DownloadChooseScreenInitData mDownloadChooseScreenInitData;

    @Override
    public Observable<DownloadChooseInteractor.Result> doBusinessLogic(final DownloadChooseInteractor.Parameters arg) {
        // The callable reads memory info once per subscription, and subscribeOn runs both that
        // read and the mapping on the computation scheduler. dataToState is a virtual call, so a
        // subclass's override runs here.
        return new ObservableFromCallable<>(() -> (MemoryInfo) new DownloadsSettingsCallable(mDownloadsSettings, 0).call()).compose(RxUtils.betterErrorStackTrace())
                .subscribeOn(RxUtils.COMPUTATION_SCHEDULER)
                .map(memoryInfo -> dataToState(arg, memoryInfo));
    }

    @Inject
    public DownloadChooseInteractor(StringResourceWrapper strings, DownloadsSettingsProvider downloadsSettings, PreferencesManager preferencesManager) {
        mStrings = strings;
        mDownloadsSettings = downloadsSettings;
        mPreferencesManager = preferencesManager;
    }

    public DownloadChooseInteractor.Result dataToState(final DownloadChooseInteractor.Parameters parameters, final MemoryInfo memoryInfo) {
        // Without localizations a one-cell placeholder grid is returned and memoryInfo is not
        // used.
        if (parameters.localizations == null) {
            final ContentQuality[][] qualities = {{ContentQuality.HD_1080}};
            final String[] sizes = {mStrings.getString(2131952988)};
            final String[] labels = {"RU"};
            // By argument position this gives one enabled HD_1080 column with an empty size, the
            // resource string in the labels slot, "RU" in the langs slot, column 0 selected, empty
            // free-space text and no recommendation.
            final DownloadChooseScreenInitData data = DownloadChooseScreenInitData.create(false, qualities, new String[][]{{""}}, new boolean[][]{{true}}, sizes, labels, 0, "", false);
            return new DownloadChooseInteractor.Result(data);
        } else {
            final long freeSpaceBytes = memoryInfo.freeBytes;

            // With askLevel false a cell is enabled only if its size fits the free space, and
            // sizes are shown as text. The callback runs before parseVideoData returns, so the
            // field is already set when the asserts below read it.
            parseVideoData(freeSpaceBytes, false, (qualities, sizes, enabled, labels, langs, selectPos, recommend)
                            -> mDownloadChooseScreenInitData = DownloadChooseScreenInitData.create(false, qualities, sizes, enabled,
                            labels, langs, selectPos, getFreeSpaceLeftText(freeSpaceBytes), recommend),
                    parameters.localizations
            );

            Assert.assertNotNull(mDownloadChooseScreenInitData.qualities);
            Assert.assertNotNull(mDownloadChooseScreenInitData.sizes);
            Assert.assertNotNull(mDownloadChooseScreenInitData.enabled);
            return new DownloadChooseInteractor.Result(mDownloadChooseScreenInitData);
        }
    }

    public final String getFreeSpaceLeftText(final long freeSpaceBytes) {
        // Formats the free bytes as GB/MB text through ContentUtils and inserts it into a resource
        // format string.
        return mStrings.getString(2131952989, ContentUtils.getSizeTextGbMb(freeSpaceBytes, mStrings));
    }

    /**
     * Receives the parsed grid. qualities, sizes and enabled are indexed [localization][column],
     * labels and langs are indexed [localization], selectPos is a column index, and recommend is
     * the flag computed at the end of parseVideoData.
     */
    public interface VideoDataProcessor {
        void processVideoData(ContentQuality[][] qualities, String[][] sizes, boolean[][] enabled, String[] labels, String[] langs, int selectPos, boolean recommend);
    }

    /**
     * Columns are the union of all localizations' qualities, so every row has the same columns,
     * and a localization lacking a quality gets a disabled cell with empty text in that column.
     */
    public final void parseVideoData(final long freeSpaceBytes, final boolean askLevel, final VideoDataProcessor processor, final DescriptorLocalization[] localizations) {
        final int localsSize = localizations.length;
        // EnumSet drops duplicates and iterates in enum declaration order, so toArray gives
        // columns sorted by enum order whatever order the localizations list them in.
        final EnumSet<ContentQuality> set = EnumSet.noneOf(ContentQuality.class);
        for (DescriptorLocalization localization : localizations) {
            for (Quality q : localization.qualities) {
                set.add(q.getContentQuality());
            }
        }
        final ContentQuality[] contentQualities = set.toArray(new ContentQuality[0]);
        final int qualitySize = contentQualities.length;
        int defaultPos = -1;
        // Stored default quality name, with SUPER_HIGH's name used when nothing is stored.
        final String defaultQualityStr = mPreferencesManager.get("PREF_DEFAULT_DOWNLOAD_QUALITY", ContentQuality.SUPER_HIGH.name());
        ContentQuality defaultContentQuality = null;
        try {
            defaultContentQuality = ContentQuality.valueOf(defaultQualityStr);
        } catch (IllegalArgumentException e) {
            // If fail returns, defaultContentQuality stays null and defaultPos stays -1, and the
            // start column is then picked in the loop below.
            Assert.fail("default download quality should be available");
        }
        if (defaultContentQuality != null) {
            // A default that isn't offered falls to the next later quality in enum order, else to
            // the last column. Example: for columns with ordinals 1, 4 and 6, a default of ordinal
            // 5 gives column 2, ordinal 7 gives column 2 as the last one, and ordinal 3 gives
            // column 1.
            defaultPos = ArrayUtils.indexOf(contentQualities, defaultContentQuality);
            if (defaultPos == -1) {
                defaultPos = getFollowingQualityPos(contentQualities, defaultContentQuality);
                if (defaultPos == -1) {
                    defaultPos = qualitySize - 1;
                }
            }
        }
        final boolean[][] enabled = new boolean[localsSize][];
        final ContentQuality[][] qualities = new ContentQuality[localsSize][];
        final String[][] sizes = new String[localsSize][];
        for (int i = 0; i < localsSize; i++) {
            DescriptorLocalization local = localizations[i];
            enabled[i] = new boolean[qualitySize];
            qualities[i] = new ContentQuality[qualitySize];
            sizes[i] = new String[qualitySize];
            for (int j = 0; j < contentQualities.length; j++) {
                ContentQuality contentQuality = contentQualities[j];
                // Matched by ContentQuality rather than by index, because each localization's
                // qualities array has its own order and length.
                final int posCurrentQuality = getQualityPos(local.qualities, contentQuality);
                if (ArrayUtils.inRange(posCurrentQuality, local.qualities)) {
                    final long size = local.qualities[posCurrentQuality].sizeInBytes;
                    final boolean fits = size <= freeSpaceBytes;
                    // defaultPos can only be -1 here when the stored name didn't parse; the first
                    // cell of the first localization that fits in free space then becomes the
                    // default.
                    if (i == 0) {
                        if (defaultPos == -1) {
                            if (fits) {
                                defaultPos = j;
                            }
                        }
                    }
                    // With askLevel every offered cell is enabled and shows no size. Otherwise a
                    // cell is enabled only when its size is at most the free bytes, so 3 GB
                    // against 2 GB free gives a disabled cell. A size of 0 also shows as empty
                    // text.
                    enabled[i][j] = askLevel || fits;
                    qualities[i][j] = contentQuality;
                    sizes[i][j] = size == 0 || askLevel ? "" : ContentUtils.getSizeTextGbMb(size, mStrings);
                } else {
                    enabled[i][j] = false;
                    // The quality is still filled in, so each row holds a quality in every column.
                    qualities[i][j] = contentQuality;
                    sizes[i][j] = "";
                }
            }
        }
        final String[] labels = new String[localsSize];
        final String[] langs = new String[localsSize];
        for (int i = 0; i < localsSize; i++) {
            DescriptorLocalization localization = localizations[i];
            // The localization type's title is the label, and a null or empty title falls back to
            // the language name, which langs always holds.
            String label = localization.localizationType.title;
            if (TextUtils.isEmpty(label)) {
                label = localization.getLang().name;
            }
            labels[i] = label;
            langs[i] = localization.getLang().name;
        }
        // Only the first localization's row sets the start column. If none of its cells is
        // enabled, index stays -1 and the default is kept, even when its own cell is disabled.
        final boolean[] array = enabled[0];
        int index = -1;
        if (array != null && array.length != 0) {
            for (int k = 0; k < array.length; ++k) {
                if (array[k] == true) {
                    index = k;
                    break;
                }
            }
        }
        // The selection is moved right to the first enabled column if the default lies before it.
        // Example: default 1 and first enabled 2 give 2. Only when both are -1 does it fall back
        // to the last column.
        if (index <= defaultPos) {
            defaultPos = defaultPos == -1 ? qualitySize - 1 : defaultPos;
        } else {
            defaultPos = index;
        }
        // recommend is true when the first localization offers the selected column's quality and
        // that entry fits in free space.
        final int firstPos = getQualityPos(localizations[0].qualities, contentQualities[defaultPos]);
        final boolean recommend = ArrayUtils.inRange(firstPos, localizations[0].qualities) && localizations[0].qualities[firstPos].sizeInBytes <= freeSpaceBytes;
        processor.processVideoData(qualities, sizes, enabled, labels, langs, defaultPos, recommend);
    }

    // first position whose quality comes after the given one in enum order, or -1
    private static int getFollowingQualityPos(final ContentQuality[] contentQualities, final ContentQuality contentQuality) {
        int result = -1;
        if (!ArrayUtils.isEmpty(contentQualities)) {
            for (int i = 0; i < contentQualities.length; i++) {
                // contentQualities is in enum order, so the first later quality found is the
                // nearest later one.
                if (contentQualities[i].compareTo(contentQuality) > 0) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first index whose non-null entry maps to contentQuality, or -1 when none does;
     * null entries are skipped.
     */
    private int getQualityPos(final Quality[] qualities, final ContentQuality contentQuality) {
        int result = -1;
        if (!ArrayUtils.isEmpty(qualities)) {
            for (int i = 0; i < qualities.length; i++) {
                final Quality q = qualities[i];
                if (q != null && ObjectUtils.equals(q.getContentQuality(), contentQuality)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Cuts each localization's qualities to the version's formats: a quality stays when an allowed
     * format ends with its name, ignoring case; a localization left with none gets null.
     */
    public static void cutQualitiesToFormats(final DescriptorLocalization[] localizations, final VersionData versionData) {
        // With null formats or null qualities, allowed stays empty and the localization's
        // qualities become null.
        final String[] formats = versionData.second.contents_formats;
        for (final DescriptorLocalization localization : localizations) {
            final ArrayList<Quality> allowed = new ArrayList<>();
            if (localization.qualities != null && formats != null) {
                for (final Quality quality : localization.qualities) {
                    for (final String format : formats) {
                        // Example: a format "mp4_hd" keeps a quality named "HD", because both
                        // sides are lowercased with the default locale before endsWith.
                        if (format.toLowerCase(Locale.getDefault()).endsWith(quality.quality.toLowerCase(Locale.getDefault()))) {
                            allowed.add(quality);
                            // Stopping at the first match adds a quality once, even when it
                            // matches several formats.
                            break;
                        }
                    }
                }
            }
            // Replaces the array on the caller's localization objects, so the cut is seen by
            // everyone holding them.
            localization.qualities = allowed.isEmpty() ? null : allowed.toArray(new Quality[0]);
        }
    }

    /**
     * The first constructor takes a single localization list and sets selectedSeason to -1. The
     * second takes seasons and leaves localizations null, which the base dataToState would treat
     * as the placeholder case.
     */
    public static class Parameters {

        public final int selectedSeason;
        public DescriptorLocalization[] localizations;
        public DescriptorLocalization[][] localizationsBySeason;

        public Parameters(DescriptorLocalization[] localizations) {
            this.selectedSeason = -1;
            this.localizations = localizations;
        }

        public Parameters(DescriptorLocalization[][] localizationsBySeason, int selectedSeason) {
            this.localizationsBySeason = localizationsBySeason;
            this.selectedSeason = selectedSeason;
            // selectedSeason must be at least 0 and below the season count; a null seasons array
            // counts as 0 seasons.
            Assert.assertTrue(selectedSeason >= 0);
            int seasonsCount = localizationsBySeason == null ? 0 : localizationsBySeason.length;
            if (seasonsCount <= selectedSeason) {
                Assert.fail("seasons count is less than selected season  c=" + (localizationsBySeason != null ? localizationsBySeason.length : 0) + " s=" + selectedSeason);
            }
        }
    }

    /**
     * The serial data is stored in the same field, so it is also a DownloadChooseScreenInitData,
     * and callers cast it back.
     */
    public static class Result {
        public final DownloadChooseScreenInitData chooseData;

        public Result(DownloadChooseScreenInitData chooseData) {
            this.chooseData = chooseData;
        }

        public Result(DownloadChooseSerialScreenInitData chooseData) {
            this.chooseData = chooseData;
        }
    }
}
