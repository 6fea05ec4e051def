/*
 * Binds a BlockState to the quick-links block: the title's text and visibility, the root's top
 * padding and whether the list may scroll. setState sets bit 0x1 and invalidateAll sets bit 0x2 in
 * mDirtyFlags under the instance lock, and both then request a rebind. executeBindings later takes
 * and clears those bits and, when either is set, recomputes every view value from the current
 * state. With no state, the title is hidden, padding is zero and scrolling is off.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.valvonex.screen.BR;
import ru.valvonex.uikit.R;

public class PagesQuickLinksBlockItemBindingImpl extends PagesQuickLinksBlockItemBinding {

    /**
     * Root view at index 0 of the mapped views; its top padding depends on whether a title exists.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagesQuickLinksBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views by their binding tags: the root at index 0, the title
        // at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesQuickLinksBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Binding tags on the captured views are cleared once they have been mapped.
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x2 replaces any pending bits; a pending 0x1 is
                // still covered because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false and changes nothing.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for state before the rebind is queued.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setState arriving during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateTitle = null;
        // Every value in one pass comes from this single read of mState.
        ru.valvonex.models.screen.state.BlockState state = mState;
        int stateEnableBlockScrollInt0 = 0;
        // Top padding in pixels from getDimension, or 0f when there is no title.
        float mboundView0StateTitleIsEmptyBooleanBooleanColumnMarginFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat = 0f;
        int stateTitleIsEmptyBooleanVISIBLEGONE = 0;
        boolean stateTitleNotNull = false;
        boolean stateEnableBlockScroll = false;

        // Either a state change (0x1) or a full invalidation (0x2) recomputes all four outputs
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the title null and scrolling false, giving a hidden title,
                // zero padding and no scrolling.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
                // read state.title != null
                stateTitleNotNull = stateTitle != null;
            if((dirtyFlags & 0x3L) != 0) {
                // Only null counts as "no title": an empty string keeps the title view VISIBLE
                // with empty text and the margin applied.
                if(stateTitleNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read state.enableBlockScroll ? 1 : 0
            stateEnableBlockScrollInt0 = ((stateEnableBlockScroll) ? (1) : (0));
            // read state.title != null ? View.VISIBLE : View.GONE
            stateTitleIsEmptyBooleanVISIBLEGONE = ((stateTitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state.title != null ? @dimen/column_margin : 0
            mboundView0StateTitleIsEmptyBooleanBooleanColumnMarginFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat = ((stateTitleNotNull) ? (mboundView0.getResources().getDimension(R.dimen.column_margin)) : (0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The 1/0 integer derived from enableBlockScroll is compared back to 1, so
            // setCanScroll receives exactly that flag.
            this.list.setCanScroll(((stateEnableBlockScrollInt0)==(1)));
            // Example: a title "News" gives column_margin (from the uikit resources) as top
            // padding and a VISIBLE title, while a null title gives 0 padding and GONE.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0StateTitleIsEmptyBooleanBooleanColumnMarginFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
            this.title.setVisibility(stateTitleIsEmptyBooleanVISIBLEGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
