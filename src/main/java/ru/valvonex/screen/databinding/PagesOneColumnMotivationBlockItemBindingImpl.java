/*
 * Writes a BlockState into the one-column motivation block: the title and description text, the
 * button title, whether the list can scroll, and whether the about informer is shown. setState
 * stores the state, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, when either bit is set, reads
 * every value from the state and applies all five together. No single field is ever updated on its
 * own.
 */
package ru.valvonex.screen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public final class PagesOneColumnMotivationBlockItemBindingImpl extends PagesOneColumnMotivationBlockItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button container is found by id, not by binding tag, and goes into slot 6. It gets
        // no setTag(null) call below and has no bound value.
        sViewsWithIds.put(R.id.button_layout, 6);
    }
    private final LinearLayout mboundView0;

    public PagesOneColumnMotivationBlockItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 title, 2 about informer, 3 description, 4 list, 5 button and 6
        // button container. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PagesOneColumnMotivationBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitControlWrapper) bindings[2]
            , (UiKitButton) bindings[5]
            , (FrameLayout) bindings[6]
            , (UiKitTextView) bindings[3]
            , (UiKitRecyclerView) bindings[4]
            , (UiKitTextView) bindings[1]
        );
        this.aboutInformer.setTag(null);
        this.button.setTag(null);
        this.desc.setTag(null);
        this.list.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, and it passes the 0x3 test in executeBindings. The
                // first pass therefore runs and applies the defaults even without a state.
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
    public final void setState(BlockState state) {
        this.mState = state;
        synchronized (this) {
            // The OR keeps a pending 0x2, which gives 0x3, and either bit alone is enough to
            // trigger the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.state == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound when state is null: null texts, with both flags false.
        int aboutInformerVisibility = 0;
        java.lang.CharSequence stateMotivationButtonText = null;
        java.lang.CharSequence stateTitle = null;
        java.lang.CharSequence stateMotivationDescription = null;
        boolean stateIsShowAboutInformer = false;
        boolean stateEnableBlockScroll = false;
        BlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    stateMotivationButtonText = state.motivationButtonText;
                    stateTitle = state.title;
                    stateMotivationDescription = state.motivationDescription;
                    // The informer flag comes from a method call, unlike the other reads, which
                    // are plain fields.
                    stateIsShowAboutInformer = state.isShowAboutInformer();
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateIsShowAboutInformer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // With no state the flag is false, so the informer gets View.GONE and takes no
                // layout space; true gives View.VISIBLE.
                aboutInformerVisibility = ((stateIsShowAboutInformer) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.aboutInformer.setVisibility(aboutInformerVisibility);
            this.button.setTitle(stateMotivationButtonText);
            TextViewBindingAdapter.setText(this.desc, stateMotivationDescription);
            // When state is null, setCanScroll receives false, so by default the list does not
            // scroll.
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.isShowAboutInformer ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.isShowAboutInformer ? View.VISIBLE : View.GONE
    flag mapping end*/
}
