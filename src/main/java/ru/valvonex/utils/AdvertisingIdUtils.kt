package ru.valvonex.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

/**
 * Утилита для получения рекламного идентификатора Android (ADID).
 */
internal object AdvertisingIdUtils {
    
    /**
     * Volatile so that the unlocked first check sees values written under the lock.
     */
    @Volatile
    private var cachedAdInfo: AdvertisingIdClient.Info? = null
    
    @Volatile
    private var isFetched = false

    /**
     * Получает рекламный идентификатор. 
     * Результат и возможная ошибка кэшируются навсегда (до перезапуска приложения).
     */
    fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info? {
        // Double-checked locking: only the first caller queries, and later callers reuse the
        // result without locking.
        if (!isFetched) {
            synchronized(this) {
                if (!isFetched) {
                    val appContext = context.applicationContext
                    // The client blocks and throws IllegalStateException on the main thread. The
                    // listed failures are cached as null. Any other exception leaves isFetched
                    // false, so the next call retries.
                    cachedAdInfo = try {
                        AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        null
                    } catch (e: GooglePlayServicesRepairableException) {
                        null
                    } catch (e: IOException) {
                        null
                    } catch (e: IllegalStateException) {
                        null
                    }
                    // Set after cachedAdInfo, so a reader that sees true also sees the stored
                    // value.
                    isFetched = true
                }
            }
        }

        // Просто возвращаем то, что узнали в первый раз.
        // Если было null, так и будет null.
        return cachedAdInfo
    }
}
