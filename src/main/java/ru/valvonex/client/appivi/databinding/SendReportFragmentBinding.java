/*
 * Declares the typed view fields shared by the send-report screen's binding implementations.
 * Subclasses locate the views and pass them to the protected constructor, which stores them in
 * final public fields. Callers work with this type and need not know which implementation built
 * it. Dirty tracking and rebinding are left to the subclasses.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontEditText;

public abstract class SendReportFragmentBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    /**
     * Each input pairs a TextInputLayout wrapper with its CustomFontEditText, for example
     * inputEmail with inputEmailEdit.
     */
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
            AppBarLayout appBar,
            TextInputLayout inputEmail,
            CustomFontEditText inputEmailEdit,
            TextInputLayout inputMessage,
            CustomFontEditText inputMessageEdit,
            TextInputLayout inputName,
            CustomFontEditText inputNameEdit,
            ProgressBar progressBar,
            CustomFontButton sendReportButton,
            Toolbar toolBar) {
        // 0 declares no observable fields, so subclasses have nothing to react to in
        // onFieldChange.
        super(bindingComponent, root, 0);

        // The fields are assigned exactly as received, so each one holds whatever view the
        // subclass found for that slot.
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
