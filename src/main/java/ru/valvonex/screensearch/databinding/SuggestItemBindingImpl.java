/*
 * Turns a suggestion into view content on the next rebind. setSuggestItem and invalidateAll raise
 * mDirty and ask for a rebind; executeBindings clears the flag and copies the suggestion's fields
 * into the iconed text. hasPendingBindings reports the same flag, so a new suggestion that has not
 * been drawn yet shows as a pending binding.
 */
package ru.valvonex.screensearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.uikit.UiKitIconedText;

/**
 * The root is the only view. Its one variable, the suggestion, fills the title, the extra and the
 * icon; a holder that binds the view itself leaves it null.
 */
public class SuggestItemBindingImpl extends SuggestItemBinding {

    private boolean mDirty;

    public SuggestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks one view, the root, with no includes and no id table, so bindings[0]
        // is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SuggestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitIconedText) bindings[0]
            );
        // Clears the layout tag on the root. setRootTag then attaches this binding to the root.
        this.iconedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public final void setSuggestItem(@Nullable SuggestItemState suggestItem) {
        mSuggestItem = suggestItem;
        mDirty = true;
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so the suggestion can only be set through setSuggestItem.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        mDirty = false;
        final SuggestItemState suggestItem = mSuggestItem;
        // A null suggestion leaves the view as it was, though the dirty flag is still cleared.
        if (suggestItem != null) {
            iconedText.setTitle(suggestItem.title);
            // When subTitleVisible is false the extra is null, so a suggestion that has a subtitle
            // but has the flag off shows only its title.
            iconedText.setExtra(suggestItem.subTitleVisible ? suggestItem.subTitle : null);
            // The background is painted only when the iconed text has an icon view.
            if (iconedText.mIcon != null) {
                iconedText.mIcon.setBackground(suggestItem.icon);
            }
        }
    }
}
