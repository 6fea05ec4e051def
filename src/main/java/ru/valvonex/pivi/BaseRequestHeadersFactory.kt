/*
 * Builds HTTP header maps that hold an app version header and a session header, and offers them as
 * an RxJava Single, a cold Flow or a suspend call. Each builder puts an AppVersion and one
 * SessionField into a ParamSet and passes it to createSuspend. createSuspend writes the version
 * right away. For User or Master it starts a child coroutine that waits on the session provider
 * and then writes X-Session. A Custom value is written directly, even when it is null.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import ru.valvonex.mapi.AsyncUserSessionProvider
import ru.valvonex.mapi.ParamSet

/** A request's header map, as the factory below builds it (name to value). */
typealias HttpRequestHeaders = Map<String, String?>

class BaseRequestHeadersFactory(
    val userSessionProvider: AsyncUserSessionProvider,
) {
    // Because Header is sealed, the when in createSuspend can name every header kind without an
    // else branch.
    sealed interface Header
    sealed interface SessionField : Header {
        data object User : SessionField

        data object Master : SessionField

        data class Custom(
            val value: String?,
        ) : SessionField
    }

    data class AppVersion(
        val appVersion: Int,
    ) : Header

    // rxSingle starts the coroutine only when subscribed, so each subscriber gets a newly built
    // map. A null customSession still adds an X-Session key, with a null value.
    fun createCustomRx(appVersion: Int, customSession: String?): Single<Map<String, String?>> = rxSingle {
        val headers = ParamSet.of(AppVersion(appVersion), SessionField.Custom(customSession))
        createSuspend(headers)
    }

    // Cold flow: each collection builds the headers again and emits exactly one map.
    fun createDefaultFlow(appVersion: Int): Flow<Map<String, String?>> = flow {
        val headers = ParamSet.of(AppVersion(appVersion), SessionField.User)
        emit(createSuspend(headers))
    }

    fun createDefaultRx(appVersion: Int): Single<Map<String, String?>> = rxSingle {
        val headers = ParamSet.of(AppVersion(appVersion), SessionField.User)
        createSuspend(headers)
    }

    fun createMasterRx(appVersion: Int): Single<Map<String, String?>> = rxSingle {
        val headers = ParamSet.of(AppVersion(appVersion), SessionField.Master)
        createSuspend(headers)
    }

    suspend fun createSuspend(headerSet: ParamSet<Header>): Map<String, String?> = coroutineScope {
        val map = LinkedHashMap<String, String?>()
        val jobs = ArrayList<Job>()
        for (header in headerSet.backingList) {
            when (header) {
                is AppVersion -> map["X-App-Version"] = header.appVersion.toString()
                // UNDISPATCHED runs the lookup on the caller's thread until its first suspension.
                // If the provider returns without suspending, X-Session is written before the loop
                // moves on.
                SessionField.User -> jobs.add(launch(start = CoroutineStart.UNDISPATCHED) {
                    map["X-Session"] = userSessionProvider.awaitForSession()
                })
                SessionField.Master -> jobs.add(launch(start = CoroutineStart.UNDISPATCHED) {
                    map["X-Session"] = userSessionProvider.awaitForMasterSession()
                })
                is SessionField.Custom -> map["X-Session"] = header.value
            }
        }
        // coroutineScope returns only after the launched session lookups have filled the map
        map
    }
}
