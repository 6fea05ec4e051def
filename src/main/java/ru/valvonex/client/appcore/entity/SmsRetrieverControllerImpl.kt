/*
 * Turns SMS Retriever results into an Rx stream. One PublishSubject is both returned by
 * readSmsCode and handed to the SmsBroadcastReceiver, which pushes codes into it.
 * startSmsRetrieving registers that receiver and then starts the retriever client, and
 * stopSmsRetrieving unregisters it. The subject only emits to current subscribers, so a caller
 * should subscribe before a code can arrive.
 */
package ru.valvonex.client.appcore.entity

import android.content.Context
import android.content.IntentFilter
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.auth.api.phone.SmsRetriever

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.client.app.SmsBroadcastReceiver
import ru.valvonex.utils.Tracer

@Singleton
@StabilityInferred(parameters = 0)
class SmsRetrieverControllerImpl @Inject constructor(
        private val mContext: Context,
) : SmsRetrieverController {

    private val mSmsRetrieverClient = SmsRetriever.getClient(mContext)
    private val mSmsCodeSubject = PublishSubject.create<String>()
    private val mSmsBroadcastReceiver = SmsBroadcastReceiver(mSmsCodeSubject)

    override fun readSmsCode(): PublishSubject<String> {
        return mSmsCodeSubject
    }

    override fun startSmsRetrieving() {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API S on, the receiver is registered as exported and only gets broadcasts sent with
        // SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mContext.registerReceiver(
                    mSmsBroadcastReceiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED,
            )
        } else {
            mContext.registerReceiver(mSmsBroadcastReceiver, filter)
        }
        mSmsRetrieverClient.startSmsRetriever()
    }

    override fun stopSmsRetrieving() {
        // unregisterReceiver throws if the receiver is not registered, such as stop without start
        // or a second stop, so the error is only logged.
        try {
            mContext.unregisterReceiver(mSmsBroadcastReceiver)
        } catch (ex: Throwable) {
            Tracer.logCallStack("unable unregister sms broadcast receiver")
        }
    }
}
