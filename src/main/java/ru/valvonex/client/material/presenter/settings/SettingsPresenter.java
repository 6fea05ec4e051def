/*
 * Presenter contract for the main settings screen. Click handlers cover safe search, legal pages,
 * about, debug mode and downloads settings. A quality popup is built from string maps plus a key
 * array, and the picked row comes back through onQualitiesPopupItemClicked. Results reach the view
 * through the SettingsHandler set by setSettingsHandler.
 */
package ru.valvonex.client.material.presenter.settings;

import android.content.res.Resources;
import android.view.View;

import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.SettingsHandler;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.VersionInfo;

public interface SettingsPresenter extends FragmentWithActionBarPresenter {
    void loadQuality();
    void onSafeSearchClick();
    void setSettingsHandler(SettingsHandler settingsHandler);
    void onChooseQualityClick(View view);
    String getSafeSearchSubtext(Resources res);
    boolean isSafeSearchCheckedState();
    void onAgreementClick();
    void onPolicyClick();
    void onCertificateRulesClick();
    void onAboutClick();
    void onDebugModeClick();
    /**
     * Unlike the downloads screen's variant, the rows here also depend on a VersionInfo passed in
     * by the caller.
     */
    List<Map<String, String>> getQualitiesPopupData(VersionInfo versionInfo, Resources res);
    String[] getQualitiesPopupDataKeys();
    void onQualitiesPopupItemClicked(int position);
    int getQualitySubText();
    int getQualitiesPopupSelectedPosition();
    void onDownloadsSettingsClick();
}
