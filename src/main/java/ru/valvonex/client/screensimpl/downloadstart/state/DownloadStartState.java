/*
 * Holds the download-start screen's texts: the title, the quality label, whether quality can be
 * chosen, and the button's title and subtitle. Only the title is checked on construction.
 */
package ru.valvonex.client.screensimpl.downloadstart.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class DownloadStartState extends ScreenState {
    @Value public String title;
    @Value public String qualityText;
    @Value public boolean isChooseQualityEnable;
    @Value public String buttonTitle;
    @Value public String buttonSubtitle;

    public DownloadStartState(String title, String qualityText, boolean isChooseQualityEnable,
                              String buttonTitle, String buttonSubtitle) {
        // The other arguments are stored as given, null included.
        Assert.assertNotNull(title);

        this.title = title;
        this.qualityText = qualityText;
        this.isChooseQualityEnable = isChooseQualityEnable;
        this.buttonTitle = buttonTitle;
        this.buttonSubtitle = buttonSubtitle;
    }
}
