/*
 * SMS-code entry page of the phone-binding flow, shown as ENTER_SMS_CODE. Its presenter is
 * injected in initialize and handed to the base SMS-code page. Each show first refreshes the user
 * icon from the presenter's login text.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactEnterSmsCodePage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

public class BindPhoneEnterSmsCodePage
        extends BaseBindContactEnterSmsCodePage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    @Inject
    public BindPhoneEnterSmsCodePagePresenter mPresenter;

    public BindPhoneEnterSmsCodePage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initialize() {
        super.initialize();

        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);

        setPresenterInner(mPresenter);
    }

    @Override
    public void show(final boolean animate) {
        // The icon is set before super.show so it is already in place when the page appears; this
        // reads mPresenter, so initialize must have run.
        BindContactPageViewUtils.initUserIcon(mContent, mPresenter.getLoginText(), false);
        super.show(animate);
    }

    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.ENTER_SMS_CODE;
    }

    /**
     * Always false, so this page is not pushed onto the back stack.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return false;
    }
}
