/*
 * Pushes a header state onto the recommendations screen views. The constructor maps the layout
 * into a five-slot view array, hands the views to the base class and calls invalidateAll.
 * setHeader stores the state and sets dirty bit 0x1. executeBindings later takes and clears the
 * dirty bits, copies the header title into both the title text and the toolbar, and adds status
 * bar padding to the app bar only when bit 0x2 is set. mDirtyFlags is the shared state, guarded by
 * synchronizing on the binding.
 */
package ru.valvonex.screenrecommendations.databinding;

import ru.valvonex.screenrecommendations.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenreferralprogram.R;

public class RecommendationsScreenLayoutBindingImpl extends RecommendationsScreenLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 come from tagged views in the layout; the recycler is found by its id
        // instead and goes into slot 4, which is why the array has five slots.
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public RecommendationsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendationsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[3]
            );
        this.appBar.setTag(null);
        this.layoutSaveStateId.setTag(null);
        // The binding tags on the mapped views are cleared, except that the title is given the tag
        // "header".
        this.title.setTag("header");
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because the header step tests the
                // 0x3 mask and the padding step tests 0x2, so both run on the next pass.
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
    public final void setHeader(@Nullable ru.valvonex.models.screen.state.HeaderState Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Marks only the header bit; the app bar padding step needs 0x2, so setHeader never
            // redoes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setHeader that arrives during this pass
        // sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxHeaderTitle = null;
        ru.valvonex.models.screen.state.HeaderState header = mHeader;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null header leaves the title null, so both the text view and the toolbar title
                // are set to null.
                if (header != null) {
                    // read Header.title
                    androidxDatabindingViewDataBindingSafeUnboxHeaderTitle = header.title;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(androidxDatabindingViewDataBindingSafeUnboxHeaderTitle);
            this.toolbar.setTitle(androidxDatabindingViewDataBindingSafeUnboxHeaderTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setHeader((ru.valvonex.models.screen.state.HeaderState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
