/*
 * Chooses the request-signature keys at startup and publishes what was stored from the previous
 * run. initAppKeysWithDefaults validates the extra build config on the calling thread. Then, in
 * unboundScope, it reads the stored WhoAmI and version info, picks an AppKeysInfo from language
 * preferences and passes it to applyAppKeys, which registers keys and notifies config listeners.
 * appKeysInitializedRunner gets its result in a finally block after applyAppKeys, so it gets it
 * whether applying succeeded or threw. Version info stored later through storeVersionInfoBlocking
 * is re-emitted on _versionInfoEvents through a listener registered on
 * appStatesGraphInitializedRunner.
 */
package ru.valvonex.appcore.initializer

import android.content.Context

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.BuildConfig
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfo
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfoAbsent
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfoExists
import ru.valvonex.appcore.events.whoami.StoredWhoAmI
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysParamGroup
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysValidator
import ru.valvonex.appcore.usecase.LanguageManager
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants.DevelopOptions
import ru.valvonex.logging.L
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.AwaitingResultRunner
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ScreenUtils

@Singleton
class AppKeysInitializer @Inject constructor(
        private val coreDataDao: CoreDataDao,
        private val preferencesManager: PreferencesManager,
        private val unboundScope: CoroutineScope,
        val singleThreadScope: CoroutineScope,
) {
    @Volatile
    var startedWhoAmI: WhoAmI? = null
    /**
     * Set only for the stored WhoAmI's actual_app_version, either read at startup or passed to
     * storeVersionInfoBlocking for that same version.
     */
    @Volatile
    var startedVersionInfo: VersionInfo? = null
    /**
     * The result value is ignored; each listener only gets onAppKeysInitialized.
     */
    val appKeysInitializedRunner = AwaitingResultRunner<AppKeysInitializedListener, Any?> { listener, _ -> listener.onAppKeysInitialized() }
    val appStatesGraphInitializedRunner = AwaitingResultRunner<AppStatesGraphInitializedListener, Any?> { listener, _ -> listener.onAppStatesGraphInitialized() }
    /**
     * replay = 1 keeps just the latest event, so a collector that subscribes late still receives
     * the current state; it is public so AppKeysReadyListener can emit to it.
     */
    val _versionInfoEvents = MutableSharedFlow<ForUpdatingVersionInfo>(replay = 1)
    val _storedWhoAmIEvents = MutableSharedFlow<StoredWhoAmI>(replay = 1)
    /** The stored WhoAmI (or its absence) as read at start, replayed to each new collector. */
    val storedWhoAmIEvents: Flow<StoredWhoAmI> get() = _storedWhoAmIEvents

    /** The version info events of that kind, the latest one first. */
    inline fun <reified T : ForUpdatingVersionInfo> versionInfoEventsOfType(): Flow<T> = _versionInfoEvents.filterIsInstance<T>()

    @MainThread
    fun initAppKeysWithDefaults(context: Context) {
        // Only the Russian entry is ever put, so whichever branch below is taken, keysInfo ends up
        // being this entry.
        val gatherAllAppKeys = HashMap<Language, AppKeysInfo>(2)
        // Tablet keys when ScreenUtils.smallestSide600dp returns true, phone keys otherwise.
        gatherAllAppKeys[Language.Russian] =
                if (ScreenUtils.smallestSide600dp(context)) AppKeysInfo.Getter.Tablet.get() else AppKeysInfo.Getter.Phone.get()
        // A validation exception, validation errors or any thrown error is logged and becomes
        // null, and applyAppKeys then skips the additional config instead of failing startup.
        val appKeysParamGroup = try {
            @Suppress("UNCHECKED_CAST")
            val value = AppKeysValidator().validate(BuildConfig.ADDITIONAL_APP_CONFIG as java.util.LinkedHashMap<String, Any?>)
            val validationException = value.validationException
            if (validationException != null) {
                L.e(validationException)
                null
            } else {
                val validationErrors = value.validationErrors
                if (validationErrors != null) {
                    L.e(validationErrors)
                    null
                } else {
                    value.validationResult as AppKeysParamGroup?
                }
            }
        } catch (th: Throwable) {
            L.e(th)
            null
        }
        unboundScope.launch {
            PerformanceMeter.initAppKeysTime.startMeasurement()

            try {
                // On a new version code the stored WhoAmI is cleared instead of read, leaving
                // startedWhoAmI null, so no stored app version and no version info are loaded
                // below.
                if (AppConfiguration.isNewVersionCode == true) {
                    coreDataDao.clearWhoAmI()
                } else {
                    startedWhoAmI = coreDataDao.readStoredWhoAmI()
                }
            } catch (ex: Exception) {
                L.e(ex)
            }

            val storedAppVersion = startedWhoAmI?.actual_app_version

            val languageKey = LanguageManager.PREF_LANGUAGE_KEY
            @Suppress("DEPRECATION")
            val oldLanguage = preferencesManager.getStringOrNull(languageKey, PreferenceType.Default)
            val defaultLanguageKeyString = preferencesManager.getStringOrNull("DefaultLanguageKey", PreferenceType.Default)
            // Null when no default language was saved, which lets the when below fall through to
            // the old-language check.
            val defaultLanguage = defaultLanguageKeyString?.let { Language(it) ?: Language.Russian }
            // English keys are used only when English was chosen before; otherwise keys matching the stored app version
            val currentLanguage = when {
                // E.g. a default of Uzbek picks the Russian entry; an old language of English with
                // default English looks up the English entry, which is absent and falls back at
                // keysInfo.
                defaultLanguage == Language.Russian  || defaultLanguage == Language.Uzbek -> gatherAllAppKeys[Language.Russian]
                oldLanguage == Language.English.key -> when (defaultLanguage) {
                    Language.English -> gatherAllAppKeys[defaultLanguage]
                    else -> storedAppVersion?.let {
                        gatherAllAppKeys.values.find { currentApps ->
                            currentApps.appVersion == it
                        }
                    }
                }

                else -> gatherAllAppKeys[Language.Russian]
            }

            // values.first() would throw on an empty map, but the Russian entry is always put
            // above, so that last fallback is not reached.
            val keysInfo = currentLanguage
                    ?: gatherAllAppKeys[Language.Russian]
                    ?: gatherAllAppKeys.values.first()


            // Read before applyAppKeys, so startedVersionInfo is already set when
            // appKeysInitializedRunner gets its result.
            storedAppVersion?.let {
                try {
                    startedVersionInfo = coreDataDao.readStoredVersionInfo(it,true)
                } catch (ex: Exception) {
                    L.e(ex)
                }
            }

            try {
                applyAppKeys(keysInfo, appKeysParamGroup)
            } catch (ex: Exception) {
                L.e(ex)
                throw RuntimeException("Could not start app", ex)
            } finally {
                appKeysInitializedRunner.applyResult(Unit)
            }

            PerformanceMeter.initAppKeysTime.endMeasurement()
        }
    }

    /**
     * Stores [versionInfo] to DB.
     * If [appVersion] equals the actual app version of the stored WhoAmI, the value is also kept in memory
     * and a [ForUpdatingVersionInfo] event is emitted once the app states graph is initialized.
     */
    @WorkerThread
    fun storeVersionInfoBlocking(appVersion: Int, versionInfo: VersionInfo) {
        // runBlocking makes the caller wait for the DB write, which is why this must run on a
        // worker thread.
        runBlocking {
            // A null startedWhoAmI never matches, since appVersion is a non-null Int, so the
            // version info is then only written to the DB.
            if (appVersion == startedWhoAmI?.actual_app_version) {
                startedVersionInfo = versionInfo
                appStatesGraphInitializedRunner.runWithAwaitResult(AppStatesGraphInitializedListener {
                    // startedVersionInfo is read when the listener runs, not when it was
                    // registered, so a later store of the same version changes the event emitted.
                    val event = startedVersionInfo?.let { ForUpdatingVersionInfoExists(startedWhoAmI, it) } ?: ForUpdatingVersionInfoAbsent()
                    singleThreadScope.launch {
                        _versionInfoEvents.emit(event)
                    }
                })
            }
            coreDataDao.storeVersionInfo(appVersion, versionInfo)
        }
    }

    fun interface AppKeysInitializedListener {
        @AnyThread
        fun onAppKeysInitialized()
    }

    fun interface AppStatesGraphInitializedListener {
        @AnyThread
        fun onAppStatesGraphInitialized()
    }

    private companion object {
        @VisibleForTesting
        internal fun applyAppKeys(keysInfo: AppKeysInfo, additionalConfig: AppKeysParamGroup?) {
            // Only the first call applies keys; once sBaseAppVersion is no longer -1, later calls
            // return at once.
            if (AppConfiguration.sBaseAppVersion != -1) {
                L.d("Config already read")
                return
            }
            Assert.assertNotNull("[keysInfo] не должен равняться null", keysInfo)
            Assert.assertTrue("[keysInfo.appVersion] не соответствует условию [> 0]", keysInfo.appVersion > 0)
            Assert.assertTrue("[keysInfo.subsite] не соответствует условию [> 0]", keysInfo.subsite > 0)

            // Registration order is keysInfo, then the additional config, then developer options.
            AppConfiguration.sBaseAppVersion = keysInfo.appVersion
            RequestSignatureKeysHolder.registerKeys(keysInfo.appVersion, keysInfo.key, keysInfo.k1, keysInfo.k2)
            try {
                // A missing field (!!) or wrong type is caught and logged; if it fails after the
                // first line, sBaseAppVersion already holds the config's version.
                additionalConfig?.apply {
                    AppConfiguration.sBaseAppVersion = (appVersion!!.value as Number).toInt()
                    RequestSignatureKeysHolder.registerKeys((appVersion!!.value as Number).toInt(), kk!!.value as String, k1!!.value as String, k2!!.value  as String)
                }
            } catch (ex: Throwable) {
                L.e(ex)
            }
            val appVersion = DevelopOptions.sAppVersion
            // A developer app version other than -1 registers keys under that version: the
            // developer keys if all three are non-empty, otherwise the keysInfo keys;
            // sBaseAppVersion is left unchanged.
            if (appVersion != -1) {
                val key = DevelopOptions.sKey
                if (key != null && key.isNotEmpty()) {
                    val k1 = DevelopOptions.sK1
                    if (k1 != null && k1.isNotEmpty()) {
                        val k2 = DevelopOptions.sK2
                        if (k2 != null && k2.isNotEmpty()) {
                            RequestSignatureKeysHolder.registerKeys(appVersion,
                                    DevelopOptions.sKey,
                                    DevelopOptions.sK1,
                                    DevelopOptions.sK2)
                        } else {
                            L.d("Developer options enabled, appVersion should be replaced, but some keys are undefined, we will use previous keys")
                            RequestSignatureKeysHolder.registerKeys(appVersion, keysInfo.key, keysInfo.k1, keysInfo.k2)
                        }
                    } else {
                        L.d("Developer options enabled, appVersion should be replaced, but some keys are undefined, we will use previous keys")
                        RequestSignatureKeysHolder.registerKeys(appVersion, keysInfo.key, keysInfo.k1, keysInfo.k2)
                    }
                } else {
                    L.d("Developer options enabled, appVersion should be replaced, but some keys are undefined, we will use previous keys")
                    RequestSignatureKeysHolder.registerKeys(appVersion, keysInfo.key, keysInfo.k1, keysInfo.k2)
                }
            }
            // Listeners are copied and the shared list cleared under its lock, then called outside
            // it, so each registered listener is notified once and no callback runs while the lock
            // is held.
            val list = synchronized(AppConfiguration.CONFIG_LISTENERS) {
                val list = ArrayList<AppConfiguration.ConfigListener>()
                list.addAll(AppConfiguration.CONFIG_LISTENERS)
                AppConfiguration.CONFIG_LISTENERS.clear()
                list
            }
            list.forEach(AppConfiguration.ConfigListener::onConfigReady)
        }
    }
}
