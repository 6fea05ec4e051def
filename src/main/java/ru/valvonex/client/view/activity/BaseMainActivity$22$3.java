/*
 * Runnable that BaseMainActivity$22 posts 150 ms after showing the permission screen. It acts only
 * while that screen view is non-null.
 */
package ru.valvonex.client.view.activity;

final class BaseMainActivity$22$3 implements Runnable {
    final BaseMainActivity$22 requestListener;

    BaseMainActivity$22$3(BaseMainActivity$22 baseMainActivity$22) {
        this.requestListener = baseMainActivity$22;
    }

    @Override
    public final void run() {
        if (this.requestListener.activity.mPermissionRequestScreen != null) {
            this.requestListener.activity.isFinishing();
        }
    }
}
