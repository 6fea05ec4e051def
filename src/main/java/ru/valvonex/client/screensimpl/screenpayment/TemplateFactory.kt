/*
 * View factory that ignores the given Context and always returns the same prebuilt
 * BankCardTemplate instance.
 */
package ru.valvonex.client.screensimpl.screenpayment

import android.content.Context
import ru.valvonex.billing.bankcard.BankCardTemplate

private class TemplateFactory(
    private val templateView: BankCardTemplate,
): (Context) -> BankCardTemplate {
    override fun invoke(context: Context): BankCardTemplate {
        return templateView
    }
}
