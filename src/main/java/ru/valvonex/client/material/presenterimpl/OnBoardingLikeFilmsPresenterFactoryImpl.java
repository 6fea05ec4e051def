/*
 * Builds onboarding like-films presenters. Each presenter gets the same two counts, fixed when the
 * factory is created: how many items to select and the minimum number of items. Each call creates
 * a new presenter, so selection state is never shared.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenter;
import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenterFactory;

public final class OnBoardingLikeFilmsPresenterFactoryImpl implements OnBoardingLikeFilmsPresenterFactory {

    private final int mNeedSelectItems;
    private final int mMinSelectItems;

    public OnBoardingLikeFilmsPresenterFactoryImpl(int needSelectFilms, int minSelectItems) {
        mNeedSelectItems = needSelectFilms;
        mMinSelectItems = minSelectItems;
    }

    @Override
    public final OnBoardingLikeFilmsPresenter getContentOnBoardingPresenter() {
        return new OnBoardingLikeFilmsPresenterImpl(mNeedSelectItems, mMinSelectItems);
    }
}
