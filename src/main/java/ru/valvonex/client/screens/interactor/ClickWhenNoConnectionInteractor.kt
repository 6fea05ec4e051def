package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.tools.StringResourceWrapper

/**
 * Bundles the dependencies ConnectionCheckFunction reads (these public fields) and applies that
 * check to a stream of clicks.
 */
class ClickWhenNoConnectionInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val connectionController: ConnectionController,
    val informerController: UiKitInformerController,
    val userSettings: UserSettings,
    val navigator: Navigator,
) {
    /** The clicks, each passed on only after the connection check (ConnectionCheckFunction). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> apply(clicks: Observable<T>): Observable<T> =
        clicks.flatMap { click -> ConnectionCheckFunction(this).apply(click) as Observable<T> }
}
