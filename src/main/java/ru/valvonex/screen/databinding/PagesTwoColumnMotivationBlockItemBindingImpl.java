/*
 * Binds one nullable BlockState to a two-column block item: the title and description texts, a
 * button title, the list's scroll switch and the informer wrapper's visibility. setState stores
 * the state, sets bit 0x1 in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those flags, reads the state once and writes every bound
 * view. invalidateAll sets bit 0x2, which the same 0x3 mask accepts, so a full rebind and a state
 * change follow one path.
 */
package ru.valvonex.screen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class PagesTwoColumnMotivationBlockItemBindingImpl extends PagesTwoColumnMotivationBlockItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // button_layout is found by id only, at slot 6 of the seven-slot bindings array; slots 0
        // to 5 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_layout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PagesTwoColumnMotivationBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PagesTwoColumnMotivationBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order, so each slot
        // lands in the field of the same view.
        super(bindingComponent, root
            , (UiKitControlWrapper) bindings[2]
            , (UiKitButton) bindings[5]
            , (FrameLayout) bindings[6]
            , (UiKitTextView) bindings[3]
            , (UiKitRecyclerView) bindings[4]
            , (UiKitTextView) bindings[1]
            );
        // Clearing the tags after mapping leaves no binding tags on the views.
        this.aboutInformer.setTag(null);
        this.button.setTag(null);
        this.desc.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first executeBindings writes
        // every view even if setState is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable BlockState state) {
        // The field is written before the dirty bit is set, so the pass that consumes bit 0x1
        // reads the new state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (BR.state == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a change inside BlockState never triggers a rebind by
        // itself; only setState does.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step. A setState that arrives after this sets
        // its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateIsShowAboutInformerViewVISIBLEViewGONE = 0;
        java.lang.CharSequence stateMotivationDescription = null;
        boolean stateEnableBlockScroll = false;
        java.lang.CharSequence stateTitle = null;
        java.lang.CharSequence stateMotivationButtonText = null;
        BlockState state = mState;
        boolean stateIsShowAboutInformer = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the defaults stand: null texts, scrolling off, and the
                // informer hidden.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.motivationButtonText
                    stateMotivationButtonText = state.motivationButtonText;
                    // read state.isShowAboutInformer()
                    stateIsShowAboutInformer = state.isShowAboutInformer();
                    // read state.motivationDescription
                    stateMotivationDescription = state.motivationDescription;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so a hidden informer
                // takes no space.
                if(stateIsShowAboutInformer) {
                        dirtyFlags |= 0x8L;
                        stateIsShowAboutInformerViewVISIBLEViewGONE = 0;
                }
                else {
                        dirtyFlags |= 0x4L;
                        stateIsShowAboutInformerViewVISIBLEViewGONE = 8;
                }
            }
        }
        // Each of the five views is written in every pass that has bit 0x1 or 0x2 set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aboutInformer.setVisibility(stateIsShowAboutInformerViewVISIBLEViewGONE);
            this.button.setTitle(stateMotivationButtonText);
            TextViewBindingAdapter.setText(this.desc, stateMotivationDescription);
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.isShowAboutInformer() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.isShowAboutInformer() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
