/*
 * Returns the PersistTasksManager object itself, so injected consumers and direct references share
 * one instance.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.tools.persisttask.PersistTasksManager

@Module
class PersistTaskProviderModule {
    @Singleton
    @Provides
    fun providePersistTaskManager(): PersistTasksManager {
        return PersistTasksManager
    }
}
