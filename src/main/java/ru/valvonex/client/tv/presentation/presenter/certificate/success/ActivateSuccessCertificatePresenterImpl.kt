/*
 * Shows the certificate that was just activated and handles its main and cancel controls.
 * initialize keeps the certificate and its controls, flags a successful payment to the player
 * screen when one is open, and fills the view, changing the main control for the gift deep link.
 * Clicks report an analytics click against the page and section built in rocketPageImpression,
 * then send the control's action as a MapiActionEvent. Before that impression, both the page and
 * the section are null. Content clicks take the same path as the main button.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.success

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.Action
import ru.valvonex.models.Control
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper

class ActivateSuccessCertificatePresenterImpl(
    private val mAppStatesGraph: AppStatesGraph,
    private val mRocket: Rocket,
    private val mUserSettings: UserSettings,
    private val mStrings: StringResourceWrapper,
    private val mNavigator: Navigator,
    private val mResultProvider: ScreenResultProvider
) : ActivateSuccessCertificatePresenter() {

    private var mCertificate: IviCertificate? = null
    private var mMainControl: Control? = null
    private var mCancelControl: Control? = null
    private var mRocketPage: RocketUiFlyweight? = null
    private var mRocketSection: RocketUiFlyweight? = null

    override fun initialize(param: IviCertificate?) {
        (param as IviCertificate?)?.let { certificate ->
            mCertificate = certificate
            val controls = certificate.controls
            if (controls != null) {
                mMainControl = controls.main
                mCancelControl = controls.cancel
            }
            // The result is set only when the navigator has a player fragment, with a bare Any as
            // the value.
            if (mNavigator.hasPlayerFragment()) {
                mResultProvider.setScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT, Any())
            }
            val daysLeft = certificate.duration_days
            // The timer plays only for a temporal certificate with 1 or 2 days left: duration_days
            // 2 gives true, while 0 or 3 give false.
            val shouldPlayTimer: Boolean = certificate.ownership_type == OwnershipType.TEMPORAL && daysLeft > 0 && daysLeft < 3

            view.apply {
                setSubtitle(certificate.subtitle)
                setComments(certificate.text, shouldPlayTimer)
                setContent(certificate)
                // The caption and action are changed on certificate.controls.main, whose caption
                // setMainButton shows next. mMainControl, which clicks use, was read from
                // controls.main above.
                certificate.controls?.main?.apply {
                    // Если используется дип линк на меню подарков, то наименование основной кнопки и действие меняются
                    if (mUserSettings.isAppContainsDeepLink("show-gift")) {
                        this.caption = mStrings.getString(R.string.xiaomi_activate_certificate_button_text)
                        this.action = Action.EXIT
                    }
                }
                setMainButton(certificate.controls?.main?.caption)
                setCancelButton(certificate.controls?.cancel?.caption)
            }
        }
    }

    override fun onCancelButtonClick() {
        mCancelControl?.let {
            // isEmpty is true for null or empty text, and in that case the action token is
            // reported instead of groot_identifier.
            mRocket.click(RocketUiFactory.otherButton(if (android.text.TextUtils.isEmpty(it.groot_identifier)) it.action.Token else it.groot_identifier, it.caption),
                mRocketPage, mRocketSection)
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it.action, it.action_params)))
        }
    }

    override fun onMainButtonClick() {
        mMainControl?.let {
            mRocket.click(RocketUiFactory.primaryButton(if (android.text.TextUtils.isEmpty(it.groot_identifier)) it.action.Token else it.groot_identifier, it.caption),
                mRocketPage, mRocketSection)
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it.action, it.action_params)))
        }
    }

    override fun rocketPageImpression(rocketPageTitle: String, rocketSectionTitle: String) {
        // The page and section are built only when initialize has stored a certificate, and they
        // are kept for later clicks.
        mCertificate?.let {
            mRocketPage = RocketUiFactory.certificatePage("success", rocketSectionTitle) as RocketUiFlyweight
            mRocket.pageImpression(mRocketPage)
            val contentKey = it.object_type?.token
            // The section's id is the certificate's object type token, which is null when
            // object_type is null.
            mRocketSection = RocketUiFlyweight("certificate_success").apply {
                mUiId = contentKey
                mUiTitle = rocketSectionTitle
            }
            val sectionDetails = RocketBaseEvent.Details().apply {
                // The certificate key is sent in the section impression details.
                put("certificate_key", it.key)
            }
            mRocket.sectionImpression(mRocketSection, RocketUIElement.EMPTY_ARRAY, sectionDetails, mRocketPage)
        }
    }

    /**
     * A content click is reported and handled exactly like a primary button click.
     */
    override fun onContentClick() = onMainButtonClick()

    override fun dispose() {
    }
}
