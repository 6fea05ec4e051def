/*
 * Error page of the phone-binding flow, shown as ERROR: it injects its presenter, passes it to the
 * base error page and stays out of the back stack.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactErrorPage;

/**
 * UI страницы ошибки привязки телефона
 */
public class BindPhoneErrorPage
        extends BaseBindContactErrorPage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    @Inject
    public BindPhoneErrorPagePresenter mPresenter;

    public BindPhoneErrorPage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initialize() {
        super.initialize();

        // Injection fills mPresenter from the main component held by AppComponentHolder;
        // setPresenterInner on the next line depends on it.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);

        setPresenterInner(mPresenter);
    }


    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.ERROR;
    }

    /**
     * Always false, so showing the error page does not add an entry to the back stack.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return false;
    }
}
