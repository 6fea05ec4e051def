/*
 * Collection screen contract: clear, title and subtitle setters, content appended as a
 * CardlistContent list, placeholder items as a LoadingModel list, and a subscription flag, plus
 * BaseView's loading and error calls.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface CollectionView extends BaseView {

    void clear();

    void applyTitle(String title);

    void applySubtitle(String subtitle);

    void addContent(List<CardlistContent> list);

    void addStubItems(List<LoadingModel> list);

    void setHasSubscription(boolean value);
}
