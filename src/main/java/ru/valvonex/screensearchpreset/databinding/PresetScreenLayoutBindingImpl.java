/*
 * Renders one SearchPresetState onto the preset screen, switching between a not-loaded set of
 * views and the tab-based content according to isLoaded. setState stores the state, marks bit 0x1
 * and requests a rebind. executeBindings takes and clears the dirty bits, reads title and isLoaded
 * once, and applies them to six views; the app bar padding is applied only on a full rebind, bit
 * 0x2.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.SearchPresetState;
import ru.valvonex.screensearchpreset.BR;
import ru.valvonex.screensearchpreset.R;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class PresetScreenLayoutBindingImpl extends PresetScreenLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the stub list is found by id, at slot 8 of the nine-slot array; the other eight
        // slots come from tagged views.
        sViewsWithIds.put(R.id.stubs, 8);
    }
    // views
    @NonNull
    private final UiKitTextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final UiKitGridLayout mboundView6;
    // state variables
    private long mDirtyFlags = -1L;

    public PresetScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PresetScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (UiKitRecyclerView) bindings[8]
            , (UiKitTabLayout) bindings[4]
            , (UiKitToolbar) bindings[7]
            , (UiKitViewPager) bindings[5]
            );
        this.appBar.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        // This view keeps the tag "header" instead of having its tag cleared like the others.
        this.mboundView2.setTag("header");
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (UiKitGridLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.personScreen.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full pass because the state mask 0x3 also includes it.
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
    public void setState(@Nullable SearchPresetState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setState during the pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state.isLoaded
        boolean stateIsLoaded = false;
        // state
        SearchPresetState state = mState;
        // state.title
        java.lang.String stateTitle = null;
        int stateIsLoadedViewGONEViewVISIBLE = 0;
        int stateIsLoadedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no state, the title stays null and isLoaded stays false, so the not-loaded
                // views are shown and both title targets receive null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.isLoaded
                    stateIsLoaded = state.isLoaded;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsLoaded) {
                        // These bits are set only in the local copy and record which branch of
                        // isLoaded was taken.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read state.isLoaded ? View.GONE : View.VISIBLE
                stateIsLoadedViewGONEViewVISIBLE = ((stateIsLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.isLoaded ? View.VISIBLE : View.GONE
                stateIsLoadedViewVISIBLEViewGONE = ((stateIsLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind; a later setState with flags 0x1 skips it, since 0x1 &
            // 0x2 is zero.
            ViewBindings.setAppBarTopPadding(this.appBar);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same title goes both to the header text and to the toolbar.
            TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            this.mboundView3.setVisibility(stateIsLoadedViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(stateIsLoadedViewGONEViewVISIBLE);
            this.tabLayout.setVisibility(stateIsLoadedViewVISIBLEViewGONE);
            toolbar.setTitle(stateTitle);
            this.viewPager.setVisibility(stateIsLoadedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.state is accepted. The cast throws ClassCastException if the value is not a
        // SearchPresetState, and any other id returns false without changing anything.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SearchPresetState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
