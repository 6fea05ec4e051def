package ru.valvonex.abtest.di

import kotlinx.coroutines.launch

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.kotlinmodels.sabacc.Exposure

/**
 * Builds the A/B tests manager that AbTestsManagerComponent hands out: the process's one manager,
 * the same that AbTestsManager.instance gives, so the tests applied through either are shared.
 * Its exposures go to the sabacc service through the component's requester, in the component's
 * scope.
 */
object AbTestsManagerCore {
    fun initialize(component: AbTestsManagerComponent): AbTestsManager {
        val manager = AbTestsManager.instance
        manager.mCore.mExposeSender = { group ->
            component.coroutineScope.launch {
                val appVersion = AppConfiguration.getAppVersion()
                val exposure = Exposure().apply {
                    this.appVersion = appVersion.toString()
                    testCode = group.test
                    groupCode = group.group
                    uid = component.userController.currentUserId.toString()
                }
                try {
                    component.dependencies.sabaccRequester().sendExpose(appVersion, arrayOf(exposure)).collect { }
                } catch (e: Exception) {
                    L.e(e)
                }
            }
        }
        return manager
    }
}
