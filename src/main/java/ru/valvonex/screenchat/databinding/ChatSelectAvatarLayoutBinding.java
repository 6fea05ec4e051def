/*
 * Holds a layout's title text view, avatarGroupTitle, and its recycler view, list, as final
 * non-null fields assigned once in the constructor; the remaining arguments go unchanged to
 * ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatSelectAvatarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitTextView avatarGroupTitle;
    @NonNull
    public final UiKitRecyclerView list;
    public ChatSelectAvatarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTextView avatarGroupTitle, UiKitRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarGroupTitle = avatarGroupTitle;
        this.list = list;
    }
}
