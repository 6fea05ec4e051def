/*
 * Declares the GDPR consent presenter's contract: the view forwards agree, cancel and the two link
 * clicks, and onStart supplies the section id.
 */
package ru.valvonex.client.tv.presentation.presenter.gdpr

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.GdprAgreementView

abstract class GdprAgreementPresenter : BasePresenter<GdprAgreementView, Void?>() {
    abstract fun onAgreeBtnClick(rocketUiTitle: String)
    abstract fun onCancel()
    abstract fun onPrivacyPolicyClick()
    abstract fun onStart(rocketSectionId: String)
    abstract fun onUserAgreementClick()
}
