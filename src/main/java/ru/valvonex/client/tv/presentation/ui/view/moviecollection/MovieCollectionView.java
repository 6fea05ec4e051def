/*
 * View contract for a movie collection screen that receives batches of card list content and a
 * title to show.
 */
package ru.valvonex.client.tv.presentation.ui.view.moviecollection;

import java.util.List;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface MovieCollectionView extends BaseView {
    void addData(List<CardlistContent> content);

    void setCollectionTitle(CharSequence collectionTitle);
}
