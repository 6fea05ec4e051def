/*
 * Builds the state for a successful subscription payment screen from the result type, the billing
 * flow, the purchase and an optional link id. One create call fills the title, text lines, link
 * text and primary button caption through the string provider. Wording is chosen by result type
 * first and billing flow second, and unexpected flows are reported to the crash logger.
 */
package ru.valvonex.billing.factory.success

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.R
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.screen.paymentresult.success.BillingFlow
import ru.valvonex.models.screen.paymentresult.success.BillingFlow.*
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultType
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultType.SUBSCRIPTION_BY_CERTIFICATE
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultState
import ru.valvonex.tools.StringResourceWrapper

object PaymentSubscriptionSuccessResultStateFactory {

	fun create(
		stringProvider: StringResourceWrapper,
		paymentSuccessResultType: PaymentSuccessResultType,
		billingFlow: BillingFlow,
		purchase: UserPurchase?,
		linkId: Long?,
	): PaymentSuccessResultState {
		return PaymentSuccessResultState().also {
			// With the UNDEFINED flow nothing is set, and a default state is returned.
			if (billingFlow != UNDEFINED) {
				val title = when (paymentSuccessResultType) {
					// A certificate result takes priority over the billing flow and names only the
					// subscription title.
					SUBSCRIPTION_BY_CERTIFICATE ->
						stringProvider.getString(R.string.billing_success_screen_title_by_certificate, purchase?.currentSubscriptionAttributes?.title ?: "")
					else -> when (billingFlow) {
						// Missing purchase data becomes an empty title argument, or -1 for the
						// period. Purchase and one-click flows format the initial period, while
						// prolongation and force renew use the renew period.
						SUCCESS_SUBSCRIPTION_PURCHASE,
						SUCCESS_SUBSCRIPTION_ONE_CLICK ->
							stringProvider.getString(R.string.billing_success_screen_title_one_click_payment, purchase?.currentSubscriptionAttributes?.title ?: "", BillingUtils.getDurationPeriod(stringProvider, purchase?.renewalInitialPeriod ?: -1))
						SUCCESS_SUBSCRIPTION_PROLONGATION,
						SUCCESS_SUBSCRIPTION_FORCE_RENEW ->
							stringProvider.getString(R.string.billing_success_screen_title_subscription_prolongation, purchase?.currentSubscriptionAttributes?.title ?: "", BillingUtils.getDurationPeriod(stringProvider, purchase?.renewPeriodSeconds ?: -1))
						SUCCESS_SUBSCRIPTION_TRIAL ->
							stringProvider.getString(R.string.billing_success_screen_title_subscription_trial, BillingUtils.getDurationPeriod(stringProvider, purchase?.renewalInitialPeriod ?: -1))
						SUCCESS_SUBSCRIPTION_UPSALE,
						SUCCESS_SUBSCRIPTION_DOWNSALE ->
							stringProvider.getString(R.string.billing_success_screen_title_subscription_renewal, purchase?.currentSubscriptionAttributes?.title ?: "")
						else -> {
							// Any other flow is reported as an assertion if the logger accepts the
							// exception, and it gets an empty title.
							val exception = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "Unexpected payment success result type: $paymentSuccessResultType" })
							if (Buglytics.validateException(exception)) {
								Buglytics.recordException(exception, 6)
								Buglytics.showAssertReport(exception)
							}
							""
						}
					}
				}

				it.title = title
				// Null entries are dropped. The renewal subtitle needs a purchase, and the trial
				// subtitle appears only for a non-certificate trial flow, so the auto-renew line
				// is always present in this branch.
				it.texts = listOfNotNull(
					purchase?.let { purchase ->
						BillingUtils.getRenewalSubtitle(stringProvider, purchase, isPurchaseState = true)
					},
					stringProvider.getString(R.string.billing_success_screen_autorenew_on_text),
					(stringProvider.getString(R.string.billing_success_screen_trial_subtitle)
						.takeIf { paymentSuccessResultType != SUBSCRIPTION_BY_CERTIFICATE && billingFlow == SUCCESS_SUBSCRIPTION_TRIAL })
				).toTypedArray()
				// The link text needs a link id, and it is hidden for certificate results and for
				// the trial flow.
				it.linkText = if (linkId != null && paymentSuccessResultType != SUBSCRIPTION_BY_CERTIFICATE && billingFlow != SUCCESS_SUBSCRIPTION_TRIAL) {
					stringProvider.getString(R.string.billing_success_screen_button_subscription_link_text)
				} else {
					null
				}
				it.primaryButtonCaption = stringProvider.getString(R.string.billing_success_screen_button_subscription_primary_caption)
			}
		}
	}
}
