/*
 * Supplies an AppIconController to the graph as a singleton; the instance is built outside Dagger
 * and handed in through the constructor.
 */
package ru.valvonex.appcore.providermodule

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AppIconController
import ru.valvonex.tools.PreferencesManager

@Module
class AppIconControllerModule(private val mAppIconController: AppIconController) {

    @Provides
    @Singleton
    fun provideAppIconController(): AppIconController {
        return mAppIconController
    }

    companion object {

        @JvmStatic
        fun empty(context: Context): AppIconControllerModule {
            return AppIconControllerModule(AppIconController(context, PreferencesManager.sInstance))
        }
    }
}
