/*
 * Builds the download-choice screen state from init data. The quality, size and enabled arrays for
 * the selected language become quality rows, and the language names become language rows. The
 * asserts check the selected language index against each per-language array before anything is
 * indexed.
 */
package ru.valvonex.client.screensimpl.downloadchoose.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.models.screen.DownloadChooseScreenInitData;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class DownloadChooseState extends ScreenState {
    @Value public String freeText;
    @Value public Object[] qualities;
    @Value public Object[] langs;

    public DownloadChooseState() {
    }

    public DownloadChooseState(DownloadChooseScreenInitData initData) {
        super();

        int selectedLang = initData.selectedLang;
        // All three arrays are indexed by language, so selectedLang must be a valid index into
        // each of them.
        Assert.assertTrue(ArrayUtils.inRange(initData.qualities, selectedLang));
        Assert.assertTrue(ArrayUtils.inRange(initData.sizes, selectedLang));
        Assert.assertTrue(ArrayUtils.inRange(initData.enabled, selectedLang));

        freeText = initData.freeText;

        // The row count comes from the selected language's quality list, and sizes and enabled
        // flags are read at the same index i, so those lists must be at least this long.
        int size = ArrayUtils.getLength(initData.qualities[selectedLang].value);

        qualities = new DownloadChooseQualityItemState[size];
        for (int i = 0; i < qualities.length; i++) {
            final DownloadChooseQualityItemState item = new DownloadChooseQualityItemState();
            final StringArray qualityValues = ArrayUtils.get(selectedLang, initData.qualities);
            item.title = qualityValues == null ? null : qualityValues.value[i];

            final StringArray sizes = ArrayUtils.get(selectedLang, initData.sizes);
            item.size = sizes == null ? null : sizes.value[i];

            final BooleanArray enables = ArrayUtils.get(selectedLang, initData.enabled);
            // A null enabled array for this language leaves the row disabled.
            item.enabled = enables != null && enables.get(i);
            // selectedQuality indexes the rows of the selected language; for example, 2 marks only
            // the third row.
            item.selected = initData.selectedQuality == i;

            qualities[i] = item;
        }

        size = initData.langs.length;
        langs = new DownloadChooseLangItemState[size];
        for (int i = 0; i < langs.length; i++) {
            final DownloadChooseLangItemState item = new DownloadChooseLangItemState();
            item.title = initData.langs[i];
            // At most one language row is marked, the one whose index equals selectedLang.
            item.selected = selectedLang == i;

            langs[i] = item;
        }
    }
}
