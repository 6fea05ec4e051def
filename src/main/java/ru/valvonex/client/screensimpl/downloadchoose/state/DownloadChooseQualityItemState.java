/*
 * One quality row of the download-choice screen: title, size text, whether it can be picked and
 * whether it is selected.
 */
package ru.valvonex.client.screensimpl.downloadchoose.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public final class DownloadChooseQualityItemState extends ScreenState {
    @Value public String title;
    @Value public String size;
    @Value public boolean enabled;
    @Value public boolean selected;
}
