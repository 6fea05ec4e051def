/*
 * Holds one of two navigation steps, chosen by which constructor built it, and runs that step
 * against the given Navigator in doAll. The first constructor sets classId 0: doAll closes the
 * current screen or player per flag, then invokes the stored invoker. The second sets classId 1:
 * doAll closes the player fragment, then opens certificate activation in the deeplink context,
 * passing the stored string and flag.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.CertificateActivationInitData

class MapiActionTransaction : NavigatorTransaction {
	val classId: Int
	val first: Any?
	val second: Any?
	val flag: Boolean

	constructor(
		data: MapiActionEventData?,
		isCloseCurrent: Boolean,
		invoker: Navigator.NavigatorInvoker,
	) {
		classId = 0
		first = data
		flag = isCloseCurrent
		second = invoker
	}

	constructor(handler: UseCaseRedirect.RedirectHandler, str: String?, isCloseCurrent: Boolean) {
		classId = 1
		first = handler
		second = str
		flag = isCloseCurrent
	}

	override fun doAll(navigator: Navigator) {
		// Any classId other than 0 takes the certificate branch.
		when (classId) {
			0 -> {
				navigator.closeCurrentOrPlayer(flag)
				(second as Navigator.NavigatorInvoker).invokeNavigation()
			}

			else -> {
				navigator.closePlayerFragment()
				val certificateActivationInitData = CertificateActivationInitData(
					CertificateActivationType.DEFAULT,
					NavigationContext.ACTIVATE_CERTIFICATE_FROM_DEEPLINK,
					second as String?,
					flag,
					true)
				navigator.showCertificateActivation(certificateActivationInitData)
			}
		}
	}
}
