/*
 * Screen state holding the download-location setting's title; the no-arg constructor leaves it
 * null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DownloadLocationState extends ScreenState {
    @Value public String title;
    public DownloadLocationState() {
    }


    public DownloadLocationState(String title) {
        this.title = title;
    }
}
