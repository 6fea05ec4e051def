/*
 * Drives the GDPR consent dialog. Construction posts GdprCheck(false) to the app state graph. The
 * two link clicks open their URL strings through the dialog navigator, and agreeing runs the use
 * case that records consent. Every mRocket event uses the section built by rocketSection() from
 * the id stored in onStart, so a call made before onStart reports a section with a null id. Cancel
 * and a successful agreement both post GdprCheck(true); a failed agreement hides loading and shows
 * the error instead.
 */
package ru.valvonex.client.tv.presentation.presenter.gdpr

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.GdprCheck
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class GdprAgreementPresenterImpl(
    private val mAppStatesGraph: AppStatesGraph,
    private val dialogNavigator: DialogNavigator,
    private val mStrings: StringResourceWrapper,
    private val mSetAgreedGdprUserPropertyUseCase: SetAgreedGdprUserPropertyUseCase,
    private val mRocket: Rocket,
) : GdprAgreementPresenter() {

    /**
     * Written only by onStart; until then rocketSection() builds the popup with a null id.
     */
    private var mRocketId: String? = null

    init {
        mAppStatesGraph.notifyEvent(GdprCheck(false))
    }

    override fun onPrivacyPolicyClick() {
        val privacyPolicy = mStrings.getString(R.string.link_policy_international)
        dialogNavigator.showAgreementDialog(privacyPolicy)
    }

    override fun onUserAgreementClick() {
        val userAgreement = mStrings.getString(R.string.link_agreement_international)
        dialogNavigator.showAgreementDialog(userAgreement)
    }

    override fun onAgreeBtnClick(rocketUiTitle: String) {
        mRocket.click(RocketUiFactory.primaryButton("confirm", rocketUiTitle), rocketSection())
        showLoading()
        // Loading is shown before the use case runs; only onError hides it, while success
        // dismisses the dialog instead.
        mSetAgreedGdprUserPropertyUseCase.execute(SetUserPropertyObserver(),
                    SetAgreedGdprUserPropertyUseCase.Params())
    }

    override fun onCancel() {
        mRocket.cancel(rocketSection())
        mAppStatesGraph.notifyEvent(GdprCheck(true))
    }

    override fun onStart(rocketSectionId: String) {
        mRocketId = rocketSectionId
        mRocket.sectionImpression(rocketSection(), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)
    }

    private fun rocketSection(): RocketUIElement = RocketUiFactory.generalPopup(mRocketId, null)

    override fun dispose() {
        mSetAgreedGdprUserPropertyUseCase.dispose()
    }

    override fun initialize(view: Void?) {}

    inner class SetUserPropertyObserver : DefaultObserver<Boolean>() {
        override fun onNext(b: Boolean) {
            // Closes the dialog by its "gdpr" tag, then posts the same GdprCheck(true) that
            // onCancel posts.
            dialogNavigator.dismissDialog("gdpr")
            mAppStatesGraph.notifyEvent(GdprCheck(true))
        }

        override fun onError(e: Throwable) {
            hideLoading()
            showError(e)
        }
    }
}
