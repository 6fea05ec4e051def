/*
 * Wraps the loader's callback-based loading in a suspend function that returns the loaded ad or
 * throws.
 */
package ru.valvoro.extensions

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoadListener
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Загружаем рекламу и ждем пока она загрузится или упадет в эксепшн
 */
internal suspend fun InstreamAdLoader.loadAd(context: Context, configuration: InstreamAdRequestConfiguration): InstreamAd =
    suspendCoroutine { continuation ->
        try {
            // The load starts before the listener is attached. The coroutine stays suspended until
            // one of the two callbacks resumes it.
            this.loadInstreamAd(context, configuration)
            this.setInstreamAdLoadListener(object : InstreamAdLoadListener {
                override fun onInstreamAdLoaded(ad: InstreamAd) {
                    continuation.resume(ad)
                }

                override fun onInstreamAdFailedToLoad(error: String) {
                    // The error string becomes the message of a plain Exception thrown from
                    // loadAd.
                    continuation.resumeWithException(Exception(error))
                }
            })
        } catch (e: Exception) {
            // A synchronous failure is rethrown as a new Exception that keeps only its message, or
            // an empty one if it had none.
            continuation.resumeWithException(Exception(e.message.orEmpty()))
        }
    }
