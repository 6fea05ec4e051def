/*
 * Renders an AdditionalMaterialsState onto the additional-materials grid. Visibility of the grid,
 * title and recycler follows isAvailable. A motivation text and a spacer alternate on
 * showMotivationToBuy. The buy button appears only when the motivation is shown and the product
 * options are valid. setAdditionalMaterials marks bit 0x1 dirty and asks for a rebind;
 * invalidateAll sets 0x2. executeBindings clears both under the lock and applies every view
 * together.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsButtonsState;
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ContentCardAdditionalMaterialsBindingImpl extends ContentCardAdditionalMaterialsBinding  {

    /**
     * Starts with every bit set so a binding is pending from construction; invalidateAll in the
     * constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final UiKitGridLayout mboundView0;
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final Space mboundView4;

    /**
     * Slot 0 is the root grid, 1 the title, 2 the motivation text, 3 the recycler, 4 the spacer
     * and 5 the buy button.
     */
    public ContentCardAdditionalMaterialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            null, null));
    }
    private ContentCardAdditionalMaterialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[3]
            , (UiKitTextView) bindings[1]
            , (UiKitButton) bindings[5]
            );
        // The tags were only for locating views during mapping, so they are cleared here.
        this.additionalMaterialsRecycler.setTag(null);
        this.additionalMaterialsTitle.setTag(null);
        this.buyButton.setTag(null);
        this.mboundView0 = (UiKitGridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Space) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets every view even before any state is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.additionalMaterials == variableId) {
            setAdditionalMaterials((AdditionalMaterialsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdditionalMaterials(@Nullable AdditionalMaterialsState AdditionalMaterials) {
        this.mAdditionalMaterials = AdditionalMaterials;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.additionalMaterials);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalMaterialsState AdditionalMaterials = mAdditionalMaterials;
        long stateDirtyFlags = dirtyFlags & 0x3L;
        int buyButtonVisibility = 0;
        boolean showMotivationToBuy;
        int availableVisibility;
        int motivationVisibility;
        boolean buyButtonEnabled;
        int paddingVisibility;
        if (stateDirtyFlags != 0) {
            boolean isAvailable;
            AdditionalMaterialsButtonsState buttonsState;
            if (AdditionalMaterials != null) {
                isAvailable = AdditionalMaterials.isAvailable;
                buttonsState = AdditionalMaterials.buttonsState;
                showMotivationToBuy = AdditionalMaterials.showMotivationToBuy();
            } else {
                buttonsState = null;
                isAvailable = false;
                showMotivationToBuy = false;
            }
            if (stateDirtyFlags != 0) {
                dirtyFlags |= isAvailable ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showMotivationToBuy) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x40L;
                }
            }
            availableVisibility = isAvailable ? View.VISIBLE : View.GONE;
            motivationVisibility = showMotivationToBuy ? View.VISIBLE : View.GONE;
            boolean hideMotivationToBuy = !showMotivationToBuy;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hideMotivationToBuy ? 0x20L : 0x10L;
            }
            // With no buttons state the buy button is disabled rather than failing on null.
            buyButtonEnabled = buttonsState != null ? buttonsState.isButtonEnabled() : false;
            paddingVisibility = hideMotivationToBuy ? View.VISIBLE : View.GONE;
        } else {
            availableVisibility = 0;
            motivationVisibility = 0;
            paddingVisibility = 0;
            buyButtonEnabled = false;
            showMotivationToBuy = false;
        }
        boolean isProductOptionsValid;
        // The 0x80 bit is only set when showMotivationToBuy was true in this pass, so product
        // validity is read only then.
        if ((dirtyFlags & 0x80L) != 0 && AdditionalMaterials != null) {
            isProductOptionsValid = AdditionalMaterials.isProductOptionsValid;
        } else {
            isProductOptionsValid = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0) {
            // the buy button is shown only together with the motivation to buy
            if (!showMotivationToBuy) {
                isProductOptionsValid = false;
            }
            if (bindFlags != 0) {
                dirtyFlags |= isProductOptionsValid ? 0x200L : 0x100L;
            }
            buyButtonVisibility = isProductOptionsValid ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The recycler, the title and the root grid share one visibility, so they appear and
            // disappear together.
            this.additionalMaterialsRecycler.setVisibility(availableVisibility);
            this.additionalMaterialsTitle.setVisibility(availableVisibility);
            this.buyButton.setEnabled(buyButtonEnabled);
            this.buyButton.setVisibility(buyButtonVisibility);
            this.mboundView0.setVisibility(availableVisibility);
            this.mboundView2.setVisibility(motivationVisibility);
            this.mboundView4.setVisibility(paddingVisibility);
        }
    }
}
