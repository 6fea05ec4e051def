/*
 * Lists four card payment systems, each bound to the SoleaTypedItem that supplies its logo image.
 */
package ru.valvonex.dskt.bankcard

import ru.valvonex.dskt.generated.solea.SoleaTypedItem

enum class CardSystem(val logoImage: SoleaTypedItem) {
    VISA(logoImage = SoleaTypedItem.cardsys_visa),
    MASTERCARD(logoImage = SoleaTypedItem.cardsys_mastercard),
    MIR(logoImage = SoleaTypedItem.cardsys_mir),
    JCB(logoImage = SoleaTypedItem.cardsys_jcb)
}
