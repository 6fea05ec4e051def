/*
 * Declares the typed view fields of the contact-input page layout and the static entry points that
 * produce a binding for it, either from an existing view or by inflating the layout resource. Each
 * bind and inflate overload without a component fills in DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin calls the matching ViewDataBinding routine with this
 * layout's resource id and casts the result to this type. The fields are final and set once by the
 * constructor, from views a subclass has already located.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public abstract class BindContactInputPageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UIKitButtonOld button;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView descriptionText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontEditText editText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView inputTitleText;
    @NonNull
    public final android.widget.LinearLayout linkButton;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView linkButtonText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView loginText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView stepText;

    /**
     * The local field count goes straight to the base class; BindContactInputPageLayoutBindingImpl
     * passes 0 here, as it observes no fields.
     */
    public BindContactInputPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UIKitButtonOld button
        , ru.valvonex.uikit.CustomFontTextView descriptionText
        , ru.valvonex.uikit.CustomFontEditText editText
        , ru.valvonex.uikit.CustomFontTextView inputTitleText
        , android.widget.LinearLayout linkButton
        , ru.valvonex.uikit.CustomFontTextView linkButtonText
        , ru.valvonex.uikit.CustomFontTextView loginText
        , ru.valvonex.uikit.CustomFontTextView stepText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.descriptionText = descriptionText;
        this.editText = editText;
        this.inputTitleText = inputTitleText;
        this.linkButton = linkButton;
        this.linkButtonText = linkButtonText;
        this.loginText = loginText;
        this.stepText = stepText;
    }
    public static BindContactInputPageLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindContactInputPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base routine picks the binding class by this layout id, so the view passed in should
        // be the root of bind_contact_input_page_layout.
        return (BindContactInputPageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.bind_contact_input_page_layout);
    }

    @NonNull
    public static BindContactInputPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindContactInputPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view comes back unattached, and root, if given,
        // only supplies layout parameters, as with LayoutInflater.
        return (BindContactInputPageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bind_contact_input_page_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BindContactInputPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindContactInputPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout parameters taken
        // from a parent.
        return (BindContactInputPageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bind_contact_input_page_layout, null, false, component);
    }
}
