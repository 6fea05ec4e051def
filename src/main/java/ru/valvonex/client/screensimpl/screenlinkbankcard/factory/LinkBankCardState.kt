package ru.valvonex.client.screensimpl.screenlinkbankcard.factory

import ru.valvonex.client.R
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.state.payment.LinkBankCardState
import ru.valvonex.tools.StringResourceWrapper

/**
 * The card linking screen's texts, as the SBP linking screen builds its own: the title and the
 * rules link by init type (a link before an activation offers the payment method choice), the
 * method's name, description, terms of use and certificate rules.
 */
fun LinkBankCardStateFactory.get(
    strings: StringResourceWrapper,
    initData: LinkBankCardInitData,
): LinkBankCardState = LinkBankCardState().apply {
    type = initData.type
    title = when (initData.type) {
        LinkBankCardInitData.Type.LINK_ONLY -> strings.getString(R.string.link_bank_card_title)
        LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION,
        LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.choose_payment_method)
        else -> ""
    }
    psMethod = strings.getString(R.string.link_bank_card_ps_method)
    description = strings.getString(R.string.ps_description)
    linkTitle = when (initData.type) {
        LinkBankCardInitData.Type.LINK_ONLY -> strings.getString(R.string.ps_rules_of_use)
        LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION -> strings.getString(R.string.ps_certificate_rules_of_use)
        LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.secret_rules_of_use)
        else -> ""
    }
    termOfUse = strings.getString(R.string.link_bank_card_term_of_use)
    certificateRulesOfUse = strings.getString(R.string.link_bank_card_certificate_rules_of_use)
}
