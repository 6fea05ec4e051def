/*
 * Builds the confirmation-info page of the email binding flow; the navigator creates it for
 * CONFIRM_INFO. initialize runs the base setup first, then builds a presenter component from the
 * app's main component, injects mPresenter and hands it to the base page through
 * setPresenterInner. A button click goes straight to that presenter, and show sets the user icon
 * in mContent before the base show runs.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailConfirmPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactInfoPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

public class BindEmailConfirmInfoPage extends BaseBindContactInfoPage<BindEmailPageNavigator.PageType, BindEmailPageNavigator>
        implements IBindEmailPage  {
    /**
     * Filled by inject(this) in initialize and null before that, so onButtonClicked would throw a
     * NullPointerException if it ran before initialize.
     */
    @Inject
    public BindEmailConfirmPagePresenter mPresenter;

    public BindEmailConfirmInfoPage(ViewGroup pageContainer) {
        super(pageContainer);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Injection sits between super.initialize() and setPresenterInner, so the base page
        // receives the presenter that was just injected.
        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.getInstance().getMainComponent()).build().inject(this);
        setPresenterInner(mPresenter);
    }

    @Override
    public void onButtonClicked() {
        mPresenter.onButtonClick();
    }

    @Override
    public void show(boolean fromRight) {
        // Runs on every show rather than once in initialize, so the icon is set each time the page
        // appears.
        BindContactPageViewUtils.initUserIcon(mContent, null, true);
        super.show(fromRight);
    }

    @Override
    public BindEmailPageNavigator.PageType getPageType() {
        return BindEmailPageNavigator.PageType.CONFIRM_INFO;
    }

    @Override
    public boolean addToBackStackNeeded() {
        // Returns false, as the code and error pages do; only the enter-email page keeps the base
        // class's answer.
        return false;
    }
}
