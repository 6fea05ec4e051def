/*
 * Registers or unregisters the service's call-state listener with the platform TelephonyManager;
 * BasePlayerService runs it through ThreadUtils.runOnWorker. classId 0 listens with 0, the
 * platform's LISTEN_NONE, which stops updates. Any other value listens with 32, LISTEN_CALL_STATE,
 * which delivers onCallStateChanged. Any exception from the lookup or from listen is logged at
 * debug level and swallowed.
 */
package ru.valvonex.player.service;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class PhoneListenerTask implements Runnable {
    public final int classId;
    private final BasePlayerService service;
    private final Context context;

    public PhoneListenerTask(BasePlayerService service, Context context, int classId) {
        this.classId = classId;
        this.service = service;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                Context context = this.context;
                PhoneStateListener phoneStateListener = this.service.mPhoneCallStateListener;
                try {
                    ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, 0);
                    return;
                } catch (Exception e) {
                    Log.d("", "", e);
                    return;
                }
            default:
                Context listenContext = this.context;
                PhoneStateListener listener = this.service.mPhoneCallStateListener;
                try {
                    ((TelephonyManager) listenContext.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, 32);
                    return;
                } catch (Exception e) {
                    Log.d("", "", e);
                    return;
                }
        }
    }
}
