package ru.valvonex.client.tv.di.detail;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment;

/**
 * Presenter-scoped: scoped bindings are shared for as long as one instance of this component
 * lives.
 */
@Component
@PresenterScope
public interface MovieDetailComponent {

    /**
     * The card and its fading-series subclass share these fields.
     */
    void inject(MovieDetailFragment fragment);
}
