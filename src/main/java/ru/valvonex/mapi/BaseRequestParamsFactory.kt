/*
 * Builds the query parameter map sent with API requests from a ParamSet of Param markers, as a
 * cold Flow, an Rx Single or a suspend call. Each preset starts from language, AB bucket and
 * partner id, then adds an app version, a session source and custom pairs. suspendCreate writes
 * synchronous values directly. It launches coroutines for the session and the age restriction,
 * since those may suspend. All writes go into one synchronized map, which is returned once every
 * launched job has finished.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.utils.LocaleUtils
import java.util.Collections

/**
 * Фабрика для создания базовых параметров запроса
 */
class BaseRequestParamsFactory(
    val asyncUserSessionProvider: AsyncUserSessionProvider,
    val abBucketProvider: Requester.AbBucketProvider,
    val ageRestrictionProvider: AsyncAgeRestrictionProvider,
) {

    //=========================================================================
    //region Public operations
    //=========================================================================

    fun createDefaultWithSessionFlow(
        appVersion: Int,
        custom: Map<String, String>? = emptyMap()): Flow<Map<String, String>> {
        // A null custom map adds no MultiCustom at all. An empty one adds a MultiCustom that puts
        // nothing.
        val s = createDefaultParamSetWithSession(appVersion)
        val set = if (custom != null) s.and(MultiCustom(custom)) else s
        return createFlow(set)
    }

    fun createDefaultWithSessionRx(
        appVersion: Int,
        custom: Map<String, String>? = emptyMap()): Single<Map<String, String>> {
        val s = createDefaultParamSetWithSession(appVersion)
        val set = if (custom != null) s.and(MultiCustom(custom)) else s
        return createRx(set)
    }

    fun createDefaultWithMasterFlow(
        appVersion: Int,
        custom: Map<String, String> = emptyMap()): Flow<Map<String, String>> {
        // Same base as the user-session presets, but the session comes from awaitForMasterSession.
        val set = baseDefaultParamSet.and(AppVersion(appVersion)).and(SessionField.Master).and(MultiCustom(custom))
        return createFlow(set)
    }

    fun createDefaultWithMasterRx(
        appVersion: Int,
        custom: Map<String, String> = emptyMap()): Single<Map<String, String>> {
        val set = baseDefaultParamSet.and(AppVersion(appVersion)).and(SessionField.Master).and(MultiCustom(custom))
        return createRx(set)
    }

    fun createDefaultWithCustomSession(
        appVersion: Int,
        sessionString: String,
        custom: Map<String, String> = emptyMap()): Single<Map<String, String>> {
        // The given session string is written as is, with no await and no empty check.
        val set = baseDefaultParamSet.and(AppVersion(appVersion)).and(SessionField.Custom(sessionString)).and(MultiCustom(custom))
        return createRx(set)
    }

    fun createFlow(paramSet: ParamSet<Param>): Flow<Map<String, String>> {
        // The Flow is cold: each collection rebuilds the map and awaits the session and age
        // restriction again.
        return flow { emit(suspendCreate(paramSet)) }
    }

    fun createRx(paramSet: ParamSet<Param>): Single<Map<String, String>> {
        return rxSingle { suspendCreate(paramSet) }
    }

    suspend fun suspendCreate(paramSet: ParamSet<Param>): Map<String, String> {
        return coroutineScope {
            // Synchronized because launched jobs may write from other threads while this loop is
            // still adding entries.
            val map: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap<String, String>())
            val jobList = mutableListOf<Job>()

            // Order matters. ParamSet.and prepends, so the last param added is handled first, and
            // a later put of the same key wins. For example, the session preset with custom gives
            // [MultiCustom, User, AppVersion, Language, AbBucket, PartnerId], so a custom "lang"
            // is overwritten by Language.
            paramSet.backingList.forEach { param ->
                when (param) {
                    Language -> map["lang"] = LocaleUtils.getDefaultLanguage()
                    is AppVersion -> {
                        // -1 means no developer override, so the caller's app version is used.
                        map["app_version"] = if (GeneralConstants.DevelopOptions.sAppVersion == -1) {
                            param.appVersion.toString()
                        } else {
                            GeneralConstants.DevelopOptions.sAppVersion.toString()
                        }
                    }
                    AbBucket -> map["user_ab_bucket"] = abBucketProvider.provideAbBucket()
                    is SessionField.Custom -> map["session"] = param.value
                    is SessionField.Master -> jobList += launch(start = CoroutineStart.UNDISPATCHED) {
                        asyncUserSessionProvider.awaitForMasterSession()
                            ?.takeIf { it.isNotEmpty() }?.let { session -> map["session"] = session }
                    }
                    is SessionField.User -> jobList += launch(start = CoroutineStart.UNDISPATCHED) {
                        asyncUserSessionProvider.awaitForSession()
                            ?.takeIf { it.isNotEmpty() }?.let { session -> map["session"] = session }
                    }
                    is Custom -> map[param.key] = param.value
                    is MultiCustom -> map.putAll(param._map)
                    PartnerId -> {
                        val partnerId = GeneralConstants.PARTNER_ID
                        // Only a non-empty partner id is sent.
                        if (!partnerId.isNullOrEmpty()) map["partner_id"] = partnerId
                    }
                    AgeRestriction -> jobList += launch(start = CoroutineStart.UNDISPATCHED) {
                        val restrictionId = ageRestrictionProvider.provideId()
                        // 0 or below means no restriction, so no key is sent.
                        if (restrictionId > 0) {
                            map["age_restriction_id"] = restrictionId.toString()
                        }
                    }
                }
            }

            // Waits for every async write. If a provider throws, coroutineScope cancels the other
            // jobs and the exception propagates.
            jobList.joinAll()
            map
        }
    }

    //endregion Public operations

    //=========================================================================
    //region Public elements
    //=========================================================================

    sealed interface Param

    data object Language : Param

    data class AppVersion(val appVersion: Int) : Param

    data object AbBucket : Param

    data object PartnerId : Param

    /**
     * All three variants write the same "session" key.
     */
    sealed class SessionField : Param {
        data object User : SessionField()
        data object Master : SessionField()
        data class Custom(val value: String) : SessionField()
    }

    data class Custom(
        val key: String,
        val value: String
    ) : Param

    data object AgeRestriction : Param

    class MultiCustom(custom: Map<String, String>) : Param {

        @Suppress("kotlin:S116")
        val _map = LinkedHashMap<String, String>()

        /**
         * Values beginning with "[" are read as a list: the first and last characters are dropped,
         * quotes are removed, the ends are trimmed and the rest is split on commas.
         */
        init {
            custom.forEach { (key, value) ->
                if (value != null && value.startsWith("[")) {
                    // "[a, "b"]" -> the same key is put once per list item
                    value.substring(1, value.length - 1).replace("\"", "").trim { it <= ' ' }.split(","
                    ).forEach { value ->
                        _map[key] = value
                    }
                } else {
                    _map[key] = value.toString()
                }
            }
        }

        /**
         * Equality rests only on the parsed map, so different inputs that parse to the same
         * entries are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as MultiCustom

            if (_map != other._map) return false

            return true
        }

        override fun hashCode(): Int {
            return _map.hashCode()
        }
    }

    //endregion Public elements

    //=========================================================================
    //region Private elements
    //=========================================================================

    companion object {
        /**
         * Shared by all instances. and never changes it; it returns a new set.
         */
        private val baseDefaultParamSet =
            ParamSet.of<Param>(Language, AbBucket, PartnerId)

        /**
         * Result: [User, AppVersion, Language, AbBucket, PartnerId].
         */
        fun createDefaultParamSetWithSession(appVersion: Int) = baseDefaultParamSet
            .and(AppVersion(appVersion)).and(SessionField.User)
    }

    //endregion Private elements
}
