package ru.valvonex.client.appcore.wiring

import ru.valvonex.abtest.di.AbTestsManagerComponent
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.pivi.SabaccPiviRequester

/**
 * Supplies AbTestsManagerComponent with the SabaccPiviRequester held by the main app component.
 */
internal class AbTestsManagerForwardDependencies : AbTestsManagerComponent.Dependencies {

    /**
     * The requester is looked up on each call rather than cached, so the main component must
     * already be set.
     */
    override fun sabaccRequester(): SabaccPiviRequester =
        AppComponentHolder.getInstance().mMainComponent.sabaccRequester()
}
