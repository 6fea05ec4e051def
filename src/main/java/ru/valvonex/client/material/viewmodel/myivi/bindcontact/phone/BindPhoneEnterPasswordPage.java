/*
 * Password-entry page of the phone-binding flow, shown as ENTER_PASSWORD. After initialize injects
 * and installs its presenter, the page leaves the back-stack decision and the link button to that
 * presenter. It shows the user icon before each appearance and clears its inputs after each hide.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.text.InputType;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterPasswordPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactInputPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

/**
 * UI страницы ввода пароля для привязки телефона
 */
public class BindPhoneEnterPasswordPage
        extends BaseBindContactInputPage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    @Inject
    public BindPhoneEnterPasswordPagePresenter mPresenter;

    public BindPhoneEnterPasswordPage(final ViewGroup parent) {
        super(parent);
    }

    /**
     * The complete, SMS-code, error and restore pages return a fixed false, but here the answer
     * comes from the presenter, so initialize must have run before this is asked.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return mPresenter.addToBackStackNeeded();
    }

    @Override
    public void hide(final boolean animate) {
        super.hide(animate);
        // Clearing runs after the base hide, so the typed password is not left in the field once
        // the page is hidden.
        clearInputs();
    }

    @Override
    public void initialize() {
        super.initialize();

        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);

        setPresenterInner(mPresenter);
        // The password variation only takes effect when combined with TYPE_CLASS_TEXT, which gives
        // a masked text field.
        setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onLinkButtonClicked() {
        mPresenter.onLinkButtonClicked();
    }

    @Override
    public void show(final boolean animate) {
        BindContactPageViewUtils.initUserIcon(mContent, mPresenter.getLoginText(), false);
        super.show(animate);
    }

    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.ENTER_PASSWORD;
    }
}
