/*
 * Binds SubscriptionOnboardingControllerImpl as SubscriptionOnboardingController with singleton
 * scope; the module and method names say SaveOnboardingPassed, but these two types are what is
 * bound.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.activity.SubscriptionOnboardingControllerImpl
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController

@Module
interface SaveOnboardingPassedControllerModule{
    @Binds
    @Singleton
    fun bindSaveOnboardingPassedController(onboardingPassedControllerImpl: SubscriptionOnboardingControllerImpl): SubscriptionOnboardingController
}
