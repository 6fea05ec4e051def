/*
 * Shared base for the enter tab pages that keeps the registration flag given at construction,
 * letting subclasses choose between register and login behaviour while title and presenter factory
 * go to BasePage.
 */
package ru.valvonex.client.material.viewmodel.enter.pages;

import android.databinding.ViewDataBinding;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.viewmodel.BasePage;

public abstract class BaseEnterPage<F extends Serializable, P extends ActivityPresenter, VB extends ViewDataBinding> extends BasePage<F, P, VB> {

    protected final boolean mIsRegistration;

    protected BaseEnterPage(final String title, final F presenterFactory, final boolean isRegistration) {
        super(title, presenterFactory);
        mIsRegistration = isRegistration;
    }

}
