/*
 * View contract for a tabular landing screen: a presenter picks one of two header setups, supplies
 * the feature rows, and toggles the limitations block and the subscription and certificate links.
 */
package ru.valvonex.client.tv.presentation.view.landing;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.screen.state.TabularLandingAdvantageState;
import ru.valvonex.models.screen.state.landing.TabularLandingSubBenefitState;

public interface LandingTableView extends BaseView {
    void setBaseLanding(
            String btnText,
            String tariffText,
            String title,
            String subtitle);

    /**
     * Variant of setBaseLanding that also takes a sub-benefit state and a landing widget alongside
     * the same button, tariff, title and subtitle texts.
     */
    void setManySubscriptionsLanding(
            TabularLandingSubBenefitState subBenefit,
            LandingWidget froozenWidget,
            String btnText,
            String tariffText,
            String title,
            String subtitle);

    void setFeaturesData(List<TabularLandingAdvantageState> items);

    void showLimitations(boolean manyAvailable);

    void showHasSubscriptionLink(boolean isShow, CharSequence activeSubscriptionText);

    void showCertificateLink(boolean isShow, CharSequence certificateText);
}
