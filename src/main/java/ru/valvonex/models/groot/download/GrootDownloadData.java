/*
 * Turns a downloaded offline file into props for an analytics event whose name the caller passes
 * in: ids, storage place and quality.
 */
package ru.valvonex.models.groot.download;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.groot.BaseGrootTrackData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class GrootDownloadData extends BaseGrootTrackData {

    public GrootDownloadData(String eventName, OfflineFile offlineFile, int appVersion, int subsiteId) {
        super(eventName, appVersion, subsiteId);
        // Whatever the assertion does, the null check below stops a null file from failing the
        // constructor, and the event then carries only the base props.
        Assert.assertNotNull(offlineFile);
        if (offlineFile != null) {
            // Ids of zero or less count as absent and are left out.
            if (offlineFile.id > 0) {
                putPropsParam("content_id", offlineFile.id);
            }
            if (offlineFile.compilation > 0) {
                putPropsParam("compilation_id", offlineFile.compilation);
            }
            putPropsParam("download_place", offlineFile.isOnSdCard ? "sd" : "inner");
            // Quality is read only from the first file entry: HD_720 gives "HD", and any other
            // result, null included, gives "SQH".
            if (!ArrayUtils.isEmpty(offlineFile.files)) {
                final ContentQuality contentQuality = ContentQuality.fromFormatName(offlineFile.files[0].content_format);
                final String quality = contentQuality == ContentQuality.HD_720 ? "HD" : "SQH";
                putPropsParam("quality", quality);
            }
        }
    }
}
