/*
 * Builds the first page of the email binding flow, where the user types the address; the navigator
 * opens it through showStartPage. initialize runs the base input-page setup, injects mPresenter
 * from a presenter component built on the app's main component and registers it with
 * setPresenterInner. It then switches the edit field to email input. show sets the user icon in
 * mContent before delegating to the base show.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import android.text.InputType;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEnterEmailPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactInputPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BindContactPageViewUtils;

public class BindEnterEmailPage extends BaseBindContactInputPage<BindEmailPageNavigator.PageType, BindEmailPageNavigator>
        implements IBindEmailPage {
    @Inject
    public BindEnterEmailPagePresenter mPresenter;

    public BindEnterEmailPage(ViewGroup pageContainer) {
        super(pageContainer);
    }

    @Override
    public void initialize() {
        super.initialize();
        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.getInstance().getMainComponent()).build().inject(this);
        setPresenterInner(mPresenter);
        // The class flag and the email variation are OR'ed together because Android input types
        // pack both into one int.
        setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public void show(boolean fromRight) {
        BindContactPageViewUtils.initUserIcon(mContent, null, true);
        super.show(fromRight);
    }

    /**
     * Unlike the other email pages, this one does not override addToBackStackNeeded, so it keeps
     * the base class's answer.
     */
    @Override
    public BindEmailPageNavigator.PageType getPageType() {
        return BindEmailPageNavigator.PageType.ENTER_EMAIL;
    }
}
