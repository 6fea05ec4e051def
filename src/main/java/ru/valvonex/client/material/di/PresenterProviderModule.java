/*
 * Dagger module that maps each contact-binding presenter interface, for both the email and phone
 * flows, to its implementation class, so code injecting an interface receives that implementation.
 * Every method is an abstract @Binds, so Dagger generates no instance here; each implementation
 * must itself be obtainable from the graph, or the component fails to compile. A new page needs
 * its interface and implementation pair added here.
 */
package ru.valvonex.client.material.di;

import dagger.Binds;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BindEmailFragmentPresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindPhoneFragmentPresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailConfirmPagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailEnterSmsCodePagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailErrorPagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEnterEmailPagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindEnterPhonePagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneCompletePagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterPasswordPagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterSmsCodePagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneErrorPagePresenter;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneRestorePasswordPagePresenter;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindEmailFragmentPresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindPhoneFragmentPresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email.BindEmailConfirmPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email.BindEmailEnterSmsCodePagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email.BindEmailErrorPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email.BindEnterEmailPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindEnterPhonePagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindPhoneCompletePagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindPhoneEnterPasswordPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindPhoneEnterSmsCodePagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindPhoneErrorPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone.BindPhoneRestorePasswordPagePresenterImpl;

/**
 * Module providing presenters classes
 * <p>
 * Implementation components will be provided for concrete presenters interfaces
 */
@dagger.Module
public interface PresenterProviderModule {

    //bind contact
    @Binds
    BindEnterEmailPagePresenter provideBindEnterEmailPagePresenter(BindEnterEmailPagePresenterImpl presenter);

    /**
     * Email flow, SMS-code step. Dagger keys the binding on the return type, so the method name
     * can change freely but each return type must appear only once in the graph.
     */
    @Binds
    BindEmailEnterSmsCodePagePresenter provideBindEmailEnterSmsCodePagePresenter(BindEmailEnterSmsCodePagePresenterImpl presenter);

    /**
     * Email flow confirmation step; the parameter type is the concrete class supplied whenever
     * this interface is requested.
     */
    @Binds
    BindEmailConfirmPagePresenter provideBindEmailConfirmPagePresenter(BindEmailConfirmPagePresenterImpl presenter);

    /**
     * Email flow error page.
     */
    @Binds
    BindEmailErrorPagePresenter provideBindEmailErrorPagePresenter(BindEmailErrorPagePresenterImpl presenter);

    /**
     * Fragment-level presenter of the email flow; per its interface it exposes a
     * BindContactPageController, the type page presenters take in initialize.
     */
    @Binds
    BindEmailFragmentPresenter provideBindEmailFragmentPresenter(BindEmailFragmentPresenterImpl presenter);

    /**
     * Phone flow counterpart of the email fragment presenter binding above.
     */
    @Binds
    BindPhoneFragmentPresenter provideBindPhoneFragmentPresenter(BindPhoneFragmentPresenterImpl presenter);

    /**
     * Phone flow number entry step.
     */
    @Binds
    BindEnterPhonePagePresenter provideBindEnterPhonePagePresenter(BindEnterPhonePagePresenterImpl presenter);

    /**
     * Phone flow SMS-code step; its interface differs from the email one, so both bindings coexist
     * without a duplicate-binding error.
     */
    @Binds
    BindPhoneEnterSmsCodePagePresenter provideBindPhoneEnterSmsCodePagePresenter(BindPhoneEnterSmsCodePagePresenterImpl presenter);

    /**
     * Phone flow password entry step.
     */
    @Binds
    BindPhoneEnterPasswordPagePresenter provideBindPhoneEnterPasswordPagePresenter(BindPhoneEnterPasswordPagePresenterImpl presenter);

    /**
     * Phone flow completion step.
     */
    @Binds
    BindPhoneCompletePagePresenter provideBindPhoneCompletePagePresenter(BindPhoneCompletePagePresenterImpl presenter);

    /**
     * Phone flow password restore step.
     */
    @Binds
    BindPhoneRestorePasswordPagePresenter provideBindPhoneRestorePasswordPagePresenter(BindPhoneRestorePasswordPagePresenterImpl presenter);

    /**
     * Phone flow error page. An interface requested with no binding here or elsewhere in the graph
     * fails at compile time, not at runtime.
     */
    @Binds
    BindPhoneErrorPagePresenter provideBindPhoneErrorPagePresenter(BindPhoneErrorPagePresenterImpl presenter);

}
