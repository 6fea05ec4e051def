/*
 * Builds a VersionInfoProviderImpl for one app version, passing through the injected context,
 * requester, preferences and DAO.
 */
package ru.valvonex.appcore.version

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.mapi.requester.CoreDataRequester
import ru.valvonex.preference.PreferencesManager

/**
 * Creates a VersionInfoProviderImpl for a given app version.
 */
class VersionInfoProviderFactoryImpl @Inject constructor(
    private val context: Context,
    private val coreDataRequester: CoreDataRequester,
    private val preferencesManager: PreferencesManager,
    private val coreDataDao: CoreDataDao,
    ) : VersionInfoProviderFactory {

    override fun create(appVersion: Int): VersionInfoProviderImpl {
        // Each call makes a new scope with its own Job, so providers share no parent job;
        // cancelling one provider's scope leaves the others running.
        val coroutineScope = CoroutineScope(Job())
        return VersionInfoProviderImpl(
            appVersion = appVersion,
            context = context,
            coreDataRequester = coreDataRequester,
            preferencesManager = preferencesManager,
            scope = coroutineScope,
            coreDataDao = coreDataDao,
        )
    }
}
