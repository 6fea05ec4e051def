/*
 * Supplies onboarding presenters. Each getPresenter call builds a fresh OnBoardingPresenterImpl,
 * so no presenter state is shared between callers.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.OnBoardingPresenter;
import ru.valvonex.client.material.presenter.OnBoardingPresenterFactory;

public class OnBoardingPresenterFactoryImpl implements OnBoardingPresenterFactory {
    @Override
    public OnBoardingPresenter getPresenter() {
        return new OnBoardingPresenterImpl();
    }
}
