package ru.valvonex.models.screen.initdata;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.models.format.ContentQuality;

/**
 * The download choice for a serial: the qualities, sizes and languages of each season, and the
 * rows of the season shown (configureQualitiesForSeason) in the fields of the single-video choice.
 */
public class DownloadChooseSerialScreenInitData extends DownloadChooseScreenInitData {

    public List<SeasonData> seasonData = new ArrayList<>();

    /**
     * Puts the season's qualities, sizes, enabled flags and languages into the rows the choice
     * shows; the selected language and quality stay as they are.
     */
    public final void configureQualitiesForSeason(int season) {
        final SeasonData data = seasonData.get(season);
        qualities = new ContentQualityArray[data.qualities.length];
        for (int i = 0; i < qualities.length; i++) {
            qualities[i] = new ContentQualityArray(data.qualities[i]);
        }
        sizes = new StringArray[data.sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = new StringArray(data.sizes[i]);
        }
        enabled = new BooleanArray[data.enabled.length];
        for (int i = 0; i < enabled.length; i++) {
            enabled[i] = new BooleanArray(data.enabled[i]);
        }
        langs = data.langs;
        langNames = data.langNames;
        seasonPos = season;
    }

    /** One season's rows, by language: qualities, their sizes and whether each can be chosen. */
    public static class SeasonData {
        public final ContentQuality[][] qualities;
        public final String[][] sizes;
        public final boolean[][] enabled;
        public final String[] langNames;
        public final String[] langs;
        public int selectedLang;
        public int selectedQuality;

        public SeasonData(ContentQuality[][] qualities, String[][] sizes, boolean[][] enabled, String[] langNames,
                          String[] langs, int selectedLang, int selectedQuality) {
            this.qualities = qualities;
            this.sizes = sizes;
            this.enabled = enabled;
            this.langNames = langNames;
            this.langs = langs;
            this.selectedLang = selectedLang;
            this.selectedQuality = selectedQuality;
        }
    }
}
