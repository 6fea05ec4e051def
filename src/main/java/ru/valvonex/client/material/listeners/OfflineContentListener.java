/*
 * Declares seven void callbacks: three take nothing, two take an int, one takes a View with an
 * OfflineFile, and one takes a boolean.
 */
package ru.valvonex.client.material.listeners;

import android.view.View;

import ru.valvonex.models.OfflineFile;

public interface OfflineContentListener {
    void onFinishDownload();

    void onProgress(int progress);

    void onPause(int contentId);

    void onError();

    void onCancel();

    void onDownloadIconClick(View view, OfflineFile file);

    void onUpdateIconForCompilation(boolean downloading);
}
