/*
 * Listens for SMS Retriever broadcasts and pushes the first six characters of a successfully
 * retrieved message into the injected PublishSubject. Other actions, non-success statuses and
 * messages shorter than six characters emit nothing.
 */
package ru.valvonex.client.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.rxjava3.subjects.PublishSubject

@StabilityInferred(parameters = 0)
class SmsBroadcastReceiver(private val mSmsCodeSubject: PublishSubject<String>) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // A missing or wrongly typed status counts as ERROR, so the when below ignores it.
            val status =
                extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: Status(CommonStatusCodes.ERROR)

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String ?: ""
                    // A 5-character message is dropped, and a 20-character one yields characters 0
                    // to 5.
                    if (message.length >= 6) {
                        val code = message.substring(0, 6)
                        mSmsCodeSubject.onNext(code)
                    }
                }
            }
        }
    }
}
