/*
 * Carries the use case, close-current flag, event data and action params. The transactions reach
 * the navigator and controller through useCaseMapiAction.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.mapi.MapiActionInvokerListener
import ru.valvonex.models.ActionParams

class UseCaseMapiActionListener(
	val useCaseMapiAction: UseCaseMapiAction,
	val isCloseCurrent: Boolean,
	val data: MapiActionEventData?,
	val actionParams: ActionParams) : MapiActionInvokerListener
