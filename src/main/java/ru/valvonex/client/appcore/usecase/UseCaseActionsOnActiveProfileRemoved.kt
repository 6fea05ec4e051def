/*
 * Sends the user to the profiles screen whenever a profiles update reports that the active profile
 * was removed. The subscription is made once in the constructor and held in aliveRunner's
 * disposable, so it lasts as long as that container.
 */
package ru.valvonex.client.appcore.usecase

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RxUtils

/**
 * действия при удалении активного профиля
 */
class UseCaseActionsOnActiveProfileRemoved @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    navigator: Navigator
) : BaseUseCase() {

    init {
        val observable = appStatesGraph.eventsOfTypeWithData(
            AppStatesGraph.Type.PROFILES_UPDATED,
            ProfilesUpdatedEvent::class.java
        )
        // Updates that did not remove the active profile stop at the filter, and only the
        // remaining ones are logged and navigated on. Errors are passed to RxUtils.assertOnError.
        aliveRunner.mAliveDisposable.add(
            observable
                .filter(ProfilesUpdatedData::isActiveProfileRemoved)
                .doOnNext(l("active profile was removed"))
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe({ navigator.showProfiles() }, RxUtils.assertOnError())
        )
    }
}
