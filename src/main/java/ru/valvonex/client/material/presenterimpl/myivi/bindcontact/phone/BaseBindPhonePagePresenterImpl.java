/*
 * Abstract base for the phone-binding pages that fixes the page navigator type parameter to
 * BindPhonePageNavigator and supplies a default login text.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BaseBindContactPagePresenterImpl;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public abstract class BaseBindPhonePagePresenterImpl extends BaseBindContactPagePresenterImpl<BindPhonePageNavigator> {

    public BaseBindPhonePagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    /**
     * Defaults to the email held by the shared controller; BindPhoneCompletePagePresenterImpl
     * overrides this to show the formatted phone number instead.
     */
    @Override
    public String getLoginText() {
        return mController.getEmail();
    }

}
