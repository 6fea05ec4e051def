/*
 * Builds a LoadingViewPresenter for one of the Type constants. Each type passes its own float
 * quotient as the third argument, for example 155 / 220f ≈ 0.705, plus its own flag. A new
 * presenter is made on each call.
 */
package ru.valvonex.client.tv.redesign.ui.base.loading;

import android.content.Context;
import androidx.leanback.widget.Presenter;

import ru.valvonex.client.tv.redesign.ui.components.presenter.common.LoadingViewPresenter;

public final class LoadingPresenterFactory {

    public static final class Type {
        public static final int POSTER          = 1;
        public static final int EPISODE         = 2;
        public static final int MOVIE_PERSON    = 3;
    }

    public static Presenter create(int type, Context context) {
        LoadingViewPresenter presenter;
        switch (type) {
            case Type.MOVIE_PERSON:
                presenter = new LoadingViewPresenter(context, 1, 155 / 220f, true);
                break;
            case Type.EPISODE:
                presenter = new LoadingViewPresenter(context, 1, 304 / 276f, false);
                break;
            // Any unknown type falls through to the POSTER case.
            default:
            case Type.POSTER:
                presenter = new LoadingViewPresenter(context, 1, 152 / 284f, false);
                break;
        }
        return presenter;
    }
}
