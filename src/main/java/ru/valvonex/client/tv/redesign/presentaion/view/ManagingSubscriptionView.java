/*
 * Subscription management screen built from rows: a title row, subscription rows, a footer and a
 * long-subscriptions row. The footer and long-subscriptions row both carry a free-trial flag. Rows
 * can later be removed by int id. Unsubscribe success is shown as a dialog that takes a date
 * string.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionLongModel;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ManagingSubscriptionView extends BaseView {

    /**
     * Unlike BundlesView, the colour here is an int id, not a hex string.
     */
    void setBackgroundColor(int colorId);

    void addSubscriptionRow(LocalSubscriptionModel subscriptionModel);

    void addTitleRow(String title);

    void addFooterRow(boolean isFreeTrial);

    /**
     * Takes a title, subtitle, list of LocalSubscriptionLongModel and the free-trial flag
     * together.
     */
    void addLongSubscriptionsRow(String title, String subTitle, List<LocalSubscriptionLongModel> list, boolean freeTrial);

    void showUnsubscribeSuccessDialog(String date);

    void removeRow(int rowId);
}
