/*
 * Contract for leaving the app for external or system screens: mail, links, the Play store,
 * dialing, sharing, clipboard copy and settings, plus checks for installed apps and dial support.
 */
package ru.valvonex.client.appcore.entity;

import android.content.ComponentName;

public interface IntentStarter {
    /**
     * Interface constants are implicitly public static final, so this value 1 is shared by every
     * implementation.
     */
    int REQUEST_CODE_NOTIFICATIONS = 1;

    void startMailTo(String email);

    void openLink(String url);

    void openGooglePlay();

    void openGooglePlay(String packageName);

    void addGoogleAccount();

    void solveProblemWithPlayServices();

    void shareReferralProgram(String refId);

    void restoreMainActivityToFront();

    void openApplication(ComponentName component);

    void shareContent(String title, String description);

    void copyReferralCodeToClipboard(String refId);

    boolean isAppInstalled(String packageName);

    boolean canDial();

    void startDial(String phone);

    void openNotificationsSettings();

    // открыть настройки подключения
    void openWirelessSettings();
}
