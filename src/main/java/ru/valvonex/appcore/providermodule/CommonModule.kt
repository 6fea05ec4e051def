/*
 * Creates SoleaPrefetcherImpl once per component from an injected Activity, which another module,
 * such as ActivityModule, must supply.
 */
package ru.valvonex.appcore.providermodule

import android.app.Activity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.SoleaPrefetcherImpl

@Module
class CommonModule {
    @Singleton
    @Provides
    fun soleaPrefetcher(activity: Activity): SoleaPrefetcher {
        return SoleaPrefetcherImpl(activity)
    }
}
