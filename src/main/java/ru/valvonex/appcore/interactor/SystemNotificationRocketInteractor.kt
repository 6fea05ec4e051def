/*
 * Injectable holder exposing the Rocket instance passed to its constructor.
 */
package ru.valvonex.appcore.interactor

import javax.inject.Inject
import ru.valvonex.rocket.Rocket

class SystemNotificationRocketInteractor @Inject constructor(val rocket: Rocket)
