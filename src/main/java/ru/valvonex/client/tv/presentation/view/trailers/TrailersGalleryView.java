package ru.valvonex.client.tv.presentation.view.trailers;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Interface that represents a View in a model view presenter
 */
public interface TrailersGalleryView extends BaseView{
}
