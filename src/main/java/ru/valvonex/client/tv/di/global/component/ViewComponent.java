/*
 * Lists the two view types that DaggerViewComponent fills with presenters and resources taken from
 * a PresenterComponentNew.
 */
package ru.valvonex.client.tv.di.global.component;

import ru.valvonex.client.tv.presentation.widget.ConnectionLostViewImpl;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.MovieDetailFragment;

public interface ViewComponent {

    void inject(ConnectionLostViewImpl connectionLostView);

    void inject(MovieDetailFragment movieDetailFragment);

}
