/*
 * Declares the presenter-scoped injector for dialog fragments, with one inject overload per dialog
 * type; the two ErrorRetryDialog classes differ only by package, and the overload is chosen from
 * the argument's static type.
 */
package ru.valvonex.client.tv.di.dialogs;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.components.dialog.AgreementDialog;
import ru.valvonex.client.tv.ui.components.dialog.ForeignCountryDialog;
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorDialog;
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog;

@Component
@PresenterScope
public interface DialogsComponent {

    void inject(ErrorDialog errorDialog);

    void inject(ForeignCountryDialog foreignCountryDialog);

    /**
     * This overload takes the older error-package ErrorRetryDialog; a reference typed as the
     * redesigned class resolves to the last method instead.
     */
    void inject(ErrorRetryDialog errorRetryDialog);

    void inject(AgreementDialog agreementDialog);

    /** The redesigned error dialog with retry that the redesigned screens show (CommonDialogs). */
    void inject(ru.valvonex.client.tv.redesign.ui.components.dialog.ErrorRetryDialog errorRetryDialog);
}
