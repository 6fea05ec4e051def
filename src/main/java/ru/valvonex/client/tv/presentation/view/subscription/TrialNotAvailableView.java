/*
 * Fills a screen for when a trial is not available: a title row from a resource id and two texts,
 * an untyped options list under two category names, and a header and a footer, each built from a
 * ChooseSubscriptionOptionState.
 */
package ru.valvonex.client.tv.presentation.view.subscription;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState;

public interface TrialNotAvailableView extends BaseView {
    void addTitleRow(int titleId, String titleText, String subtitleText);
    void setOptionsList(String categoryMain, String categoryBig, List options);
    void setHeader(ChooseSubscriptionOptionState chooseSubscriptionOptionState);
    void setFooter(ChooseSubscriptionOptionState chooseSubscriptionOptionState);
}
