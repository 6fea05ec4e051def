package ru.valvonex.client.appcore.entity

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless, so one shared instance serves every injection site. The values are those of the
 * release build for phones: no debug or test options, safe mode available and on by default.
 */
@StabilityInferred(parameters = 0)
@Singleton
class AppBuildConfigurationImpl @Inject constructor() : AppBuildConfiguration {
    override val isDebug: Boolean get() = false
    override val isTestBuild: Boolean get() = false
    override val isBetaRelease: Boolean get() = false
    override val isTv: Boolean get() = false
    override val isDownloadsOnBoardingEnabled: Boolean get() = true
    override val isSaveAccountToAccountManager: Boolean get() = true
    override val isCertificatesAvailable: Boolean get() = true
    override val isRemoveWatchWithAd: Boolean get() = false
    override val personTypeForSearch: Int get() = 0

    override fun isDebugBuild(): Boolean = false
    override fun isAutoCreateAndSwitchToChildProfile(): Boolean = false
    override fun forbidAdultProfiles(): Boolean = false
    override fun hasSafeMode(): Boolean = true
    override fun isShowAdultContentByDefault(): Boolean = false
    override fun isShowAdultGenres(): Boolean = false
    override fun isShowCreators(): Boolean = true
}
