/*
 * Builds a ReviewsPresenter for one content item and its GrootContentContext; extends
 * Serializable, so a factory can go through Java serialization.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import java.io.Serializable;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public interface ReviewsPresenterFactory extends Serializable {
    ReviewsPresenter getReviewsPresenter(IContent content, GrootContentContext contentContext);
}
