/*
 * Groups the profile screen's click and visibility events as nested ScreenEvent types. Most carry
 * no data, while the two subscription events carry @Value-marked fields about the card involved.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

object VerimatrixProfileScreenEvents {

	class DeveloperClick : ScreenEvent()

	class BurgerButtonClick : ScreenEvent()

	class NotificationsClick : ScreenEvent()

	class AboutClick : ScreenEvent()

	class HelpClick : ScreenEvent()

	class CertificateClick : ScreenEvent()

	class LoginButtonClick : ScreenEvent()

	class ConnectDeviceClick : ScreenEvent()

	class ReloadSubscriptionsClick : ScreenEvent()

	/**
	 * When a caller omits them, both indexes default to -1, the flags to false and the title to
	 * null.
	 */
	class SubscriptionClick(
		@Value val isActiveSubscription: Boolean = false,
		@Value  val categoryIndex: Int = -1,
		@Value  val subscriptionIndex: Int = -1,
		@Value val uiTitle: String? = null,
		@Value  val isAvailable: Boolean = false
	) : ScreenEvent()

	/**
	 * Unlike SubscriptionClick, its fields are mutable vars with the same defaults, so they can be
	 * set after construction.
	 */
	class SubscriptionVisibleEvent:ScreenEvent(){
		@Value
		var uiTitle: String? = null
		@Value
		var categoryIndex: Int = -1
		@Value
		var subscriptionIndex: Int = -1
		@Value
		var available: Boolean = false
	}

}
