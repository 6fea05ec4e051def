/*
 * Footer row holding the footer text, a colour flag and whether the info button is shown. equals
 * and hashCode use only isNeedToShowButton, so rows that differ only in text or colour compare
 * equal.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.gup

import androidx.leanback.widget.Row

class SubscriptionFooterRow(
    val isNeedToShowButton: Boolean,
    val footerText: String?,
    val isWhiteColor: Boolean
) : Row() {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other == null || SubscriptionFooterRow::class.java != other.javaClass) {
            return false
        }
        return isNeedToShowButton == (other as SubscriptionFooterRow).isNeedToShowButton
    }

    override fun hashCode(): Int {
        return if (isNeedToShowButton) 1 else 0
    }
}
