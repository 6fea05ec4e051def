/*
 * Abstract base for movie-detail action presenters: binds an ActionView to an IContent and makes
 * subclasses handle a clicked action type.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.action;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.presentation.ui.view.base.ActionView;
import ru.valvonex.models.content.IContent;

public abstract class ActionsMovieDetailPresenter extends BasePresenter<ActionView, IContent> {

	public abstract void onActionClicked(final int type);
}
