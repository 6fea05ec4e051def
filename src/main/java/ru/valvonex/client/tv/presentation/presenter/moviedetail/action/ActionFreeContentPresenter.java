/*
 * Presenter for content that needs no payment: it keeps the base actions presenter's behaviour
 * and, on binding, adds only the watch action. The constructor hands its dependencies to the base
 * in the base's own argument order. bind casts the incoming view to ActionView, so binding any
 * other BaseView throws ClassCastException before the watch action is added.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.action;

import android.content.Context;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.presentation.navigation.moviedetail.MovieDetailNavigator;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.groot.MovieDetailGroot;
import ru.valvonex.client.tv.presentation.ui.view.base.ActionView;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;

public final class ActionFreeContentPresenter extends BaseActionsPresenter {
    @Override
    public final void bind(final BaseView view) {
        super.bind((ActionView) view);

        addActionWatch();
    }

    public ActionFreeContentPresenter(final MovieDetailsRepository movieDetailsRepository,
                                      final VersionInfoProvider.Runner appVersionProvider,
                                      final IContent content,
                                      final MovieDetailNavigator movieDetailNavigator,
                                      final MovieDetailGroot movieDetailGroot,
                                      final Context context) {
        super(appVersionProvider, content, movieDetailNavigator, movieDetailsRepository, movieDetailGroot, context);
    }
}
