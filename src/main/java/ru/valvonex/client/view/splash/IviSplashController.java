/*
 * Adds to ISplashController the warning-text toggle, show-or-hide by size change, selection of the
 * premium or simple variant, and view sizing.
 */
package ru.valvonex.client.view.splash;

import ru.valvonex.player.view.ISplashController;

public interface IviSplashController extends ISplashController {
    void setWarningTextShow(boolean isVisible);

    void showSplash(boolean showedSizeIsNotChanged);

    void applySplash(boolean isPremiumUser, boolean showContentKind, int contentKind, boolean isNy);

    void initViews();
}
