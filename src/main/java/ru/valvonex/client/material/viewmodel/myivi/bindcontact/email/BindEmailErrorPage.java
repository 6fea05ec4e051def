/*
 * Builds the error page of the email binding flow; the navigator creates it for ERROR. initialize
 * runs the base error-page setup, injects mPresenter through a presenter component built on the
 * app's main component, then registers it with setPresenterInner. Unlike the other email pages it
 * leaves show to the base class, so no user icon is set here.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactErrorPage;

public class BindEmailErrorPage extends BaseBindContactErrorPage<BindEmailPageNavigator.PageType, BindEmailPageNavigator>
        implements IBindEmailPage {

    /**
     * Set in initialize and read nowhere else in this class; the page uses it only through
     * setPresenterInner.
     */
    @Inject
    public BindEmailErrorPagePresenter mPresenter;

    public BindEmailErrorPage(ViewGroup pageContainer) {
        super(pageContainer);
    }

    @Override
    public void initialize() {
        super.initialize();
        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.getInstance().getMainComponent()).build().inject(this);
        setPresenterInner(mPresenter);
    }

    @Override
    public BindEmailPageNavigator.PageType getPageType() {
        return BindEmailPageNavigator.PageType.ERROR;
    }

    @Override
    public boolean addToBackStackNeeded() {
        // Returns false, as the code and confirm pages do.
        return false;
    }
}
