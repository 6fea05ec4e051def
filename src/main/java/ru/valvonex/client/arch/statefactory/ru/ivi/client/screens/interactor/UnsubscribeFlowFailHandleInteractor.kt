package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds only the injected navigator and string lookup; it declares no behaviour.
 */
class UnsubscribeFlowFailHandleInteractor @Inject constructor(
    val navigator: Navigator,
    val strings: StringResourceWrapper,
)
