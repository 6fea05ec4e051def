package ru.valvonex.client.appcore.usecase

import android.content.Context

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppStarter
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.AbTestsLoader
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.abtests.AbTestsAndBucket
import ru.valvonex.tools.IAppVersionReader
import ru.valvonex.tools.ICache

/**
 * Once "who am I" is known, applies the ab tests stored by the last run for its app version, then
 * loads the current ones: they are stored ("ab_tests", as the rocket provisioning reads them),
 * applied and reported as HAVE_AB_TESTS. A failed load keeps the stored tests and is reported the
 * same way, so nothing waits on it.
 */
@Singleton
class UseCaseApplyAbTests @Inject constructor(
    private val aliveRunner: AliveRunner,
    private val mAppStatesGraph: AppStatesGraph,
    private val mAbTestsManager: AbTestsManager,
    private val mCache: ICache,
    private val mAppStarter: AppStarter,
    private val mContext: Context,
    private val appVersionReader: IAppVersionReader,
    private val whoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    private val mVersionInfoProviderRunner: VersionInfoProviderRunner,
) : BaseUseCase() {

    init {
        whoAmIRunner.withWhoAmI { whoAmI ->
            val appVersion = whoAmI.actual_app_version
            mAbTestsManager.applyTests(readStoredAbTests(), appVersion, 0)
            loadAbTests(appVersion, 0)
        }
    }

    private fun readStoredAbTests(): AbTestsAndBucket? {
        val stored = mCache.getCachedObject(String::class.java, AB_TESTS_CACHE_KEY) as String? ?: return null
        return try {
            JacksonJsoner.read(AbTestsAndBucket::class.java, stored)
        } catch (e: IOException) {
            L.e(e)
            null
        }
    }

    /**
     * Loads the ab tests again and applies the current user's (the developer override path asks
     * this with the place and version info it has; the tests are asked by app version).
     */
    fun getAndInitAbTests(appVersion: Int, countryPlaceId: Int, userId: Long, versionInfo: VersionInfo?) {
        loadAbTests(appVersion, userId)
    }

    private fun loadAbTests(appVersion: Int, userId: Long) {
        AbTestsLoader.getAbTests(appVersion, `UseCaseApplyAbTests$getAndInitAbTests$1`(this, appVersion, userId))
    }

    /** The loaded tests (null when the load failed), applied for the app version and user asked. */
    fun onAbTestsLoaded(abTests: AbTestsAndBucket?, appVersion: Int, userId: Long) {
        if (abTests != null) {
            mCache.saveObject(Jsoner.toString(abTests), String::class.java, AB_TESTS_CACHE_KEY)
        }
        mAbTestsManager.applyTests(abTests, appVersion, userId)
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.HAVE_AB_TESTS)
    }

    companion object {
        const val AB_TESTS_CACHE_KEY = "ab_tests"
    }
}
