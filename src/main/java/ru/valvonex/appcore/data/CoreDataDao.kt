/*
 * Keeps the current WhoAmI, VersionInfo and AbTestsWithBucket in memory as state flows and
 * persists them through Cache. Each call chooses, from the NO_JACKSON_JSON flag, between storing
 * the object itself under its class name and storing a JSON string under a fixed key. Reads check
 * the in-memory state first, fall back to the cache on Dispatchers.IO, and usually write the
 * loaded value back into the state. Stores write to the cache and then to the state. Each state is
 * exposed both as a StateFlow and as an eagerly started SharedFlow, and a separate flow carries
 * StartedWhoAmIEvent values launched on singleThreadScope.
 */
package ru.valvonex.appcore.data

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn

import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsWithBucket
import ru.valvonex.storage.Cache

/**
 * Within this class, unboundScope only starts the three shared flows, and singleThreadScope only
 * runs the coroutines launched by sendEvent.
 */
class CoreDataDao(
    val cache: Cache,
    val singleThreadScope: CoroutineScope,
    unboundScope: CoroutineScope,
) {
    /**
     * A null state means nothing has been loaded yet or the value was cleared, and every read
     * method treats it as a miss and goes to the cache.
     */
    private val _whoAmIState = MutableStateFlow<WhoAmI?>(null)
    private val _versionInfoState = MutableStateFlow<VersionInfo?>(null)
    private val _abTestsState = MutableStateFlow<AbTestsWithBucket?>(null)
    /**
     * There is no replay and one buffered slot that drops the oldest item, so emit never suspends;
     * events sent while nobody collects are lost.
     */
    private val _startedWhoAmIEvents: MutableSharedFlow<StartedWhoAmIEvent> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val whoAmIState: StateFlow<WhoAmI?> = _whoAmIState.asStateFlow()
    val versionInfoState: StateFlow<VersionInfo?> = _versionInfoState.asStateFlow()
    val abTestsState: StateFlow<AbTestsWithBucket?> = _abTestsState.asStateFlow()
    /**
     * shareIn uses its default replay of zero here, so a new collector of these flows sees only
     * later changes, unlike the matching StateFlow, which hands over the current value at once.
     */
    val whoAmI: SharedFlow<WhoAmI?> = _whoAmIState.shareIn(unboundScope, SharingStarted.Eagerly)
    val appVersion: SharedFlow<VersionInfo?> = _versionInfoState.shareIn(unboundScope, SharingStarted.Eagerly)
    val abTests: SharedFlow<AbTestsWithBucket?> = _abTestsState.shareIn(unboundScope, SharingStarted.Eagerly)
    val startedWhoAmIEvents: SharedFlow<StartedWhoAmIEvent> = _startedWhoAmIEvents

    /**
     * Only a true value is ever remembered here, so once the flag reads true it stays true for the
     * life of this object.
     */
    @Volatile
    private var jacksonJsonDisabled = false

    companion object {
        // The class-name key is used only for objects stored with Jackson disabled; otherwise the string key
        @JvmStatic
        fun getVersionInfoStorageKey(versionCode: Int, ignoreNewVersionCodeLogic: Boolean, jacksonJsonDisabled: Boolean): String {
            // Example: versionCode 5 with Jackson disabled and ignoreNewVersionCodeLogic false
            // gives "ru.valvonex.models.VersionInfo5"; any other combination gives
            // "last_version_info_string5".
            val prefix = if(jacksonJsonDisabled && !ignoreNewVersionCodeLogic) {
                VersionInfo::class.java.name
            } else {
                "last_version_info_string"
            }
            return (prefix + versionCode)
        }
    }

    // Runs the block only when Jackson JSON is disabled; a failure in the block is reported and yields null
    private suspend fun <T> getIfJacksonJsonDisabled(block: suspend () -> T): T? {
        if (!getJacksonJsonDisabled()) {
            return null
        }
        return try {
            block()
        } catch (e: Exception) {
            val error = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "Failed to read cached object" }, e)
            if (Buglytics.validateException(error)) {
                Buglytics.recordException(error, 5)
                Buglytics.showAssertReport(error)
            }
            null
        }
    }

    /**
     * WhoAmI is read before the wipe so it can be written back under the key for the current mode;
     * version info and AB test states are reset to match the emptied cache.
     */
    suspend fun clearCacheButWhoAmI() {
        val whoAmI = readStoredWhoAmI()
        cache.clearCache()
        _versionInfoState.value = null
        _abTestsState.value = null
        if(whoAmI != null) {
            storeWhoAmI(whoAmI)
        }
    }

    /**
     * The entry removed depends on the mode, so an entry written under the other mode's key stays
     * in the cache.
     */
    suspend fun clearWhoAmI() {
        if (getJacksonJsonDisabled()) {
            cache.removeObject(WhoAmI::class.java.name)
        } else {
            cache.removeObject("whoAmI2_string")
        }
        _whoAmIState.value = null
    }

    /**
     * Only the entry for version code 0 is removed, and the state is reset only if it holds
     * version "0", so state for another version survives.
     */
    suspend fun clearVersionInfo() {
        val isJacksonJsonDisabled = getJacksonJsonDisabled()
        cache.removeObject(getVersionInfoStorageKey(0, false, isJacksonJsonDisabled))
        if (_versionInfoState.value?.version == 0.toString()) {
            _versionInfoState.value = null
        }
    }

    /**
     * WhoAmI is always written as an object under its class name, whatever the mode, while the
     * version info for actual_app_version uses the mode-dependent key and format.
     */
    suspend fun forceStoreWhoAmIAndVersionInfo() {
        readStoredWhoAmI()?.let { whoAmI ->
            cache.saveObject(whoAmI, WhoAmI::class.java, WhoAmI::class.java.name)
            val versionCode = whoAmI.actual_app_version
            readStoredVersionInfo(versionCode)?.let { versionInfo ->
                val isJacksonJsonDisabled = getJacksonJsonDisabled()
                val storageKey = getVersionInfoStorageKey(versionCode, ignoreNewVersionCodeLogic = false, isJacksonJsonDisabled)
                if (isJacksonJsonDisabled) {
                    cache.saveObject(versionInfo, VersionInfo::class.java, storageKey)
                } else {
                    cache.saveObject(Jsoner.toString(versionInfo), String::class.java, storageKey)
                }
            }
        }
    }

    /**
     * While the flag reads false, each call goes back to the cache on Dispatchers.IO, because a
     * false result is not remembered.
     */
    suspend fun getJacksonJsonDisabled(): Boolean {
        if (jacksonJsonDisabled) return jacksonJsonDisabled
        val cachedObject = withContext(Dispatchers.IO) {
            cache.getCachedObject(java.lang.Boolean.TYPE, "NO_JACKSON_JSON")
        }
        // A missing entry or any non-true value counts as Jackson enabled.
        val isDisabled = cachedObject == true
        jacksonJsonDisabled = isDisabled
        return isDisabled
    }

    suspend fun readStoredAbTests(): AbTestsWithBucket? {
        // Whatever is found, null included, is written back to the state by the also block below.
        return _abTestsState.value ?: run {
            val jacksonJsonDisabled = getJacksonJsonDisabled()
            withContext(Dispatchers.IO) {
                var abTests: AbTestsWithBucket? = null
                // In object mode the class-name entry is tried first, and the "ab_tests" string is
                // still used as a fallback when it is absent.
                if (jacksonJsonDisabled) {
                    abTests = cache.getCachedObject(AbTestsWithBucket::class.java, AbTestsWithBucket::class.java.name) as AbTestsWithBucket?
                }
                if (abTests == null) {
                    val abTestsString = cache.getCachedObject(String::class.java, "ab_tests") as String?
                    if (abTestsString != null) {
                        try {
                            // Only IOException is caught here, so other parse failures propagate
                            // to the caller.
                            abTests = JacksonJsoner.read(AbTestsWithBucket::class.java, abTestsString)
                        } catch (e: IOException) {
                            val error = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "Failed to read stored ab tests" }, e)
                            if (Buglytics.validateException(error)) {
                                Buglytics.recordException(error, 6)
                                Buglytics.showAssertReport(error)
                            }
                        }
                    }
                }
                return@withContext abTests
            }
        }.also {
            _abTestsState.value = it
        }
    }

    suspend fun readStoredVersionInfo(versionCode: Int, useNewVersionCodeLogic: Boolean = false): VersionInfo? {
        // A state hit needs the stored version string to equal the requested code, e.g. code 12
        // matches only version "12".
        if (_versionInfoState.value?.version == versionCode.toString()) {
            return _versionInfoState.value
        } else {
            // With the new-version-code path requested and the global flag set by
            // storeVersionInfo, a state miss returns null without touching the cache.
            if (useNewVersionCodeLogic && AppConfiguration.isNewVersionCode == true) {
                return null
            }
            val isJacksonJsonDisabled = getJacksonJsonDisabled()
            var versionInfo = withContext(Dispatchers.IO) {
                // When Jackson is enabled both keys come out as "last_version_info_string" plus
                // the code, so the string lookup below reads the same entry.
                val oldStorageKey = getVersionInfoStorageKey(versionCode, ignoreNewVersionCodeLogic = false, isJacksonJsonDisabled)
                var versionInfo: VersionInfo? = null
                if (isJacksonJsonDisabled) {
                    versionInfo = cache.getCachedObject(VersionInfo::class.java, oldStorageKey) as VersionInfo?
                }
                if (versionInfo == null) {
                    val legacyStorageKey = getVersionInfoStorageKey(versionCode, ignoreNewVersionCodeLogic = true, isJacksonJsonDisabled)
                    val legacyStoredVersionInfo = cache.getCachedObject(String::class.java, legacyStorageKey) as String?
                    if (legacyStoredVersionInfo != null) {
                        try {
                            versionInfo = Jsoner.read(legacyStoredVersionInfo) as VersionInfo?
                        } catch (e: Exception) {
                            val error = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "Failed to read stored version info" }, e)
                            if (Buglytics.validateException(error)) {
                                Buglytics.recordException(error, 6)
                                Buglytics.showAssertReport(error)
                            }
                        }
                    }
                }
                // An entry whose parameters have no feature_toggles is treated as missing.
                return@withContext versionInfo?.takeIf { info -> info.parameters.feature_toggles != null }
            }
            // A loaded value whose version differs from the requested code is still returned but
            // not kept in the state.
            if(versionInfo?.version == versionCode.toString()) {
                _versionInfoState.value = versionInfo
            }
            return versionInfo
        }
    }

    /**
     * runBlocking holds the calling thread until the cache read and the IO switch inside finish.
     */
    fun readStoredVersionInfoBlocking(versionCode: Int): VersionInfo? = runBlocking {
        readStoredVersionInfo(versionCode, useNewVersionCodeLogic = false)
    }

    suspend fun readStoredWhoAmI(): WhoAmI? {
        // The object read goes through getIfJacksonJsonDisabled, so it is skipped unless Jackson
        // is disabled, and its failures are reported and turned into null.
        return _whoAmIState.value ?: withContext(Dispatchers.IO) {
            val whoAmI: WhoAmI? = getIfJacksonJsonDisabled {
                cache.getCachedObject(
                    WhoAmI::class.java,
                    WhoAmI::class.java.getName()
                ) as WhoAmI?
            }
            // The "whoAmI2_string" entry is parsed only when the object read gave nothing; a parse
            // failure is reported and leaves the result null.
            if (whoAmI == null) {
                (cache.getCachedObject(
                    String::class.java,
                    "whoAmI2_string"
                ) as String?)?.let { whoAmIString ->
                    try {
                        return@withContext JacksonJsoner.read(
                            WhoAmI::class.java,
                            whoAmIString
                        )
                    } catch (e: Exception) {
                        val error = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "Failed to read stored WhoAmI" }, e)
                        if (Buglytics.validateException(error)) {
                            Buglytics.recordException(error, 6)
                            Buglytics.showAssertReport(error)
                        }
                    }
                }
            }
            whoAmI
        }?.takeIf { obj -> obj.actual_app_version > 0 }.also {
            _whoAmIState.value = it
        }
    }

    fun readStoredWhoAmIBlocking(): WhoAmI? = runBlocking {
        readStoredWhoAmI()
    }

    /**
     * The caller does not wait; the emit runs later in singleThreadScope.
     */
    public fun sendEvent(event: StartedWhoAmIEvent) {
        singleThreadScope.launch { _startedWhoAmIEvents.emit(event) }
    }

    suspend fun storeAbTests(abTests: AbTestsWithBucket?) {
        if (getJacksonJsonDisabled()) {
            // A null value drops the stored one.
            if (abTests != null) cache.saveObject(abTests, AbTestsWithBucket::class.java, AbTestsWithBucket::class.java.getName())
            else cache.removeObject(AbTestsWithBucket::class.java.getName())
        } else {
            // In string mode even a null value goes through Jsoner.toString and is saved under
            // "ab_tests".
            cache.saveObject(Jsoner.toString(abTests), String::class.java, "ab_tests")
        }
        _abTestsState.value = abTests
    }

    /**
     * Both the cache key and the format follow the current mode, using versionCode as given.
     */
    suspend fun storeVersionInfo(versionCode: Int, versionInfo: VersionInfo?) {
        val isJacksonJsonDisabled = getJacksonJsonDisabled()
        val storageKey = getVersionInfoStorageKey(versionCode, ignoreNewVersionCodeLogic = false, isJacksonJsonDisabled)
        if (isJacksonJsonDisabled) {
            // A null value drops the stored one.
            if (versionInfo != null) cache.saveObject(versionInfo, VersionInfo::class.java, storageKey)
            else cache.removeObject(storageKey)
        } else {
            cache.saveObject(Jsoner.toString(versionInfo), String::class.java, storageKey)
        }
        // Setting this global flag makes later readStoredVersionInfo calls that ask for the
        // new-version-code path return null on a state miss.
        AppConfiguration.isNewVersionCode = true
        _versionInfoState.value = versionInfo
    }

    suspend fun storeWhoAmI(whoAmI: WhoAmI?) {
        // A null value removes the entry through clearWhoAmI, which already resets the state.
        if(whoAmI == null) {
            clearWhoAmI()
            _whoAmIState.value = whoAmI
        } else {
            if (getJacksonJsonDisabled()) {
                cache.saveObject(whoAmI, WhoAmI::class.java, WhoAmI::class.java.name)
            } else {
                cache.saveObject(
                    Jsoner.toString(whoAmI),
                    String::class.java,
                    "whoAmI2_string"
                )
            }
            _whoAmIState.value = whoAmI
        }
    }

}
