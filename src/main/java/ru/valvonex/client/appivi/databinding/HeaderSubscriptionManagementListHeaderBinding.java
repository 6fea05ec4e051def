/*
 * Exposes the title and subtitle text views of the subscription-management list header and the
 * static ways to get a binding for that layout. bind wraps a view that already exists, and inflate
 * builds a new one from the layout resource. Overloads that lack a component use DataBindingUtil's
 * default one and forward to the deprecated overload that calls ViewDataBinding, which casts its
 * result to this type.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public abstract class HeaderSubscriptionManagementListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    /**
     * Both views must already have been found by the caller; the constructor only stores them in
     * final fields once the base class is set up.
     */
    public HeaderSubscriptionManagementListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
    }
    public static HeaderSubscriptionManagementListHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderSubscriptionManagementListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderSubscriptionManagementListHeaderBinding)ViewDataBinding.bind(component, view, R.layout.header_subscription_management_list_header);
    }

    @NonNull
    public static HeaderSubscriptionManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new view to root, while the returned binding still
        // describes the layout's own views.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderSubscriptionManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HeaderSubscriptionManagementListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_subscription_management_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderSubscriptionManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderSubscriptionManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must add the returned binding's root
        // view to a parent itself.
        return (HeaderSubscriptionManagementListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_subscription_management_list_header, null, false, component);
    }
}
