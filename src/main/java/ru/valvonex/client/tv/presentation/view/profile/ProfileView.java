/*
 * The profile screen's contract for its presenter. The presenter hands over the row list and the
 * menu entries, fills a row's items by its position, and passes the subscription, balance, header
 * and footer models. BaseView adds the loading and error display.
 */
package ru.valvonex.client.tv.presentation.view.profile;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileFooterModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileHeaderModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel;
import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface ProfileView extends BaseView {

    /**
     * The flag tells the view whether the exit row goes with the supplied rows.
     */
    void setRows(final ArrayList localModelRows, boolean showExitRow);

    void setItemsForRow(int rowPosition, List items);

    void setMenuRow(List menuItems);

    void setSubscription(LocalProfileSubscriptionModel object);

    void setBalance(LocalBalanceModel object);

    void setHeader(LocalProfileHeaderModel object);

    void setFooter(LocalProfileFooterModel object);
}
