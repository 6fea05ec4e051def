/*
 * Closes the current screen or player per isCloseCurrent, then opens certificate activation in the
 * action context, passing text and flag into the init data. Unlike the deeplink branch of
 * MapiActionTransaction, it closes through closeCurrentOrPlayer rather than closePlayerFragment.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.CertificateActivationInitData

class MapiCertificateTransaction(
	val listener: UseCaseMapiActionListener,
	val isCloseCurrent: Boolean,
	val text: String?,
	val flag: Boolean) : NavigatorTransaction {
	override fun doAll(navigator: Navigator) {
		navigator.closeCurrentOrPlayer(isCloseCurrent)
		val certificateActivationInitData = CertificateActivationInitData(CertificateActivationType.DEFAULT,
			NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION,
			text,
			flag,
			true)
		navigator.showCertificateActivation(certificateActivationInitData)
	}
}
