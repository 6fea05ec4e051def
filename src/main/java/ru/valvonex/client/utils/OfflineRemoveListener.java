/*
 * A dialog click listener bound to one offline file: any button it is attached to asks the shared
 * ContentDownloader to remove that file by its key.
 */
package ru.valvonex.client.utils;

import android.content.DialogInterface;

import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.models.OfflineFile;

public final class OfflineRemoveListener implements DialogInterface.OnClickListener {
    private final OfflineFile file;

    public OfflineRemoveListener(final OfflineFile file) {
        this.file = file;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ContentDownloader.getInstance().remove(file.getKey());
    }
}
