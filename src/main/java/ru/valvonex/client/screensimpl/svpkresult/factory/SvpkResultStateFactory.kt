/*
 * Builds the result screen state from the push notification data carried in the init data. The
 * billing flow id is matched to a BillingFlow entry, and that entry picks one of three branches.
 * Subscription successes merge texts from the shared payment-success factory with the client
 * block. Certificate activation falls back to texts formatted from the purchase, and every other
 * flow copies the push texts and adds recommendation posters. Each branch returns an empty default
 * state when the notification or its data is null, and each gates video and slow mode on the
 * smooth-animation restriction.
 */
package ru.valvonex.client.screensimpl.svpkresult.factory

import ru.valvonex.client.R

import org.joda.time.DateTime

import ru.valvonex.billing.factory.success.PaymentSubscriptionSuccessResultStateFactory
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.profit.getCurrencySymbol
import ru.valvonex.models.profit.getRenewPeriodInMonth
import ru.valvonex.models.screen.initdata.SvpkResultInitData
import ru.valvonex.models.screen.paymentresult.success.BillingFlow
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultType
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

object SvpkResultStateFactory {
    /**
     * imageUrl affects only the image and the offer-block check, and recommendations are read only
     * in the fallback branch.
     */
    fun create(
        screenData: SvpkResultInitData,
        stringResourcesWrapper: StringResourceWrapper,
        imageUrl: String?,
        recommendations: Array<LightContent>? = null
    ): SvpkResultsState {
        // The id comparison ignores case, so an entry id of "ABC" matches a billingFlowId of
        // "abc". A null notification, data or id makes the comparison null rather than true, so
        // the result is UNDEFINED.
        val paymentSuccessResultType = BillingFlow.entries.firstOrNull {
            screenData.notification?.data?.billingFlowId?.equals(it.id, true) == true
        } ?: BillingFlow.UNDEFINED
        when (paymentSuccessResultType) {
            BillingFlow.SUCCESS_SUBSCRIPTION_PURCHASE,
            BillingFlow.SUCCESS_SUBSCRIPTION_PROLONGATION,
            BillingFlow.SUCCESS_SUBSCRIPTION_TRIAL,
            BillingFlow.SUCCESS_SUBSCRIPTION_UPSALE,
            BillingFlow.SUCCESS_SUBSCRIPTION_DOWNSALE,
            BillingFlow.SUCCESS_SUBSCRIPTION_ONE_CLICK,
            BillingFlow.SUCCESS_SUBSCRIPTION_FORCE_RENEW -> {
                // Without push data no field can be filled, so the default state is returned at
                // once.
                val svpkPushTemplate = screenData.notification?.data ?: return SvpkResultsState()
                // The purchase may be null and is handed to the shared factory unchanged.
                val payInfo = screenData.userPurchase

                // Only the SUBSCRIPTION result type is requested here. Its linkText is used even
                // when the client block replaces the other texts.
                val paymentSubscriptionSuccessResultState = PaymentSubscriptionSuccessResultStateFactory.create(
                    stringProvider = stringResourcesWrapper,
                    paymentSuccessResultType = PaymentSuccessResultType.SUBSCRIPTION,
                    billingFlow = paymentSuccessResultType,
                    purchase = payInfo,
                    // The credit id is the link the success texts offer.
                    linkId = svpkPushTemplate.creditId
                )

                // A present client block replaces all three texts, even where its own values are empty
                val clientBlock = svpkPushTemplate.clientBlock
                // A client block with a null title yields a null title, not the factory title.
                val title = if (clientBlock != null) clientBlock.title else paymentSubscriptionSuccessResultState.title
                val subtitle = if (clientBlock != null) clientBlock.text else paymentSubscriptionSuccessResultState.subtitle
                // extraTexts is copied into a new Array<String?> by spreading. Null extraTexts
                // gives null texts, even though the factory texts exist.
                val thanksTexts: Array<String?>? = if (clientBlock != null) clientBlock.extraTexts?.let { arrayOf<String?>(*it) } else paymentSubscriptionSuccessResultState.texts

                // The result block fields fill the bottom texts and also decide whether the offer
                // block is shown.
                val resultTitle = svpkPushTemplate.resultBlock?.title
                val resultText = svpkPushTemplate.resultBlock?.text

                // When the restriction is off, showVideo is false whatever the video url is, and
                // isSlow is true.
                val isSmoothAnimationOff = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOff

                // The offer block is left out only when the result block has no title and no text
                // and no image url was passed. A title of " " is not empty here, because
                // isNullOrEmpty is used.
                return SvpkResultsState(
                    title = title,
                    subtitle = subtitle,
                    texts = thanksTexts,
                    linkText = paymentSubscriptionSuccessResultState.linkText,
                    bottomTitle = resultTitle,
                    bottomSubtitle = resultText,
                    buttons = svpkPushTemplate.resultBlock?.buttons?.let { arrayOf<Control?>(*it) },
                    imageUrl = imageUrl,
                    imageType = svpkPushTemplate.resultBlock?.backgroundImg?.backgroundImgType,
                    animationImageUrl = PosterUtils.addImageCompressionLevel(svpkPushTemplate.animation?.imageUrl),
                    showVideo = !svpkPushTemplate.animation?.videoUrl.isNullOrBlank() && !isSmoothAnimationOff,
                    noOfferBlock = (resultTitle.isNullOrEmpty() && resultText.isNullOrEmpty()) && imageUrl.isNullOrEmpty(),
                    isSlow = isSmoothAnimationOff,
                    badge = svpkPushTemplate.resultBlock?.badge,
                    underButtonsText = svpkPushTemplate.resultBlock?.buttonsBlockText,
                    communicationType = screenData.notification?.communicationType ?: SuperVpkCommunicationType.RESULTING_SCREEN
                )
            }

            // Unlike the subscription branch, this branch uses no shared factory, so texts and
            // linkText stay at their defaults.
            BillingFlow.CERTIFICATE_SECRET_ACTIVATION -> {
                val svpkPushTemplate = screenData.notification?.data ?: return SvpkResultsState()
                val payInfo = screenData.userPurchase

                // Declared var because both may be replaced by locally formatted texts below.
                var title = svpkPushTemplate.clientBlock?.title
                var text = svpkPushTemplate.clientBlock?.text

                // The fallback needs a purchase and both texts empty. If only one client text is
                // set, both are kept as they are, and the empty one stays empty.
                if (payInfo != null && title.isNullOrEmpty() && text.isNullOrEmpty()) {
                    // The title names the current subscription from the purchase attributes.
                    title = stringResourcesWrapper.getString(
                        R.string.svpk_subscription_activated,
                        payInfo.currentSubscriptionAttributes.title
                    )
                    // The text is formatted from the finish time's day of month and month, the
                    // renewal period as a plural of months, and the renewal price with its
                    // currency symbol. A missing price is formatted as 0. The suffix string is
                    // appended after one space. getRenewPeriodInMonth is called twice, once to
                    // choose the plural form and once as its argument.
                    text = stringResourcesWrapper.getString(
                        R.string.svpk_payment_subscription_service_auto_payment,
                        DateTime(payInfo.finishTime).dayOfMonth,
                        DateUtils.getMonthOfYear(payInfo.finishTime),
                        stringResourcesWrapper.getQuantityString(R.plurals.months, payInfo.getRenewPeriodInMonth(), payInfo.getRenewPeriodInMonth()),
                        CurrencyUtils.getPriceWithCurrency(payInfo.renewalPrice ?: 0f, payInfo.getCurrencySymbol())
                    ) + " " + stringResourcesWrapper.getString(R.string.svpk_payment_subscription_message_suffix)
                }

                // The offer-block rule below is the same as in the subscription branch.
                val resultTitle = svpkPushTemplate.resultBlock?.title
                val resultText = svpkPushTemplate.resultBlock?.text

                val isSmoothAnimationOff = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOff

                return SvpkResultsState(
                    title = title,
                    subtitle = text,
                    bottomTitle = resultTitle,
                    bottomSubtitle = resultText,
                    buttons = svpkPushTemplate.resultBlock?.buttons?.let { arrayOf<Control?>(*it) },
                    imageUrl = imageUrl,
                    imageType = svpkPushTemplate.resultBlock?.backgroundImg?.backgroundImgType,
                    animationImageUrl = PosterUtils.addImageCompressionLevel(svpkPushTemplate.animation?.imageUrl),
                    showVideo = !svpkPushTemplate.animation?.videoUrl.isNullOrBlank() && !isSmoothAnimationOff,
                    noOfferBlock = (resultTitle.isNullOrEmpty() && resultText.isNullOrEmpty()) && imageUrl.isNullOrEmpty(),
                    isSlow = isSmoothAnimationOff,
                    badge = svpkPushTemplate.resultBlock?.badge,
                    underButtonsText = svpkPushTemplate.resultBlock?.buttonsBlockText,
                    communicationType = screenData.notification?.communicationType ?: SuperVpkCommunicationType.RESULTING_SCREEN
                )
            }

            else -> {
                // Any other flow, UNDEFINED included, takes the push texts as they are.
                // noOfferBlock is not set, and the communication type defaults to the
                // collection screen instead of the resulting screen.
                val pushTemplate = screenData.notification?.data ?: return SvpkResultsState()
                // Read again in this branch, with the same effect on showVideo and isSlow.
                val isSmoothAnimationOff = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOff

                return SvpkResultsState(
                    title = pushTemplate.clientBlock?.title,
                    subtitle = pushTemplate.clientBlock?.text,
                    bottomTitle = pushTemplate.resultBlock?.title,
                    bottomSubtitle = pushTemplate.resultBlock?.text,
                    buttons = pushTemplate.resultBlock?.buttons?.let { arrayOf<Control?>(*it) },
                    imageUrl = imageUrl,
                    imageType = pushTemplate.resultBlock?.backgroundImg?.backgroundImgType,
                    animationImageUrl = PosterUtils.addImageCompressionLevel(pushTemplate.animation?.imageUrl),
                    showVideo = !pushTemplate.animation?.videoUrl.isNullOrBlank() && !isSmoothAnimationOff,
                    isSlow = isSmoothAnimationOff,
                    badge = pushTemplate.resultBlock?.badge,
                    underButtonsText = pushTemplate.resultBlock?.buttonsBlockText,
                    communicationType = screenData.notification?.communicationType
                        ?: SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION,
                    posterItems = recommendations?.mapNotNull {
                        // Only the first poster url of each recommendation is kept.
                        // Recommendations without posters or with a null url are dropped by
                        // mapNotNull. Null recommendations give null posterItems, and an empty
                        // array gives an empty array.
                        it.posters.firstOrNull()?.url
                    }?.toTypedArray<String?>()
                )
            }
        }
    }
}
