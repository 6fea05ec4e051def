/*
 * Dagger module that builds LaunchSplashController by hand, rather than binding it, from the app
 * state graph, the content View, analytics and an AliveRunner, caching the result as a singleton.
 */
package ru.valvonex.client.appcore.providermodule

import android.view.View

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.valvonex.analytics.Analytics
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.activity.LaunchSplashController
import ru.valvonex.entity.AliveRunner

@Module
class LaunchSplashControllerModule {

    @Provides
    @Singleton
    fun provideLaunchSplashController(
        appStatesGraph: AppStatesGraph,
        contentView: View,
        aliveRunner: AliveRunner,
        analytics: Analytics
    ): LaunchSplashController {
        // The constructor takes analytics before aliveRunner, the reverse of this method's
        // parameter order, so keep that order when editing either signature.
        return LaunchSplashController(
            appStatesGraph,
            contentView,
            analytics,
            aliveRunner,
        )
    }
}
