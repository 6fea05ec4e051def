/*
 * Contract for the settings screen presenter. It covers the safe-search switch state and subtext,
 * loading of the video quality, data and selected position for the quality popup, click handling,
 * HD confirmation, and a listener for setting updates.
 */
package ru.valvonex.client.material.presenter;

import android.content.res.Resources;

import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.SettingsUpdatedListener;
import ru.valvonex.framework.model.value.VersionInfo;

public interface SettingsPresenter extends DrawerLayoutActivityPresenter {

    int getQualitySubText();

    boolean getSafeSearchCheckedState();

    String getSafeSearchSubtext(Resources resources);

    void loadQuality();

    List<Map<String, String>> getQualitiesPopupData(VersionInfo versionInfo, Resources res);

    String[] getQualitiesPopupDataKeys();

    int getQualitiesPopupSelectedPosition();

    void onSafeSearchCheckedChanged(boolean isChecked);

    void onQualitiesPopupItemClicked(int position);

    void applyHdQualitySelection();

    void setSettingsUpdatedListener(SettingsUpdatedListener listener);
}
