/*
 * Shared base for the email-binding page presenters that ties them to BindEmailPageNavigator.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BaseBindContactPagePresenterImpl;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public abstract class BaseBindEmailPagePresenterImpl extends BaseBindContactPagePresenterImpl<BindEmailPageNavigator> {

    public BaseBindEmailPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getLoginText() {
        // The login line shows the controller's formatted phone number, not the email, on every
        // email page that does not override this.
        return mController.getFormattedPhoneNumber();
    }
}
