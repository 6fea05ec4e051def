/*
 * Row holding one flag, false by default, which keeps the info button hidden.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.subscription;

import androidx.leanback.widget.Row;

public class SubscriptionFooterRow extends Row {

    public boolean mNeedToShowButton;

    public SubscriptionFooterRow() {
    }
}
