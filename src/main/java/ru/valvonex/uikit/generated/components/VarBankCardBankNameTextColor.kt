/*
 * Picks the bank name text colour for each bank and forces full opacity with copy(alpha = 1f).
 * Every bank gets DsColor.sofia, including unlisted and null values, except raifeisen, which gets
 * DsColor.osaka.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Branches are tested top to bottom with ==, so a bank that matches none of them reaches the final
 * else and still gets sofia.
 */
internal object VarBankCardBankNameTextColor : Function1<@ParameterName(name = "bank") Any?, Any?> {
  public override fun invoke(bank: Any?): Any? {
    if (bank == VarBankCard.Bank.other) {
      // copy(alpha = 1f) replaces whatever alpha the palette colour carries, so the returned text
      // colour is fully opaque in every branch.
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.alfabank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.citibank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.gazprombank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.mkb) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.open) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.psbbank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.raifeisen) {
      // This is the only branch that differs: raifeisen uses DsColor.osaka instead of
      // DsColor.sofia.
      return DsColor.osaka.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.rosbank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.sberbank) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.sberPay) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.unicredit) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.tinkoff) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.uralsib) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else if (bank == VarBankCard.Bank.vtb24) {
      return DsColor.sofia.color.copy(alpha = 1f)
    }
    else return DsColor.sofia.color.copy(alpha = 1f)
  }
}
