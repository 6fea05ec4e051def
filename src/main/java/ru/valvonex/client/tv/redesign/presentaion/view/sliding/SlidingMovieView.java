/*
 * View contract whose only callback passes in a local collection to add.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.sliding;

import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface SlidingMovieView extends BaseView {

    void addContent(LocalCollectionInfo collection);
}
