/*
 * Password-restore page of the phone-binding flow, shown as RESTORE_PASSWORD. After initialize
 * injects its presenter, it hides the step text. Each show sets the user icon, shows the page and
 * then asks the presenter to restore the password, and the page's button is forwarded to the
 * presenter.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneRestorePasswordPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactInfoPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * UI страницы восстановления пароля для привязки телефона
 */
public class BindPhoneRestorePasswordPage
        extends BaseBindContactInfoPage<BindPhonePageNavigator.PageType, BindPhonePageNavigator>
        implements IBindPhonePage {

    @Inject
    public BindPhoneRestorePasswordPagePresenter mPresenter;

    public BindPhoneRestorePasswordPage(final ViewGroup parent) {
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

        // The step label inside mContent is hidden once, at initialization, and nothing in this
        // class shows it again.
        final View stepText = ViewUtils.findView(mContent, R.id.step_text);
        stepText.setVisibility(View.GONE);
    }

    @Override
    public void onButtonClicked() {
        mPresenter.onButtonClick();
    }

    @Override
    public void show(final boolean animate) {
        BindContactPageViewUtils.initUserIcon(mContent, mPresenter.getLoginText(), false);
        super.show(animate);
        // Runs after super.show and on every show, so each time this page appears the presenter
        // restores the password again.
        mPresenter.restorePassword();
    }

    @Override
    public BindPhonePageNavigator.PageType getPageType() {
        return BindPhonePageNavigator.PageType.RESTORE_PASSWORD;
    }

    /**
     * Always false, so the page is kept off the back stack.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return false;
    }
}
