/*
 * Maps a bank to a logo size key. It returns null for other and a string literal for every other
 * bank.
 */
package ru.valvonex.uikit.generated.components

/**
 * This is a class rather than an object like its siblings, so callers must create an instance
 * before invoking it.
 */
internal class VarBankCardBankLogoSizekey : Function1<@ParameterName(name = "bank") Any?, Any?> {
  override fun invoke(bank: Any?): Any? {
    if (bank == VarBankCard.Bank.other) {
      // This branch is checked first, so other resolves to null here.
      return null
    }
    else if (bank == VarBankCard.Bank.alfabank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.citibank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.gazprombank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.mkb) {
      return ""
    }
    else if (bank == VarBankCard.Bank.open) {
      return ""
    }
    else if (bank == VarBankCard.Bank.psbbank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.raifeisen) {
      return ""
    }
    else if (bank == VarBankCard.Bank.rosbank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.sberbank) {
      return ""
    }
    else if (bank == VarBankCard.Bank.sberPay) {
      return ""
    }
    else if (bank == VarBankCard.Bank.unicredit) {
      return ""
    }
    else if (bank == VarBankCard.Bank.tinkoff) {
      return ""
    }
    else if (bank == VarBankCard.Bank.other) {
      return ""
    }
    else return ""
  }
}
