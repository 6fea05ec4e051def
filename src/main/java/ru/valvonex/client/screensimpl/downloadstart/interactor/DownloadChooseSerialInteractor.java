/*
 * Builds the season-tabbed download choice: one grid per season, plus the selected season's grid
 * and the free-space text at the top level. The overloaded doBusinessLogic merges each season's
 * episode localizations into one list. It then calls the inherited pipeline, which reads memory
 * info and calls the overriding dataToState. That override parses each season with askLevel true,
 * so free space never disables an offered cell, and assembles the seasons into
 * DownloadChooseSerialScreenInitData.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Reuses the parent's pipeline and parseVideoData; its dataToState override never writes
 * mDownloadChooseScreenInitData.
 */
@BasePresenterScope
public class DownloadChooseSerialInteractor extends DownloadChooseInteractor {

    @Inject
    public DownloadChooseSerialInteractor(StringResourceWrapper strings, DownloadsSettingsProvider downloadsSettings, PreferencesManager preferencesManager) {
        super(strings, downloadsSettings, preferencesManager);
    }

    /**
     * The seasons' qualities are cut to the version's formats, and each season offers each
     * localization of its episodes once (by localization type).
     */
    public Observable<DownloadChooseSerialScreenInitData> doBusinessLogic(final Parameters parameters) {
        // One localization array per season, in season order.
        final DescriptorLocalization[][] localizationsBySeason = new DescriptorLocalization[parameters.seasons.length][];
        for (int i = 0; i < parameters.seasons.length; i++) {
            // Keyed by localization type id, with a null key when the type is missing, so the
            // first episode carrying a type supplies that season's entry. Example: episodes with
            // types 1 and 2, then 2 and 3, give localizations 1, 2 and 3, each taken from the
            // first episode that had it.
            final LinkedHashMap<Integer, DescriptorLocalization> seasonLocalizations = new LinkedHashMap<>();
            for (final Video video : parameters.seasons[i].episodes) {
                // Trims the episode's localizations in place before they are collected, so the
                // kept objects already hold cut qualities.
                DownloadChooseInteractor.cutQualitiesToFormats(video.localizations, parameters.versionData);
                for (final DescriptorLocalization localization : video.localizations) {
                    seasonLocalizations.putIfAbsent(localization.localizationType == null ? null : localization.localizationType.id, localization);
                }
            }
            localizationsBySeason[i] = seasonLocalizations.values().toArray(new DescriptorLocalization[0]);
        }
        // The season-based Parameters constructor asserts the selected season is in range.
        // chooseData is the serial data built in dataToState, hence the cast.
        return doBusinessLogic(new DownloadChooseInteractor.Parameters(localizationsBySeason, parameters.selectedSeason))
                .map(result -> (DownloadChooseSerialScreenInitData) result.chooseData);
    }

    /**
     * Ignores parameters.localizations; it builds one SeasonData per season and then configures
     * the selected one.
     */
    @Override
    public final Result dataToState(final DownloadChooseInteractor.Parameters parameters, final MemoryInfo memoryInfo) {
        final ArrayList<DownloadChooseSerialScreenInitData.SeasonData> seasonData = new ArrayList<>();
        for (final DescriptorLocalization[] seasonLocalizations : parameters.localizationsBySeason) {
            // A season with no localizations gets a one-cell placeholder: HD_1080 enabled with
            // empty size, the resource string and "RU" in the label and language slots, and both
            // positions 0.
            if (ArrayUtils.isEmpty(seasonLocalizations)) {
                final ContentQuality[][] qualities = {{ContentQuality.HD_1080}};
                final String[] sizes = {mStrings.getString(2131952988)};
                final String[] labels = {"RU"};
                seasonData.add(new DownloadChooseSerialScreenInitData.SeasonData(qualities, new String[][]{{""}}, new boolean[][]{{true}}, sizes, labels, 0, 0));
            } else {
                // The recommended flag is dropped, and the chosen column goes into the last
                // SeasonData argument.
                parseVideoData(memoryInfo.freeBytes, true, (qualities, sizes, enabled, labels, langs, selectedQuality, recommended)
                                -> seasonData.add(new DownloadChooseSerialScreenInitData.SeasonData(qualities, sizes, enabled, labels, langs, 0, selectedQuality)),
                        seasonLocalizations
                );
            }
        }
        String text = getFreeSpaceLeftText(memoryInfo.freeBytes);
        Assert.assertTrue(CollectionUtils.notEmpty(seasonData));
        Assert.assertNotNull(text);
        final int selectedSeason = parameters.selectedSeason;
        Assert.assertTrue(selectedSeason >= 0);
        final DownloadChooseSerialScreenInitData data = new DownloadChooseSerialScreenInitData();
        data.isReady = true;
        data.seasonData = seasonData;
        data.freeText = text;
        // The top-level language and quality come from the first season, not from the selected
        // one.
        if (!seasonData.isEmpty()) {
            final DownloadChooseSerialScreenInitData.SeasonData first = seasonData.get(0);
            data.selectedLang = first.selectedLang;
            data.selectedQuality = first.selectedQuality;
        }
        // Fails when CollectionUtils.get returns null for selectedSeason.
        if (CollectionUtils.get(selectedSeason, seasonData) == null) {
            Assert.fail("can't select pos " + selectedSeason + " in list size=" + StringUtils.tryToString(-1, seasonData));
        }
        // The asserts below expect the top-level qualities, sizes and enabled to be non-null after
        // this call.
        data.configureQualitiesForSeason(selectedSeason);
        Assert.assertNotNull(data.enabled);
        Assert.assertNotNull(data.sizes);
        Assert.assertNotNull(data.qualities);
        Assert.assertNotNull(data.enabled);
        Assert.assertNotNull(data.sizes);
        Assert.assertNotNull(data.qualities);
        return new Result(data);
    }

    /** The seasons, the selected tab and the version whose formats the seasons' qualities are cut to. */
    public static final class Parameters {
        public final Season[] seasons;
        public final int selectedSeason;
        public final VersionData versionData;

        /**
         * selectedSeason is auto-unboxed here, so passing null throws NullPointerException.
         */
        public Parameters(final Season[] seasons, final Integer selectedSeason, final VersionData versionData) {
            this.seasons = seasons;
            this.selectedSeason = selectedSeason;
            this.versionData = versionData;
        }
    }
}
