/*
 * Holds the views of a send-report form, with name, email and message inputs, a send button, a
 * progress bar, an app bar and a toolbar, as public final fields. A subclass resolves the ten
 * views and passes them into the protected constructor, which only stores them. Dirty tracking,
 * executeBindings and setVariable are not implemented here; they are left to the subclass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;

public abstract class SendReportFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final TextInputLayout inputEmail;
    public final CustomFontEditText inputEmailEdit;
    public final TextInputLayout inputMessage;
    public final CustomFontEditText inputMessageEdit;
    public final TextInputLayout inputName;
    public final CustomFontEditText inputNameEdit;
    public final ProgressBar progressBar;
    public final CustomFontButton sendReportButton;
    public final Toolbar toolBar;

    protected SendReportFragmentBinding(DataBindingComponent bindingComponent, View root,
                                        AppBarLayout appBar, TextInputLayout inputEmail,
                                        CustomFontEditText inputEmailEdit, TextInputLayout inputMessage,
                                        CustomFontEditText inputMessageEdit, TextInputLayout inputName,
                                        CustomFontEditText inputNameEdit, ProgressBar progressBar,
                                        CustomFontButton sendReportButton, Toolbar toolBar) {
        // Passes 0 as the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        // References are stored exactly as given, and nothing is checked, so a null argument
        // becomes a null field.
        this.appBar = appBar;
        this.inputEmail = inputEmail;
        this.inputEmailEdit = inputEmailEdit;
        this.inputMessage = inputMessage;
        this.inputMessageEdit = inputMessageEdit;
        this.inputName = inputName;
        this.inputNameEdit = inputNameEdit;
        this.progressBar = progressBar;
        this.sendReportButton = sendReportButton;
        this.toolBar = toolBar;
    }
}
