/*
 * Builds the app-core component when it is extracted. It awaits the preferences and storage
 * components from the extraction site and creates a single-thread scope and an unbounded worker
 * scope. All four are then handed to AppCoreComponentImpl.
 */
package ru.valvonex.appcore.configuration

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.preference.di.PreferencesComponentHolder
import ru.valvonex.storage.di.StorageComponentHolder

public object AppCoreComponentHolder : LazyComponentHolder<AppCoreComponent>() {

    public override suspend fun initialize(site: ExtractionSite): AppCoreComponent {
        val preferencesComponent = site.asyncExtract(PreferencesComponentHolder).await()
        // The storage extraction is requested only after the preferences component has been
        // awaited.
        val storageComponent = site.asyncExtract(StorageComponentHolder).await()
        val singleThreadScope = CoroutineScope(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER)
        val unboundWorkerScope = CoroutineScope(CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER)

        return AppCoreComponentImpl(
            preferencesComponent = preferencesComponent,
            storageComponent = storageComponent,
            singleThreadScope = singleThreadScope,
            unboundWorkerScope = unboundWorkerScope,
        )
    }
}
