/*
 * Hands a PushNotificationsController created outside Dagger to the graph under singleton scope.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.PushNotificationsController

@Module
class PushNotificationsControllerModule(private val mPushNotificationsController: PushNotificationsController) {

    @Provides
    @Singleton
    fun providePushNotificationsController(): PushNotificationsController {
        return mPushNotificationsController
    }

    companion object {

        @JvmStatic
        fun empty(): PushNotificationsControllerModule {
            return PushNotificationsControllerModule(PushNotificationsController())
        }
    }
}
