/*
 * Person screen contract: a title row, a tabs row from a String array with a default selected
 * position, stub rows from LoadingModel lists, content rows from CardlistContent arrays, a clear
 * call and a subscription flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface PersonView extends BaseView {

    void setHasSubscription(boolean value);

    /**
     * Argument order is description first, then title.
     */
    void addTitleRow(String description, String title);

    void addTabsRow(String[] tabs);

    void setDefaultSelectedPosition(int position);

    void addStubRow(List<LoadingModel> list);

    void addContentRow(CardlistContent[] list);

    void clear();
}
