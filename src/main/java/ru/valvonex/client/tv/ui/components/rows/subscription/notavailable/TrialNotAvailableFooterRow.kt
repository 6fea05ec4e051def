/*
 * Wraps a ChooseSubscriptionOptionState as a Leanback Row for the footer presenter. Equality and
 * hash come from that state alone, so rows built from equal states compare equal.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.notavailable

import androidx.leanback.widget.Row
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState

/**
 * Нижняя часть экрана "Пробный период недоступен"
 */
class TrialNotAvailableFooterRow(
    val screenState: ChooseSubscriptionOptionState,
) : Row() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class has to match, not just the type, so an instance of a subclass never
        // equals this row.
        if (other != null && other.javaClass == TrialNotAvailableFooterRow::class.java) {
            return screenState == (other as TrialNotAvailableFooterRow).screenState
        }
        return false
    }

    override fun hashCode(): Int {
        return screenState.hashCode()
    }
}
