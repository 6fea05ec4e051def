/*
 * On any broadcast, deletes the Firebase instance ID on the slow worker thread with no delay, then
 * logs it.
 */
package ru.valvonex.client.gcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

class IviUpdateReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // deleteInstanceId blocks, so it is kept off the thread that runs onReceive.
        ThreadUtils.postOnSlowWorkerDelayed(
            0, {
                FirebaseInstanceId.getInstance().deleteInstanceId()
                L.d(this.javaClass.simpleName, "Firebase instance deleted")
            })
    }
}
