/*
 * A deferred call that runs one of three interactors with rule and SVOD ids taken from
 * actionParams.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.models.ActionParams

class UiMapiActionInvokerListenerLambda9(
	val listener: UiMapiActionInvokerListener,
	val actionParams: ActionParams?,
	// selects which interactor is run
	val classId: Int,
) : () -> Any? {
	override fun invoke(): Any? =
		when (classId) {
			0 -> listener.purchaseDownsaleInteractor.doBusinessLogic(
				actionParams?.ruleId,
				actionParams?.svodId
			)

			// classId 1 needs non-null actionParams and throws NullPointerException without them;
			// the other branches pass nulls through.
			1 -> listener.userAutoProlongCancelInteractor.doBusinessLogic(
				actionParams!!.svodId,
				actionParams.trimPaidSubscription,
				actionParams.ruleId
			)

			else -> listener.userSharingLeaveInteractor.doBusinessLogic(
				actionParams?.ruleId, actionParams?.svodId
			)
		}
}
