/*
 * Unsubscribe gallery contract: a title string and a CardlistContent list to display, plus
 * BaseView's calls.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface UnsubscriptionGalleryView extends BaseView {

    void setTitle(String name);

    void showCollection(List<CardlistContent> collection);
}
