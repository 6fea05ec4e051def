/*
 * Contract for a presets screen assembled from title, tab, loading-stub and content rows, with
 * clear to empty it. It also records a section impression and whether the user has a subscription.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.search;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface SearchPresetsView extends BaseView {

    void clear();

    void addTitleRow(String title, String subTitle);

    void addTabsRow(String[] dataArray);

    void addStubRow(List<LoadingModel> stubs);

    void addContentRow(List<CardlistContent> contentRows);

    void sectionImpression();

    void setHasSubscription(boolean hasSubscription);
}
