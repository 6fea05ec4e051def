/*
 * Reports the certificate-activation chat screens to Rocket as clicks, page and section
 * impressions, and an error event. Each event is described by RocketUiFactory elements: a page
 * (activation, success, error or card-needed) and usually a block within it. The pageImpression
 * methods store the page they report in mCurrentPage. The error-button clicks report against that
 * page, so an impression must come first for those clicks to land on the right page.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.Control
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenchat.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketActivateCertificateInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mStringResourceWrapper: StringResourceWrapper
) {
    companion object {
        /**
         * Key under which the certificate's key goes into the success-block section details.
         */
        const val DETAILS_NAME = "certificate_key"
    }

    enum class UiId(val id: String) {
        ACTIVATION("activation"),
        CERTIFICATE_RULES("certificate_rules"),
        GO_TO_WEB("go_to_web"),
        TO_PROFILE("to_profile"),
        SUCCESS("success"),
        ERROR("error")
    }

    /**
     * Titles are resolved once, when the interactor is created, and reused for every element built
     * later.
     */
    private val mPageTitle = mStringResourceWrapper.getString(R.string.chat_toolbar_certificate_title)
    private val mCardNeededTitle = mStringResourceWrapper.getString(ru.valvonex.screen.R.string.chat_certificate_error_title)
    private val mSuccessTitle = mStringResourceWrapper.getString(ru.valvonex.screen.R.string.chat_certificate_success_title)

    /**
     * Starts as the activation page. This works only because mPageTitle is declared above: Kotlin
     * initialises properties in order, so otherwise the getter would see a null title.
     */
    var mCurrentPage = certificatePage

    /**
     * One-shot flag: clickCertificateActivation reports only its first call, and nothing here
     * resets it.
     */
    private var mCertificateInputNotChanged = true

    fun clickActivateCertificate() {
        mRocket.click(
            RocketUiFactory.activateCertificate(
                        mStringResourceWrapper.getString(R.string.chat_certificate_continue_button)
                ),
            certificatePage,
            certificateActivationBlock
        )
    }

    fun clickCertificateActivation() {
        if (mCertificateInputNotChanged) {
            mCertificateInputNotChanged = false
            mRocket.click(
                certificateActivationBlock,
                certificatePage
            )
        }
    }

    fun clickCertificateRules() {
        mRocket.click(
            RocketUiFactory.otherButton(
                        UiId.CERTIFICATE_RULES.id,
                        mStringResourceWrapper.getString(R.string.chat_certificate_agreements)
                ),
            certificatePage,
            certificateActivationBlock
        )
    }

    /**
     * These clicks carry no block. After pageImpressionCardNeeded, for example, they are reported
     * on the card-needed page.
     */
    fun clickErrorPrimaryButton(control: Control) {
        mRocket.click(
            RocketUiFactory.primaryButton(getUiIdForControl(control), control.caption),
            mCurrentPage
        )
    }

    fun clickErrorSecondaryButton(control: Control) {
        val id = getUiIdForControl(control)
        mRocket.click(
            RocketUiFactory.otherButton(id, control.caption),
            mCurrentPage
        )
    }

    /**
     * Success clicks nest the button in the success block, whose token comes from the
     * certificate's object type.
     */
    fun clickSuccessPrimaryButton(control: Control, iviCertificate: IviCertificate) {
        mRocket.click(
            RocketUiFactory.primaryButton(getUiIdForControl(control), control.caption),
            certificateSuccessPage,
            getCertificateSuccessBlock(iviCertificate.object_type)
        )
    }

    fun clickSuccessSecondaryButton(control: Control, iviCertificate: IviCertificate) {
        mRocket.click(
            RocketUiFactory.otherButton(getUiIdForControl(control), control.caption),
            certificateSuccessPage,
            getCertificateSuccessBlock(iviCertificate.object_type)
        )
    }

    /**
     * Builds its own error page element instead of using mCurrentPage, and leaves mCurrentPage
     * unchanged; the message travels in the Error event.
     */
    fun errorCertificatePage(message: String) {
        mRocket.error(
                RocketUiFactory.certificatePage(UiId.ERROR.id, mPageTitle),
                RocketEvent.Error().apply { mMessage = message },
                RocketBaseEvent.Details.EMPTY
        )
    }

    /**
     * These getters build a fresh element on every access.
     */
    val certificateActivationBlock: RocketUIElement
        get() = RocketUiFactory.justType(UIType.certificate_activation)

    val certificatePage: RocketUIElement
        get() = RocketUiFactory.certificatePage(UiId.ACTIVATION.id, mPageTitle)

    /**
     * A null type gives an empty token in place of the type's Token.
     */
    fun getCertificateSuccessBlock(type: ObjectType?): RocketUIElement =
        RocketUiFactory.certificateSuccess(type?.Token ?: "", mSuccessTitle)

    val certificateSuccessPage: RocketUIElement
        get() = RocketUiFactory.certificatePage(UiId.SUCCESS.id, mPageTitle)

    val currentPage: RocketUIElement
        get() = mCurrentPage

    /**
     * A Control with groot_identifier "buy" yields "buy"; with a null or empty one, the action's
     * Token is used.
     */
    fun getUiIdForControl(control: Control): String {
        return if (control.groot_identifier?.isNotEmpty() == true) {
            control.groot_identifier
        } else {
            control.action.Token
        }
    }

    /**
     * apply reports the page and returns the same element, so mCurrentPage holds exactly what was
     * reported; the other pageImpression methods follow this pattern.
     */
    fun pageImpressionCardNeeded() {
        mCurrentPage = RocketUiFactory.cardNeeded(mCardNeededTitle).apply { mRocket.pageImpression(this) }
    }

    fun pageImpressionCertificateErrorPage() {
        mCurrentPage = RocketUiFactory.certificatePage(UiId.ERROR.id, mPageTitle).apply { mRocket.pageImpression(this) }
    }

    fun pageImpressionCertificatePage() {
        mCurrentPage = certificatePage.apply { mRocket.pageImpression(this) }
    }

    fun pageImpressionCertificateSuccessPage() {
        mCurrentPage = certificateSuccessPage.apply { mRocket.pageImpression(this) }
    }

    fun sectionImpressionCertificateActivation() {
        mRocket.sectionImpression(
                certificateActivationBlock,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                certificatePage
        )
    }

    /**
     * Unlike the activation section, this one carries the certificate's key in its details.
     */
    fun sectionImpressionCertificateSuccessBlock(iviCertificate: IviCertificate) {
        mRocket.sectionImpression(
                getCertificateSuccessBlock(iviCertificate.object_type),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details().apply { put(DETAILS_NAME, iviCertificate.key) },
                certificateSuccessPage
        )
    }
}
