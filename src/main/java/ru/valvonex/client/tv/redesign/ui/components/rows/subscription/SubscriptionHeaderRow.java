/*
 * Row carrying the subscription model the header presenter binds; the presenter dereferences it,
 * so it must be set first.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.subscription;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionModel;

public class SubscriptionHeaderRow extends Row {

    public LocalSubscriptionModel mSubscriptionModel;

    public SubscriptionHeaderRow() {
    }

}
