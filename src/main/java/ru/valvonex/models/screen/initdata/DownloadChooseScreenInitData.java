/*
 * Init data for the download chooser popup, built through create from raw two-dimensional quality,
 * size and enabled arrays. Each row is wrapped into its own array object. The outer index of
 * qualities is read as the language position, so selectedLang and selectedQuality together pick
 * one quality. getSelectedQualitySuffix reads the current selection back as a suffix string.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class DownloadChooseScreenInitData extends PopupScreenInitData {

    @Value public boolean isReady;
    @Value public ContentQualityArray[] qualities;
    @Value public StringArray[] sizes;
    @Value public BooleanArray[] enabled;
    @Value public String[] langs;
    @Value public String[] langNames;
    @Value public int selectedQuality;
    @Value public int selectedLang;
    @Value public String freeText;
    @Value public boolean isEnoughMemory;
    @Value public int seasonPos;

    /**
     * Each outer array's length sets the length of its wrapped copy, so a null outer array throws
     * NullPointerException. Langs and langNames are stored as given, without wrapping. SeasonPos
     * is not set here and stays 0.
     */
    public static DownloadChooseScreenInitData create(boolean isReady, ContentQuality[][] qualities,
                                                      String[][] sizes, boolean[][] enabled,
                                                      String[] langs, String[] langNames,
                                                      int selectedQuality, final String freeText,
                                                      boolean isEnoughMemory) {
        // freeText must be non-null, and it is checked before any array is touched.
        Assert.assertNotNull(freeText);
        DownloadChooseScreenInitData data = new DownloadChooseScreenInitData();
        data.isReady = isReady;
        data.qualities = new ContentQualityArray[qualities.length];
        for(int i = 0; i < data.qualities.length; i++) {
            data.qualities[i] = new ContentQualityArray(qualities[i]);
        }
        Assert.assertNotNull(data.qualities);
        data.sizes = new StringArray[sizes.length];
        for(int i = 0; i < data.sizes.length; i++) {
            data.sizes[i] = new StringArray(sizes[i]);
        }
        Assert.assertNotNull(data.sizes);
        data.enabled = new BooleanArray[enabled.length];
        for(int i = 0; i < data.enabled.length; i++) {
            data.enabled[i] = new BooleanArray(enabled[i]);
        }
        Assert.assertNotNull(data.enabled);
        data.langs = langs;
        data.langNames = langNames;
        data.selectedQuality = selectedQuality;
        // Every new instance starts on the first language, whatever qualities holds.
        data.selectedLang = 0;
        data.freeText = freeText;
        data.isEnoughMemory = isEnoughMemory;

        return data;
    }

    /**
     * Takes the row at selectedLang, then the entry at selectedQuality within it. For example,
     * selectedLang 0 and selectedQuality 2 give the suffix of the third quality of the first row.
     * A null row or a null quality returns null rather than failing.
     */
    public final String getSelectedQualitySuffix() {
        ContentQualityArray qualityArray = ArrayUtils.get(selectedLang, qualities);
        ContentQuality contentQuality = qualityArray != null ? qualityArray.get(selectedQuality) : null;
        return contentQuality != null ? contentQuality.getSuffix() : null;
    }
}
