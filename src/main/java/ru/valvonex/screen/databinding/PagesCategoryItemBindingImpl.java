/*
 * Binds a CategoryItemState to one category item view. setState and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears them under the lock, then
 * reads the state's title, hasImage, isStub and isClickable values. It turns the two visibility
 * booleans into VISIBLE or GONE and applies all four results to the views. The poster layout and
 * image are located by id and only exposed; this class writes nothing to them. A null state leaves
 * the title null, both toggled views GONE and the click transformer off.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.CategoryItemState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;

public class PagesCategoryItemBindingImpl extends PagesCategoryItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without bound expressions are found by id: poster layout at index 4 and image at
        // 5; indices 0 to 3 hold the root, the stub, the view tied to hasImage and the title.
        sViewsWithIds.put(R.id.poster_layout, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final UiKitStub mboundView1;
    /**
     * Its visibility follows state.hasImage.
     */
    @NonNull
    public final View mboundView2;

    public PagesCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super call and the bound view fields
    private PagesCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[5]
              , (UiKitAspectRatioLayout) bindings[4]
              , (UiKitTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UiKitStub) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; setState adds 0x1.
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
        if (BR.state == variableId) {
            setState((CategoryItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable CategoryItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        // The flag is set before the rebind request, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setState that runs during this pass sets 0x1
        // again, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        int stateHasImageViewVISIBLEViewGONE = 0;
        int stateIsStubViewVISIBLEViewGONE = 0;
        boolean stateHasImage = false;
        boolean stateIsClickable = false;
        boolean stateIsStub = false;
        CategoryItemState state = mState;

        // Only the two low bits decide whether values are read and applied; with either set and a
        // null state, every value keeps its default.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.hasImage
                stateHasImage = state.hasImage;
                // read state.title
                stateTitle = state.title;
                // read state.isClickable
                stateIsClickable = state.isClickable;
                // read state.isStub
                stateIsStub = state.isStub;
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(stateHasImage) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(stateIsStub) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read state.hasImage ? View.VISIBLE : View.GONE
            stateHasImageViewVISIBLEViewGONE = ((stateHasImage) ? (View.VISIBLE) : (View.GONE));
            // read state.isStub ? View.VISIBLE : View.GONE
            stateIsStubViewVISIBLEViewGONE = ((stateIsStub) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: hasImage true and isStub false make mboundView2 VISIBLE and the stub GONE; a
        // null state makes both GONE and sets the title to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // isClickable decides whether the root uses the click transformer.
            ViewBindings.setUseClickTransformer(this.mboundView0, stateIsClickable);
            this.mboundView1.setVisibility(stateIsStubViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(stateHasImageViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

    /**
     * All bits until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
