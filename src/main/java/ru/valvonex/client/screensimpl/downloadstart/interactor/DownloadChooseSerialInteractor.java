package ru.valvonex.client.screensimpl.downloadstart.interactor;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Builds one SeasonData per entry of localizationsBySeason, in season order. Every available
 * quality is enabled and no sizes are shown.
 */
@BasePresenterScope
public class DownloadChooseSerialInteractor extends DownloadChooseInteractor {

    @Inject
    public DownloadChooseSerialInteractor(StringResourceWrapper strings, DownloadsSettingsProvider downloadsSettings, PreferencesManager preferencesManager) {
        super(strings, downloadsSettings, preferencesManager);
    }

    @Override
    public final Result dataToState(final Parameters parameters, final MemoryInfo memoryInfo) {
        final ArrayList<DownloadChooseSerialScreenInitData.SeasonData> seasonData = new ArrayList<>();
        // localizationsBySeason must be non-null here; only the serial Parameters constructor sets
        // it.
        for (final DescriptorLocalization[] seasonLocalizations : parameters.localizationsBySeason) {
            // A null or empty season gets the same fixed HD_1080 placeholder as the single-video
            // path, so season indexes stay aligned with the input.
            if (ArrayUtils.isEmpty(seasonLocalizations)) {
                final ContentQuality[][] qualities = {{ContentQuality.HD_1080}};
                final String[] sizes = {mStrings.getString(2131952988)};
                final String[] labels = {"RU"};
                seasonData.add(new DownloadChooseSerialScreenInitData.SeasonData(qualities, new String[][]{{""}}, new boolean[][]{{true}}, sizes, labels, 0, 0));
            } else {
                // The recommended flag is dropped, and the selected language index is always 0.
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
        // The top-level language and quality come from the first season, not from selectedSeason.
        if (!seasonData.isEmpty()) {
            final DownloadChooseSerialScreenInitData.SeasonData first = seasonData.get(0);
            data.selectedLang = first.selectedLang;
            data.selectedQuality = first.selectedQuality;
        }
        if (CollectionUtils.get(selectedSeason, seasonData) == null) {
            Assert.fail("can't select pos " + selectedSeason + " in list size=" + StringUtils.tryToString(-1, seasonData));
        }
        // enabled, sizes and qualities are checked for null only after this call.
        data.configureQualitiesForSeason(selectedSeason);
        Assert.assertNotNull(data.enabled);
        Assert.assertNotNull(data.sizes);
        Assert.assertNotNull(data.qualities);
        Assert.assertNotNull(data.enabled);
        Assert.assertNotNull(data.sizes);
        Assert.assertNotNull(data.qualities);
        return new Result(data);
    }
}
