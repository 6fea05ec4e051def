/*
 * Binds a promotions filter item state to its row: the title becomes the button caption, and the
 * isLast and isFilterAll flags show or hide two spacer views. setState and invalidateAll set bits
 * in mDirtyFlags while holding the object's lock, then request a rebind. Later, executeBindings
 * takes those bits, clears them and updates only the views they cover. The click transformer on
 * the button is applied only on a full refresh, such as the one the constructor starts.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PromotionFilterItemLayoutBindingImpl extends PromotionFilterItemLayoutBinding  {

    // views
    @NonNull
    public final android.widget.Space mboundView2;
    /**
     * This spacer is shown only for the filter-all entry; mboundView2 above it is hidden for the
     * last item.
     */
    @NonNull
    public final android.widget.Space mboundView3;

    public PromotionFilterItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills four slots from tagged views: 0 is the root, 1 the button, and 2 and 3 the
        // spacers; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PromotionFilterItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitControlButton) bindings[1]
            );
        // Clears the binding markers from the views once they have been captured.
        this.filterItem.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs every binding, the click transformer included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, because bit 1 alone already passes
                // both checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example after setState and before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // State is the only variable here, so any other id returns false to show it was not
        // applied; a value of the wrong type fails the cast with ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PromotionsTabFilterItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.PromotionsTabFilterItemState State) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // state.
        this.mState = State;
        synchronized(this) {
            // Bit 0 marks the state as changed, and ORing it in keeps any pending full-refresh
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the views are refreshed.
        notifyPropertyChanged(BR.state);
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
            // Taking and clearing the bits under the lock means a setState made during this pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.PromotionsTabFilterItemState state = mState;
        int stateIsLastViewGONEViewVISIBLE = 0;
        int stateIsFilterAllViewVISIBLEViewGONE = 0;
        boolean stateIsFilterAll = false;
        boolean stateIsLast = false;

        // Runs when the state has changed or a full refresh is pending. With a null state the
        // defaults hold: the caption is null, isLast is false so mboundView2 is VISIBLE, and
        // isFilterAll is false so mboundView3 is GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.isLast
                    stateIsLast = state.isLast;
                    // read state.isFilterAll
                    stateIsFilterAll = state.isFilterAll;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsFilterAll) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read state.isLast ? View.GONE : View.VISIBLE
                stateIsLastViewGONEViewVISIBLE = ((stateIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.isFilterAll ? View.VISIBLE : View.GONE
                stateIsFilterAllViewVISIBLEViewGONE = ((stateIsFilterAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with isLast true and isFilterAll true, mboundView2 becomes GONE and mboundView3
        // becomes VISIBLE, and the caption takes the title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.filterItem.setCaption(stateTitle);
            this.mboundView2.setVisibility(stateIsLastViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(stateIsFilterAllViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, because setState alone sets bit 0, which this check
        // ignores.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.setUseClickTransformer(this.filterItem, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.isLast ? View.GONE : View.VISIBLE
        flag 3 (0x8L): state.isLast ? View.GONE : View.VISIBLE
        flag 4 (0x10L): state.isFilterAll ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.isFilterAll ? View.VISIBLE : View.GONE
    flag mapping end
    */
}
