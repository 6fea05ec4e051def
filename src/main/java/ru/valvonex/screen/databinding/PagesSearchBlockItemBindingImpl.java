/*
 * Binds a BlockState to the search block: the title's text and visibility and the root's top
 * padding, leaving the grid and list untouched. setState sets bit 0x1 and invalidateAll sets bit
 * 0x2 in mDirtyFlags under the instance lock, and each then requests a rebind. executeBindings
 * takes and clears those bits and recomputes all three values when either bit is set. A title
 * counts as present only when TextUtils.isEmpty is false, so an empty string hides it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class PagesSearchBlockItemBindingImpl extends PagesSearchBlockItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The grid and list have ids but no expressions, so they are found through this map at
        // indexes 2 and 3; the title takes index 1 from its binding tag.
        sViewsWithIds.put(R.id.grid, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PagesSearchBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: the root LinearLayout, the title, the grid and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PagesSearchBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and title carry binding tags to clear; the grid and list were located by
        // id.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, replacing any pending bits; executeBindings treats
                // it like a state change.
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
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass get their own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateTitle = null;
        ru.valvonex.models.screen.state.BlockState state = mState;
        int textUtilsIsEmptyStateTitleViewVISIBLEViewGONE = 0;
        // Top padding in pixels from getDimension, or 0f when the title is empty.
        float mboundView0TextUtilsIsEmptyStateTitleBooleanFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat = 0f;
        boolean textUtilsIsEmptyStateTitleBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the title null, which isEmpty treats as empty, so the title
                // is hidden and padding is 0.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
                // read TextUtils.isEmpty(state.title)
                textUtilsIsEmptyStateTitleBoolean = android.text.TextUtils.isEmpty(stateTitle);
            if((dirtyFlags & 0x3L) != 0) {
                // A non-empty title gives a VISIBLE title with column_margin top padding; null or
                // "" gives GONE and 0. For example, "" hides the title here.
                if(!textUtilsIsEmptyStateTitleBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read TextUtils.isEmpty(state.title) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyStateTitleViewVISIBLEViewGONE = ((textUtilsIsEmptyStateTitleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(state.title) ? 0 : @dimen/column_margin
            mboundView0TextUtilsIsEmptyStateTitleBooleanFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat = ((textUtilsIsEmptyStateTitleBoolean) ? (0f) : (mboundView0.getResources().getDimension(ru.valvonex.uikit.R.dimen.column_margin)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // column_margin is read from the uikit R, not the module R imported above.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0TextUtilsIsEmptyStateTitleBooleanFloatMboundView0AndroidDimenColumnMarginMboundView0AndroidDimenColumnMarginFloat);
            // The text is set whatever the visibility, so a hidden title still receives the
            // current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
            this.title.setVisibility(textUtilsIsEmptyStateTitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
