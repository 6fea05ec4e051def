/*
 * Wires app-core dependencies: each field holds a builder lambda passed to lazyDependency, and the
 * public accessors return those delegated fields. The key initializer's builder reads coreDataDao,
 * so building it also goes through the DAO's delegate. Both objects get the same two scopes.
 */
package ru.valvonex.appcore.configuration

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.di.PreferencesComponent
import ru.valvonex.storage.di.StorageComponent

/**
 * Простой лейзи DI, хранящий лямбды.
 */
internal class AppCoreComponentImpl(
    private val preferencesComponent: PreferencesComponent,
    private val storageComponent: StorageComponent,
    singleThreadScope: CoroutineScope,
    unboundWorkerScope: CoroutineScope,
) : AppCoreComponent {

    private val coreDataDao: CoreDataDao by lazyDependency {
        CoreDataDao(
            cache = storageComponent.cache(),
            unboundScope = unboundWorkerScope,
            singleThreadScope = singleThreadScope,
        )
    }

    /**
     * This builder reads the coreDataDao field rather than constructing a new CoreDataDao, so it
     * receives whatever that delegate supplies.
     */
    private val appKeysInitializer by lazyDependency {
        AppKeysInitializer(
            coreDataDao = coreDataDao,
            preferencesManager = preferencesComponent.preferencesManager(),
            unboundScope = unboundWorkerScope,
            singleThreadScope = singleThreadScope,
        )
    }

    public override fun appKeysInitializer(): AppKeysInitializer = appKeysInitializer

    override fun coreDataDao(): CoreDataDao = coreDataDao
}
