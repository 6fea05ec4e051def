/*
 * Presenter contract for a downloads settings screen. It covers a connection-type toggle, a video
 * quality choice, a target directory choice and per-storage space figures. Quality and directory
 * popups are built from lists of string maps, with the key array supplied alongside them, and the
 * chosen row is reported back by position. Storage rows are addressed by position up to
 * getStorageCount.
 */
package ru.valvonex.client.material.presenter.settings;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.view.View;

import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.DownloadsSettingsHandler;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;

public interface DownloadsSettingsPresenter extends FragmentWithActionBarPresenter {
    void setDownloadsSettingsHandler(DownloadsSettingsHandler handler);

    void initSettings(Context context);

    boolean isConnectTypeChecked();

    void onConnectTypeChanged();

    void showChooseQualityPopup(View view);

    /**
     * Returns one map of strings per popup row; getPopupDataKeys supplies the key array that goes
     * with these maps.
     */
    List<? extends Map<String, String>> getQualitiesPopupData(Resources res);

    String[] getPopupDataKeys();

    int getChosenQualitySubText();

    int getChosenVideoQualityPosition();

    void onVideoQualitySelected(int position);

    boolean isCanChangeTargetDirectory(Context context);

    void showChooseTargetDirectoryPopup(View view);

    List<? extends Map<String, String>> getTargetDirsPopupData(Context ctx);

    int getChosenTargetDirectoryPosition();

    int getChosenTargetDirectoryName();

    void onTargetDirectorySelected(int position, Context ctx);

    double getUsedSpacePercent(int position);

    double getUsedIviSpacePercent(int position);

    /**
     * The space descriptions are Spannable so they can carry styled spans, and they need Resources
     * to build their text.
     */
    Spannable getUsedSpaceDesc(int position, Resources res);

    Spannable getUsedIviSpaceDesc(int position, Resources res);

    Spannable getFreeSpaceDesc(int position, Resources res);

    int getStorageName(int position);

    int getStorageCount();

    boolean isDeleteButtonVisible$faab209();

    void onRemoveAllDownloadsClick(Context context);
}
