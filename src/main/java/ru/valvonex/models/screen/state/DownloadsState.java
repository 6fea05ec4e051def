/*
 * Carries the storage figures that a downloads screen shows, as @Value fields. A default instance
 * leaves every field at 0, null or false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DownloadsState extends ScreenState {
    @Value
    public float freeSizePercent;
    @Value
    public String freeSpace;
    @Value
    public boolean isVisible;
    @Value
    public float iviSizePercent;
    @Value
    public float usedSizePercent;
    @Value public long downloadsSize;
    @Value public String downloadsSizeTitle;
    @Value public boolean hasDownloads;
    public DownloadsState() {
    }


    /**
     * This sets only the size, its title and hasDownloads. The percent fields, freeSpace and
     * isVisible keep their defaults.
     */
    public DownloadsState(long downloadSize, String downloadSizeTitle) {
        downloadsSize = downloadSize;
        downloadsSizeTitle = downloadSizeTitle;
        // Derived from size: 0 or negative gives false, e.g. 2048 gives true.
        hasDownloads = (downloadSize > 0);
    }
}
