/*
 * Picks a placeholder presenter for a LoadingModel from its mType. All nine LoadingViewPresenters
 * are built once in the constructor and reused for every item, so each type always maps to the
 * same instance. Several types share one instance, and getPresenters lists each instance once.
 */
package ru.valvonex.client.tv.redesign.ui.base.loading;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.LoadingViewPresenter;

public final class LoadingPresenterSelector extends PresenterSelector {

    private final LoadingViewPresenter mMenuPresenter;
    private final LoadingViewPresenter mPromoPresenter;
    private final LoadingViewPresenter mMiniPromoPresenter;
    private final LoadingViewPresenter mUnfinishedPresenter;
    private final LoadingViewPresenter mContinueWatchPresenter;

    private final LoadingViewPresenter mPersonsPresenter;
    private final LoadingViewPresenter mGenresPresenter;
    private final LoadingViewPresenter mFilterPresenter;
    private final LoadingViewPresenter mPosterPresenter;

    /**
     * The nine presenters differ only in the two numeric arguments and the flag; this class uses
     * the Context only here.
     */
    public LoadingPresenterSelector(Context context) {
        mMenuPresenter = new LoadingViewPresenter(context, 1, 1.583f, false);
        mPromoPresenter = new LoadingViewPresenter(context, 5, 3.296f, false);
        mMiniPromoPresenter = new LoadingViewPresenter(context, 2, 1.379f, false);

        mUnfinishedPresenter = new LoadingViewPresenter(context, 2, 3.333f, false);
        mContinueWatchPresenter = new LoadingViewPresenter(context, 2, 2.58f, false );


        mPersonsPresenter = new LoadingViewPresenter(context, 1, 0.745f, false);
        mGenresPresenter = new LoadingViewPresenter(context, 1, 1.291f, true);
        mFilterPresenter = new LoadingViewPresenter(context, 1, 1.31f, true);
        mPosterPresenter = new LoadingViewPresenter(context, 1, 0.535f, false);
    }

    @Override
    public final Presenter getPresenter(Object item) {
        // The cast throws ClassCastException for any item that is not a LoadingModel, so this
        // selector only suits lists of placeholders.
        final LoadingModel model = (LoadingModel) item;
        // A placeholder with no type gets the menu presenter.
        if (model.mType == null) {
            return mMenuPresenter;
        } else {

            switch (model.mType) {
                case PROMO:
                    return mPromoPresenter;
                case MINI_PROMO:
                    return mMiniPromoPresenter;
                // COLLECTION and BUNDLE share the poster presenter, as do types with no case
                // below.
                case COLLECTION:
                case BUNDLE:
                    return mPosterPresenter;
                case PERSONS:
                    return mPersonsPresenter;
                // Both filter types share one presenter.
                case FILTERS_POPULAR:
                case FILTERS:
                    return mFilterPresenter;
                case UNFINISHED:
                    return mUnfinishedPresenter;
                case FAVOURITES:
                    return mContinueWatchPresenter;
                case GENRES:
                    return mGenresPresenter;
                default:
                    return mPosterPresenter;
            }
        }
    }

    @Override
    public final Presenter[] getPresenters() {
        // A fresh array of all nine instances on each call, in declaration order.
        return new Presenter[] {mMenuPresenter, mPromoPresenter, mMiniPromoPresenter, mUnfinishedPresenter, mContinueWatchPresenter, mPersonsPresenter, mGenresPresenter, mFilterPresenter, mPosterPresenter,};
    }
}
