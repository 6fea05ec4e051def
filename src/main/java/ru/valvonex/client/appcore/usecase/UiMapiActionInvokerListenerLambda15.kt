/*
 * A callback that gets a response status code and a VersionInfo; it ignores the code and acts on
 * the version parameters. With classId 0 it either enters the child profile or asks for the child
 * PIN. With classId 1 it starts the flow transaction, but only when a flow config is present.
 */
package ru.valvonex.client.appcore.usecase

import java.io.Serializable

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.user.User
import ru.valvonex.utils.StringUtils

class UiMapiActionInvokerListenerLambda15 : (Int, VersionInfo) -> Unit {
	// 0 switches to the child profile, 1 shows the modal flow
	val classId: Int
	val listener: UiMapiActionInvokerListener
	val value: Serializable

	constructor(listener: UiMapiActionInvokerListener, querys: Array<FlowScreenItemQuery>) {
		classId = 1
		this.listener = listener
		value = querys
	}

	constructor(user: User, listener: UiMapiActionInvokerListener) {
		classId = 0
		value = user
		this.listener = listener
	}

	override fun invoke(responseStatusCode: Int, versionInfo: VersionInfo) {
		when (classId) {
			0 -> {
				val user = value as User
				val navigator: Navigator = listener.navigator
				val userController: UserController = listener.userController
				val pin = user.pin
				// Example: a pin of "1234" enters the child profile whatever kids_pin_required
				// says. A null or empty pin enters it only when kids_pin_required is false;
				// otherwise the PIN popup is shown.
				if ((pin != null && !StringUtils.isEmpty(pin)) || !versionInfo.parameters.kids_pin_required) {
					userController.setActiveProfileChild()
					listener.userSettings.isPinNeeded = true
					navigator.showMainPage()
				} else {
					val userProfileId = userController.getProfileChildId()
					val initData = PopupConstructorInitData.create(PopupTypes.PINCODE_CHILD_POPUP)
					// The child profile id reaches the popup through its data field.
					initData.data = userProfileId
					navigator.show(initData)
				}
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val querys = value as Array<FlowScreenItemQuery>
				// Without a flow config nothing happens, and the queries are dropped.
				if (versionInfo.parameters.flow_config != null) {
					listener.navigator.doInOneTransaction(UiMapiActionInvokerListenerLambda33(listener, querys, 0))
				}
			}
		}
	}
}
