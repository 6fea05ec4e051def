/*
 * Builds a TrailersPresenter for one content item and its GrootContentContext; Serializable, so a
 * factory can go through Java serialization.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import java.io.Serializable;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public interface TrailersPresenterFactory extends Serializable {
    TrailersPresenter getTrailersPresenter(IContent content, GrootContentContext contentContext);
}
