/*
 * Contract for a landing screen laid out as a feature table: text setters for title, subtitle and
 * button, a feature model list, and three visibility toggles.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.landing;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.landing.FeatureLandingModel;

public interface LandingTableView extends BaseLandingView {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setFeaturesData(List<FeatureLandingModel> models);

    void setButtonText(String title);

    void showHasSubscriptionLink(boolean visible);

    void showCertificateLink(boolean needShow);

    void showFooterDescription(boolean visible);
}
