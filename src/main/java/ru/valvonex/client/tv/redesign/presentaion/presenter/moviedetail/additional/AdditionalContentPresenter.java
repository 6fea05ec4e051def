/*
 * Abstract base for the side-section presenters of a movie detail screen, binding each to a
 * MovieDetailView and to IContent as its input.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.moviedetail.MovieDetailView;
import ru.valvonex.models.content.IContent;

public abstract class AdditionalContentPresenter extends BasePresenter<MovieDetailView, IContent> {
}
