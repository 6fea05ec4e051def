/*
 * Declares the presenter contract for the add-card screen, which takes a String parameter and must
 * be given a web view wrapper.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.card

import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.certificate.AddCertificateCardView

abstract class AddCertificateCardPresenter : BasePresenter<AddCertificateCardView, String>() {

    abstract fun setWebViewWrapper(templateWebViewWrapper: TemplateWebViewWrapper)
}
