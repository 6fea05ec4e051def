/*
 * Screen state for whether downloads are limited to Wi-Fi; the checked argument becomes
 * downloadViaWiFiOnly, which otherwise defaults to false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DownloadViaWiFiOnlyState extends ScreenState {
    @Value public boolean downloadViaWiFiOnly;

    public DownloadViaWiFiOnlyState() {
    }

    public DownloadViaWiFiOnlyState(boolean checked) {
        downloadViaWiFiOnly = checked;
    }
}
