/*
 * Mutable holder for one payment choice shown in billing screens: method, account, display texts,
 * card details, purchase and payment options, and an enabled flag, with value-based equality.
 */
package ru.valvonex.client.tv.presentation.model.billing

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Objects
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.billing.PurchaseOption

@StabilityInferred(parameters = 0)
class LocalPaymentModel {
    var psMethod: PsMethod? = null
    var psAccount: PaymentSystemAccount? = null
    var title: String? = null
    var pictureName: String? = null
    var iconName: String? = null
    var psType: PsType? = null
    var notice: String? = null
    var bank: String? = null
    var cardNumber: String? = null
    var expiryDate: String? = null
    var purchaseOption: PurchaseOption? = null
    var paymentOption: PaymentOption? = null
    /**
     * New models start enabled until a caller sets this to false.
     */
    var isEnabled: Boolean = true

    /**
     * Requires an exact class match, so a subclass instance never equals this one, and compares
     * only the ten fields from psMethod to expiryDate. purchaseOption, paymentOption and isEnabled
     * play no part in equality.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if ((o == null) || (javaClass != o.javaClass)) return false
        val that = o as LocalPaymentModel

        if (psMethod != that.psMethod) return false
        if (psAccount != that.psAccount) return false
        if (title != that.title) return false
        if (pictureName != that.pictureName) return false
        if (iconName != that.iconName) return false
        if (psType != that.psType) return false
        if (notice != that.notice) return false
        if (bank != that.bank) return false
        if (cardNumber != that.cardNumber) return false
        return expiryDate == that.expiryDate
    }

    /**
     * Hashes all thirteen fields with Objects.hash, which accepts nulls. Because every field is
     * mutable, changing one after the model is placed in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            psMethod, psAccount, title, pictureName, iconName,
            psType, notice, bank, cardNumber, expiryDate,
            purchaseOption, paymentOption, isEnabled
        )
    }
}
