/*
 * Chooses a landing presenter by the model's mType. Types 0 and 1 go to the first-page presenter.
 * Type 2 and everything else go to one of two LandingViewPresenter instances built with layout
 * types 2 and 3. All three are created once and shared across items, and getPresenters returns
 * those same instances.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.landing;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.view.View;

import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;

public final class LandingPresenterSelector extends PresenterSelector {
    private final LandingViewPresenter mLeftPresenter;
    private final LandingViewPresenter mRightPresenter;
    /**
     * Public, unlike the other two, so callers can reach the first-page presenter directly.
     */
    public final LandingViewPresenterFirst mFirstPresenter;

    public LandingPresenterSelector(final Context context,
                                    final LandingViewPresenter.OnActionButtonClickListener onClickListener,
                                    final View.OnClickListener changeLoginTypeClickListener,
                                    final View.OnClickListener activateCertificateClickListener) {
        mFirstPresenter = new LandingViewPresenterFirst(context, onClickListener, changeLoginTypeClickListener, activateCertificateClickListener);
        mLeftPresenter = new LandingViewPresenter(context, 2, onClickListener);
        mRightPresenter = new LandingViewPresenter(context, 3, onClickListener);
    }

    @Override
    public Presenter getPresenter(final Object item) {
        final LocalLandingModel model = (LocalLandingModel)item;
        final Presenter presenter;
        // Any type other than 0 to 2, including negative or unknown values, falls to the type-3
        // presenter; items that are not LocalLandingModel throw ClassCastException at the cast
        // above.
        switch (model.mType) {
            case 0:
            case 1:
                presenter = mFirstPresenter;
                break;
            case 2:
                presenter = mLeftPresenter;
                break;
            default:
                presenter = mRightPresenter;
                break;
        }
        return presenter;
    }

    @Override
    public Presenter[] getPresenters() {
        return new Presenter[]{mFirstPresenter, mLeftPresenter, mRightPresenter};
    }
}
