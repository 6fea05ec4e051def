/*
 * Header row carrying a GupState. equals and hashCode delegate to screenState, so two rows are
 * equal exactly when their states are equal, and a changed state makes a distinct row.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.gup

import androidx.leanback.widget.Row

import ru.valvonex.models.screen.state.GupState

class SubscriptionHeaderRow(val screenState: GupState) : Row() {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other == null || SubscriptionHeaderRow::class.java != other.javaClass) {
            return false
        }
        return screenState == (other as SubscriptionHeaderRow).screenState
    }

    override fun hashCode(): Int {
        return screenState.hashCode()
    }
}
