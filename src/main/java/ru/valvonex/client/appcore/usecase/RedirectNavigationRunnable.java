/*
 * Navigation action chosen by classId. Id 0 shows the main page, and any other value trims the
 * back stack and reloads the current page.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;

public final class RedirectNavigationRunnable implements Runnable { // NOSONAR

    public final Navigator navigator;
    public final int classId;

    public RedirectNavigationRunnable(final Navigator navigator,int classId) {
        this.classId = classId;
        this.navigator = navigator;
    }

    @Override
    public void run() {
        final Navigator tor = this.navigator;
        switch (classId) {
            case 0:{
                tor.showMainPage();
                break;
            }
            default:{
                // The current stack index is read after clearStackButCurrent has run, not before,
                // and is then passed to clearStack.
                tor.clearStackButCurrent();
                tor.clearStack(tor.getCurrentFragmentStackIndex());
                tor.reloadCurrentPage();
            }
            break;
        }
    }
}
