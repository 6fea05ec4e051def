package ru.valvonex.models.groot.download;

import ru.valvonex.models.OfflineFile;

public final class GrootDownloadContentLoadData extends GrootDownloadData {
    /**
     * The start of a download. The file's own place is not set yet when it starts, so the place is
     * taken from whether the download goes to the SD card.
     */
    public GrootDownloadContentLoadData(OfflineFile offlineFile, boolean isSdCard, int appVersion, int subsiteId) {
        super("content_load_start",
                offlineFile,
                appVersion,
                subsiteId);
        putPropsParam("download_place", isSdCard ? "sd" : "inner");
    }
}
