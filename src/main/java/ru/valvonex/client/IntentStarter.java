package ru.valvonex.client;

import android.content.ComponentName;

/**
 * Actions that hand work to the system or other apps: sharing, dialing, opening links, settings
 * and store pages, and clipboard copy.
 */
public interface IntentStarter {

    void shareUrl(String url);

    void shareContent(String text, String subject);

    void openLink(String url);

    void startDial(String number);

    void addGoogleAccount();

    void openGooglePlay();

    void openNotificationsSettings();

    /** The device's own settings screen. */
    void openSystemSettings();

    void openMarket();

    void restoreMainActivityToFront();

    boolean isAppInstalled(String packageName);

    /** Whether the Sber bank app (SberPay's app, the package the bank apps list checks too) is installed. */
    default boolean isSberInstalled() {
        return isAppInstalled("ru.sberbankmobile");
    }

    boolean canDial();

    void solveProblemWithPlayServices();

    void shareReferralProgram(String url);

    void openApplication(ComponentName componentName);

    void copyReferralCodeToClipboard(String url);

    /** A short message over the app (the card and payment screens report their results so). */
    void showToast(String text);
}
