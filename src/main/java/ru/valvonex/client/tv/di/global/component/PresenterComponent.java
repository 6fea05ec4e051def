/*
 * Deprecated injection contract with one overload per target class, each assigning that object's
 * dependency fields; DaggerPresenterComponent implements it.
 */
package ru.valvonex.client.tv.di.global.component;

import ru.valvonex.client.tv.presentation.guide.step.BaseCustomizedStepFragment;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.client.tv.presentation.ui.fragment.PaymentBySmsErrorFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.PaymentBySmsSuccessFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.PlayerControlsFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseMainFragment;

@Deprecated
public interface PresenterComponent {

    /**
     * Overloads are chosen by the argument's static type, so a subclass passed as its base type
     * receives only the base type's fields.
     */
    void inject(BaseFragmentPresenter basePresenter);

    void inject(PaymentBySmsErrorFragment paymentBySmsErrorFragment);

    void inject(PaymentBySmsSuccessFragment paymentBySmsSuccessFragment);

    void inject(BaseCustomizedStepFragment baseCustomizedStepFragment);

    void inject(PlayerControlsFragment playerControlsFragment);

    void inject(BaseMainFragment baseMainFragment);
}
