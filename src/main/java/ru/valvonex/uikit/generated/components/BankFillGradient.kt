/*
 * Picks the background gradient for a VarBankCard from its Bank value. Each call builds a new
 * DsGradient object, so callers that need a stable instance should keep the result themselves.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.DsGradient

/**
 * Получить фоновый градиент для VarBankCard.Bank
 */
internal class BankFillGradient : (VarBankCard.Bank) -> DsGradient {
    /**
     * Most banks map to a class named after them. The other and sberbank values use
     * VarBankCardBgFillFillGradient1 and VarBankCardBgFillFillGradient10 instead. The else branch
     * returns DefaultGradient for any Bank value not listed above.
     */
    override fun invoke(bank: VarBankCard.Bank): DsGradient =
            when (bank) {
                VarBankCard.Bank.other -> VarBankCardBgFillFillGradient1()
                VarBankCard.Bank.alfabank -> AlfabankGradient()
                VarBankCard.Bank.citibank -> CitibankGradient()
                VarBankCard.Bank.gazprombank -> GazprombankGradient()
                VarBankCard.Bank.mkb -> MkbGradient()
                VarBankCard.Bank.open -> OpenGradient()
                VarBankCard.Bank.psbbank -> PsbbankGradient()
                VarBankCard.Bank.raifeisen -> RaifeisenGradient()
                VarBankCard.Bank.rosbank -> RosbankGradient()
                VarBankCard.Bank.sberbank -> VarBankCardBgFillFillGradient10()
                VarBankCard.Bank.sberPay -> SberPayGradient()
                VarBankCard.Bank.unicredit -> UnicreditGradient()
                VarBankCard.Bank.tinkoff -> TinkoffGradient()
                VarBankCard.Bank.uralsib -> UralsibGradient()
                VarBankCard.Bank.vtb24 -> Vtb24Gradient()
                else -> DefaultGradient()
            }
}
