package ru.valvonex.client.appcore.entity

/**
 * What the build allows: the flags the screens, interactors and billing read. ApkUpdater receives an
 * implementation through injection.
 */
interface AppBuildConfiguration {
    val isDebug: Boolean
    val isTestBuild: Boolean
    val isBetaRelease: Boolean
    val isTv: Boolean
    val isDownloadsOnBoardingEnabled: Boolean
    val isSaveAccountToAccountManager: Boolean
    val isCertificatesAvailable: Boolean
    val isRemoveWatchWithAd: Boolean

    /** The person_type the person search and autocomplete requests send. */
    val personTypeForSearch: Int

    fun isDebugBuild(): Boolean
    fun isAutoCreateAndSwitchToChildProfile(): Boolean
    fun forbidAdultProfiles(): Boolean
    fun hasSafeMode(): Boolean
    fun isShowAdultContentByDefault(): Boolean
    fun isShowAdultGenres(): Boolean
    fun isShowCreators(): Boolean
}
