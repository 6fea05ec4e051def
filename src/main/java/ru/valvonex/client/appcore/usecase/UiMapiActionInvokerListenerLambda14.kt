/*
 * Wraps one deferred action. Each branch casts target, so its type must match the branch or a
 * ClassCastException is thrown. The message branches append the throwable's string form.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor

class UiMapiActionInvokerListenerLambda14(
	val target: Any,
	// selects the action: 0 confirms the e-mail, the rest build error messages
	val classId: Int,
) : () -> Any? {
	override fun invoke(): Any? =
		when (classId) {
			0 -> (target as UiMapiActionInvokerListener).confirmEmailInteractor
				.doBusinessLogic(ConfirmEmailInteractor.Params())
			1 -> "Failed to obtain FIRST_APP_PAGE_LOADED event: " + (target as Throwable)
			2 -> "Failed to obtain any of VOD player entry point events: " + (target as Throwable)
			else -> "Failed to obtain createdScope exited event: " + (target as Throwable)
		}
}
