package ru.valvonex.client.app

import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.appcore.appstart.AppStarter
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysParamGroup
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.tools.ICache

/**
 * Applies the app keys on a worker, as IviApplication.initAppKeys asks: the stored WhoAmI and its
 * version info are read into the app starter first, then the keys for the language are applied,
 * and the listeners waiting for the keys are released even when applying fails.
 */
class AppKeysApplyTask(
    private val appStarter: AppStarter,
    private val cache: ICache,
    private val keysByLanguage: Map<*, *>,
    private val appKeysParamGroup: AppKeysParamGroup?,
) : Runnable {

    override fun run() {
        try {
            // On a new version code the stored WhoAmI is not used.
            if (!AppConfiguration.isNewVersionCode) {
                appStarter.startedWhoAmI = AppKeysUtil.readStoredWhoAmI(cache)
            }
        } catch (ex: Exception) {
            L.e(ex)
        }
        appStarter.startedWhoAmI?.actual_app_version?.let { appVersion ->
            try {
                appStarter.startedVersionInfo = AppKeysUtil.readStoredVersionInfo(appVersion, cache, true)
            } catch (ex: Exception) {
                L.e(ex)
            }
        }
        val keysInfo = (keysByLanguage[Language.Russian] ?: keysByLanguage.values.first()) as AppKeysInfo
        try {
            AppKeysUtil.applyAppKeys(keysInfo, appKeysParamGroup)
        } catch (ex: Exception) {
            L.e(ex)
            throw RuntimeException("Could not start app", ex)
        } finally {
            appStarter.appKeysInitializedRunner.applyResult(Unit)
        }
    }
}
