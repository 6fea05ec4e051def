package ru.valvonex.client.tv.presentation.presenter.gdpr

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter

/**
 * Contract for the GDPR consent dialog; rocket arguments feed rocket events.
 */
abstract class GdprAgreementPresenter : BasePresenter<Any?, Void?>() {
    abstract fun onAgreeBtnClick(rocketUiTitle: String)
    abstract fun onCancel()
    abstract fun onPrivacyPolicyClick()
    abstract fun onStart(rocketSectionId: String)
    abstract fun onUserAgreementClick()
}
