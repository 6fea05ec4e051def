/*
 * Abstract presenter type for the detail screen's extra content, binding BasePresenter to
 * MovieDetailView with IContent as its data.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.models.content.IContent;

public abstract class AdditionalContentPresenter extends BasePresenter<MovieDetailView, IContent> {
}
