/*
 * Holds an injected Navigator in a public field and has no behaviour.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

class OpenTvChannelInteractor @Inject constructor(
    val mNavigator: Navigator
)
