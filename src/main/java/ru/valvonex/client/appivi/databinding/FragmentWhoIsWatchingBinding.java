/*
 * Base binding that keeps the layout's checkbox and profiles RecyclerView as final fields, set
 * once by the constructor. The 0 passed up means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWhoIsWatchingBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitCheckBox checkbox;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView profilesList;

    public FragmentWhoIsWatchingBinding(Object _bindingComponent, View _root, ru.valvonex.uikit.UiKitCheckBox checkbox, androidx.recyclerview.widget.RecyclerView profilesList) {
        super(_bindingComponent, _root, 0);
        this.checkbox = checkbox;
        this.profilesList = profilesList;
    }

}
