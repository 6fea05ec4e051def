/*
 * Contract for the profile screen, built from rows: a header, menu tiles, subscription with
 * balance, notifications with certificate activation, and a footer. Subscription, balance and
 * notifications each have an update method that takes a new model. A flag tells the view whether
 * focus should change.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.profile;

import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalBalanceModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalCertificateActivationModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalNotificationsModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileFooterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileSubscriptionModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ProfileView extends BaseView {
    void addHeaderRow(LocalProfileHeaderModel model);

    /**
     * Tiles arrive as an array of menu models.
     */
    void addTilesRow(LocalProfileMenuModel[] bundle);

    void addFooterRow(LocalProfileFooterModel model);

    /**
     * Subscription and balance share one row and are added in one call, with the balance model
     * second.
     */
    void addSubscriptionAndBalanceRow(LocalProfileSubscriptionModel subscription, LocalBalanceModel subscriptionModel);

    void setIsNeedChangeFocus(boolean needFocus);

    void updateSubscription(LocalProfileSubscriptionModel model);

    void updateBalance(LocalBalanceModel model);

    /**
     * Notifications and certificate activation likewise share a row, added together in one call.
     */
    void addNotificationsAndCertificateRow(LocalNotificationsModel notificationsModel, LocalCertificateActivationModel activationModel);

    void updateNotifications(LocalNotificationsModel notificationsModel);
}
