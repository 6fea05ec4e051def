/*
 * Final page of the phone-binding flow, shown as COMPLETE. It injects its presenter and hands it
 * to the base completion page, and it is never pushed onto the back stack.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneCompletePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactCompletePage;

/**
 * UI страницы завершения привязки телефона
 */
public class BindPhoneCompletePage
        extends BaseBindContactCompletePage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    @Inject
    public BindPhoneCompletePagePresenter mPresenter;

    public BindPhoneCompletePage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initialize() {
        super.initialize();

        // Builds a component from the app-wide main component and injects mPresenter;
        // setPresenterInner relies on this having run first.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);

        setPresenterInner(mPresenter);
    }

    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.COMPLETE;
    }

    /**
     * Always false, so the page is not pushed onto the back stack when shown.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return false;
    }
}
