package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;

/**
 * The redirect's navigator transactions that need no data. 6, 7 and 8 are the search, downloads
 * and watch-later shortcuts, opened over a closed player as the other redirects are; 13 leaves
 * the device-limit screen for the session-died screen.
 */
public final class UseCaseRedirectTransaction implements NavigatorTransaction {
    public final int classId;

    public UseCaseRedirectTransaction(final int classId) {
        this.classId = classId;
    }

    @Override
    public void doAll(final Navigator navigator) {
        switch (classId) {
            case 6:
                navigator.closePlayerFragment();
                navigator.showSearchScreen();
                break;
            case 7:
                navigator.closePlayerFragment();
                navigator.showDownloads();
                break;
            case 8:
                navigator.closePlayerFragment();
                navigator.showWatchLaterScreen();
                break;
            case 13:
                navigator.closeCurrentFragment();
                navigator.showSessionDied();
                break;
        }
    }
}
