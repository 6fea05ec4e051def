/*
 * Restores the main UI after connectivity returns. If a no-connection screen exists, it shows
 * main_content, hides that screen and sends view message 15000 with true. It then drops any
 * pending mConnectionRun posted on the first screen.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.R;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ViewUtils;

final class ConnectionRestoredRunnable implements Runnable {
    private final BaseMainActivity activity;

    ConnectionRestoredRunnable(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void run() {
        BaseMainActivity baseMainActivity = this.activity;
        if (baseMainActivity.mNoConnectionScreen != null) {
            ViewUtils.setViewVisible(baseMainActivity.findViewById(R.id.main_content), true, 8);
            ViewUtils.setViewVisible(baseMainActivity.mNoConnectionScreen, false, 8);
            EventBus.getInst().sendViewMessage(15000, Boolean.valueOf(true));
        }
        if (baseMainActivity.mFirstScreen != null) {
            // Removing the callback keeps a still-queued mConnectionRun from running after
            // recovery.
            baseMainActivity.mFirstScreen.removeCallbacks(baseMainActivity.mConnectionRun);
        }
    }
}
