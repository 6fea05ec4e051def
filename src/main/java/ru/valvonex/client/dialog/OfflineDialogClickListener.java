/*
 * Dialog button listener for an offline file, with its action picked by the id given at
 * construction. Id 0 hands a ReplaysLambda6 built from the file and downloader to
 * ThreadUtils.runOnNonUi. Any other id removes the file through the downloader on the thread that
 * delivered the click.
 */
package ru.valvonex.client.dialog;

import android.content.DialogInterface;

import ru.valvonex.client.activity.ReplaysLambda6;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ThreadUtils;

public final class OfflineDialogClickListener implements DialogInterface.OnClickListener {

    public final int classId;
    public final ContentDownloader downloader;
    public final OfflineFile file;

    public OfflineDialogClickListener(final ContentDownloader model, final OfflineFile offlineFile, final int id) {
        classId = id;
        downloader = model;
        file = offlineFile;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (classId == 0) {
            ThreadUtils.runOnNonUi(new ReplaysLambda6(file, downloader, 29));
        } else {
            downloader.remove(file);
        }
    }
}
