/*
 * Reports a failed download as "content_load_error", reusing the parent's file props and adding
 * the error's enum constant name under "exception".
 */
package ru.valvonex.models.groot.download;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;

public final class GrootDownloadErrorData extends GrootDownloadData {
    public GrootDownloadErrorData(OfflineFile offlineFile, DownloadErrorType errorType, int appVersion, int subsiteId) {
        super("content_load_error",
                offlineFile,
                appVersion,
                subsiteId);
        // A null errorType throws here.
        putPropsParam("exception", errorType.name());
    }
}
