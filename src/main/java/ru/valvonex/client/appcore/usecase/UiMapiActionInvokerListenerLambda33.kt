/*
 * A navigation step whose doAll branches on classId and casts target and argument to that branch's
 * types. Branch 0 defers to the super VPK controller, which shows the modal flow on failure.
 * Branch 1 opens certificate activation for a deeplink code. Branch 2 handles a redirect based on
 * the handler's current user. Any other value plays test content.
 */
package ru.valvonex.client.appcore.usecase

import java.io.Serializable

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.content.IContent
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.screen.initdata.CertificateActivationInitData

class UiMapiActionInvokerListenerLambda33 : NavigatorTransaction {
	// selects which navigation this transaction performs
	val classId: Int
	val target: Any?
	val argument: Any?

	constructor(target: Any?, argument: Serializable?, classId: Int) {
		this.classId = classId
		this.target = target
		this.argument = argument
	}

	constructor(handler: UseCaseRedirect.RedirectHandler, content: IContent?, link: String?) {
		classId = 2
		target = handler
		argument = content
	}

	override fun doAll(navigator: Navigator) {
		when (classId) {
			0 -> {
				val listener = target as UiMapiActionInvokerListener
				@Suppress("UNCHECKED_CAST")
				val querys = argument as Array<FlowScreenItemQuery>
				listener.superVpkController.showSuperVpkOnFlow(UiMapiActionInvokerListenerLambda36(navigator, querys))
			}
			1 -> {
				val code = argument as String
				navigator.closePlayer()
				val type = CertificateActivationType.DEFAULT
				val context = NavigationContext.ACTIVATE_CERTIFICATE_FROM_DEEPLINK
				navigator.showCertificateActivation(CertificateActivationInitData(type, context, code, true))
			}
			2 -> {
				val handler = target as UseCaseRedirect.RedirectHandler
				val content = argument as IContent?
				val redirectNavigator = handler.mNavigator
				// For this user, content with a positive id hits the not-implemented assert. Null
				// content, or an id of 0 or less, opens the main page on the handler's own
				// navigator rather than the one passed to doAll.
				if (handler.mUserController.isCurrentUserIvi()) {
					if (content != null && content.id > 0) {
						Navigator.notImplementedAssert()
					} else {
						redirectNavigator.showMainPage()
					}
				} else {
					Navigator.notImplementedAssert()
				}
			}
			else -> {
				// Here target carries the content id and argument the content type, both as
				// strings.
				val contentId = target as String
				val contentType = argument as String
				navigator.closePlayer()
				navigator.playTestContent(contentId, contentType)
			}
		}
	}
}
