/*
 * Builds a subscription management list row by row: a title, long-subscription and status rows
 * from a GupState, a footer with an opt-out button flag and title, removal by position, and a
 * background color.
 */
package ru.valvonex.client.tv.presentation.view.subscription;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.screen.state.GupState;

public interface ManagingSubscriptionView extends BaseView {
    void addTitleRow(String title);
    void setBackgroundColor(int backgroundColor);
    void addLongSubscriptionsRow(GupState gupState);
    void addFooterRow(boolean showFooter,boolean isOptOutButtonVisible, String optOutButtonTitle);
    void addSubscriptionStatusRow(GupState gupState);
    void removeRow(int rowPosition);
}
