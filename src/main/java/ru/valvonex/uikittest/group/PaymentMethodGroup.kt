/*
 * Builds payment-method samples in a two-by-two set: a bank card or a payment tile, each with and
 * without a notice. Each test creates a new UiKitPaymentMethod and fully configures the inner
 * view. Only then does it hand the view over with setBankCard or setPaymentTile. The notice tests
 * then add text and a color.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitBankCard
import ru.valvonex.uikit.UiKitPaymentMethod
import ru.valvonex.uikit.UiKitPaymentTile
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.annotation.DesignTest

class PaymentMethodGroup : BaseUiKitTestGroup("PaymentMethod",
        "Блок, включающий bankCard либо paymentTile и опциональную нижнюю надпись произвольного цвета") {

    @DesignTest(title = "С банковской картой без notice")
    fun test1(context: Context, root: ViewGroup): View {
        val method = UiKitPaymentMethod(context)
        val view = UiKitBankCard(context)
        // The FrameLayout.LayoutParams constructor reads 250 by 250 as pixels, not dp, so the
        // inner view's size on screen changes with display density.
        view.layoutParams = FrameLayout.LayoutParams(250, 250)
        view.isFocusable = true
        // Variant, bank, expiry date and card system are all passed as plain strings, and the card
        // number is a 16-digit string.
        view.setVariant("attis")
        view.setBank("alfabank")
        view.setExpiryDate("07/09")
        view.setCardSystem("visa")
        view.setCardNumber("1234567299001223")
        method.setBankCard(view)
        return method
    }

    @DesignTest(title = "С PaymentTile без notice")
    fun test2(context: Context, root: ViewGroup): View {
        val method = UiKitPaymentMethod(context)
        val paymentTile = UiKitPaymentTile(context)
        paymentTile.layoutParams = FrameLayout.LayoutParams(250, 250)
        // test2 and test4 build identical tiles; only the notice differs.
        paymentTile.setIcon(R.drawable.ui_kit_card_16_red)
        paymentTile.isFocusable = true
        paymentTile.title = "Bank Card"
        paymentTile.extra = "of any system"
        method.setPaymentTile(paymentTile)
        return method
    }

    @DesignTest(title = "С банковской картой c notice")
    fun test3(context: Context, root: ViewGroup): View {
        val method = UiKitPaymentMethod(context)
        val view = UiKitBankCard(context)
        view.layoutParams = FrameLayout.LayoutParams(250, 250)
        view.isFocusable = true
        view.setVariant("attis")
        // Only the bank and the added notice separate this sample from test1.
        view.setBank("sberbank")
        view.setExpiryDate("07/09")
        view.setCardSystem("visa")
        view.setCardNumber("1234567299001223")
        method.setBankCard(view)
        method.setNotice("2 month for free")
        // R here is the kit's R, so the notice color is passed as a color resource id from the
        // kit, not as a color int.
        method.setNoticeColor(R.color.sberbank)
        return method
    }

    @DesignTest(title = "С PaymentTile с notice")
    fun test4(context: Context, root: ViewGroup): View {
        val method = UiKitPaymentMethod(context)
        val paymentTile = UiKitPaymentTile(context)
        paymentTile.layoutParams = FrameLayout.LayoutParams(250, 250)
        paymentTile.setIcon(R.drawable.ui_kit_card_16_red)
        paymentTile.isFocusable = true
        paymentTile.title = "Bank Card"
        paymentTile.extra = "of any system"
        method.setPaymentTile(paymentTile)
        method.setNotice("includes fee")
        method.setNoticeColor(R.color.red_dark)
        return method
    }
}
