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
            getAndInitAbTests(appVersion)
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

    private fun getAndInitAbTests(appVersion: Int) {
        AbTestsLoader.getAbTests(appVersion, `UseCaseApplyAbTests$getAndInitAbTests$1`(this, appVersion))
    }

    /** The loaded tests (null when the load failed) for the app version they were asked for. */
    fun onAbTestsLoaded(abTests: AbTestsAndBucket?, appVersion: Int) {
        if (abTests != null) {
            mCache.saveObject(Jsoner.toString(abTests), String::class.java, AB_TESTS_CACHE_KEY)
        }
        mAbTestsManager.applyTests(abTests, appVersion, 0)
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.HAVE_AB_TESTS)
    }

    companion object {
        const val AB_TESTS_CACHE_KEY = "ab_tests"
    }
}
