/*
 * Page of the phone-binding flow where the user types a phone number. It wires its presenter
 * through the DI component and shows the login-based user icon. The navigator creates it for
 * ENTER_PHONE, which is also the flow's start page.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.text.InputType;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindEnterPhonePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactInputPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

/**
 * UI страницы ввода телефона для привязки
 */
public class BindEnterPhonePage
        extends BaseBindContactInputPage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    /**
     * Null until initialize runs the injection, and show reads it, so show must not run before
     * initialize.
     */
    @Inject
    public BindEnterPhonePagePresenter mPresenter;

    public BindEnterPhonePage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initialize() {
        super.initialize();

        // Injection must come before setPresenterInner, otherwise the base page would receive a
        // null presenter.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);

        setPresenterInner(mPresenter);
        setEditTextInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void show(final boolean animate) {
        BindContactPageViewUtils.initUserIcon(mContent, mPresenter.getLoginText(), false);
        super.show(animate);
    }

    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.ENTER_PHONE;
    }
}
