/*
 * Builds the code-entry page of the email binding flow; the navigator creates it for
 * ENTER_SMS_CODE. initialize runs the base setup first, then injects mPresenter from a presenter
 * component built on the app's main component and passes it to setPresenterInner. show sets the
 * user icon in mContent before delegating, and addToBackStackNeeded returns false.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactEnterSmsCodePage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

public class BindEmailEnterSmsCodePage extends BaseBindContactEnterSmsCodePage<BindEmailPageNavigator.PageType, BindEmailPageNavigator>
        implements IBindEmailPage {
    /**
     * Null until initialize injects it; the base page gets it only through setPresenterInner.
     */
    @Inject
    public BindEmailEnterSmsCodePagePresenter mPresenter;

    public BindEmailEnterSmsCodePage(ViewGroup pageContainer) {
        super(pageContainer);
    }

    @Override
    public void initialize() {
        super.initialize();
        // A new component is built on each initialize call, so each page instance gets its own
        // injection pass.
        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.getInstance().getMainComponent()).build().inject(this);
        setPresenterInner(mPresenter);
    }

    @Override
    public void show(boolean fromRight) {
        BindContactPageViewUtils.initUserIcon(mContent, null, true);
        super.show(fromRight);
    }

    @Override
    public BindEmailPageNavigator.PageType getPageType() {
        // The navigator creates this page for ENTER_SMS_CODE, the only type whose header shows the
        // back button and hides the close button.
        return BindEmailPageNavigator.PageType.ENTER_SMS_CODE;
    }

    @Override
    public boolean addToBackStackNeeded() {
        return false;
    }
}
