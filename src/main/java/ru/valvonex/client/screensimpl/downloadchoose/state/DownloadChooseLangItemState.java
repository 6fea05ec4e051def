/*
 * One language row of the download-choice screen: its title and whether it is selected.
 */
package ru.valvonex.client.screensimpl.downloadchoose.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public final class DownloadChooseLangItemState extends ScreenState {
    @Value public String title;
    @Value public boolean selected;
}
