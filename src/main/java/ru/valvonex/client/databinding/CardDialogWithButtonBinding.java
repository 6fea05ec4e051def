/*
 * Binds the card dialog with button layout: a LinearLayout root that includes the card_dialog
 * layout, plus a red button and a white text view. bind checks the root's layout tag, then the
 * constructor maps the tree into four slots and casts them into fields. The included
 * CardDialogBinding is registered as a child. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag and then forward to it.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class CardDialogWithButtonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CustomFontButton buttonRed;
    @NonNull
    public final CustomFontTextView buttonWhite;
    public final CardDialogBinding cardDialogInclude;
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    static {
        // Slots: root 0, card_dialog include 1, buttonRed 2 and buttonWhite 3; setIncludes places
        // the include under the root and inflates it from R.layout.card_dialog.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"card_dialog"}, new int[] {1}, new int[] {ru.valvonex.client.R.layout.card_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_version, 2);
        sViewsWithIds.put(2131361959, 3);
    }

    private CardDialogWithButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The private constructor gets only the root, so super runs first and mapping follows.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, CardDialogWithButtonBinding.sIncludes, CardDialogWithButtonBinding.sViewsWithIds);
        this.buttonRed = (CustomFontButton) bindings[2];
        this.buttonWhite = (CustomFontTextView) bindings[3];
        // Held as the abstract CardDialogBinding, so either of its implementations can fill this
        // slot.
        this.cardDialogInclude = (CardDialogBinding) bindings[1];
        this.setContainedBinding(this.cardDialogInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L is the only own dirty bit, and the include is invalidated alongside it.
            this.mDirtyFlags = 2L;
        }
        this.cardDialogInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding or the included dialog, which in turn checks its credit
        // card, still needs a pass.
        return this.cardDialogInclude.hasPendingBindings();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own; only the include's pass runs.
        this.executeBindingsOn(this.cardDialogInclude);
    }
    @NonNull
    public static CardDialogWithButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's root tag is accepted; anything else throws.
        if (!"layout/card_dialog_with_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDialogWithButtonBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
