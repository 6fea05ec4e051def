/*
 * Genre screen contract with the same clear, title, subtitle, content and stub methods as
 * CollectionView. It adds a sort button title, separate indicator toggles for the sort and filter
 * buttons, a subscription flag and an empty-state call.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface GenreView extends BaseView {

    void clear();

    void applyTitle(String title);

    void applySubtitle(String subtitle);

    void addContent(List<CardlistContent> list);

    void addStubItems(List<LoadingModel> list);

    void applySortButtonTitle(String title);

    void setSortButtonIndicatorVisible(boolean status);

    void setFilterButtonIndicatorVisible(boolean status);

    void setHasSubscription(boolean value);

    void showEmptyView();
}
