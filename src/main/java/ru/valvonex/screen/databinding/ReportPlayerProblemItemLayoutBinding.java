/*
 * Abstract base for the report-problem list item binding, holding the UiKitCheckBox that
 * subclasses pass to its constructor; it declares no bindable variable, so the checkbox is reached
 * only through this field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import ru.valvonex.uikit.UiKitCheckBox;

public abstract class ReportPlayerProblemItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final UiKitCheckBox problemCheckbox;
    public ReportPlayerProblemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitCheckBox problemCheckbox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.problemCheckbox = problemCheckbox;
    }
}
