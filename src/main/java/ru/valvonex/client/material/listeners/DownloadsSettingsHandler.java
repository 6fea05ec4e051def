/*
 * Declares five void operations for implementers to provide: two take no argument, one takes an
 * int position, and two take a View.
 */
package ru.valvonex.client.material.listeners;

import android.view.View;

public interface DownloadsSettingsHandler {

    void fireToReInitSettings();

    void fireToUpdateSettingsList(int position);

    void fireToUpdateMemoryInfo();

    void showChooseQualityPopup(View view);

    void showChooseTargetDirectoryPopup(View view);
}
