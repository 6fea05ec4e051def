/*
 * Holds the dependencies shared by the onboarding auth consumers, plus a BehaviorSubject of auth
 * outcomes that replays the latest value to each new subscriber.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor

import io.reactivex.subjects.BehaviorSubject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator

class MtsOnboardingAuthInteractor(
    @JvmField val mAliveRunner: AliveRunner,
    @JvmField val mAuth: Auth,
    internal val mNavigator: Navigator
) {
    @JvmField val mAuthSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
