/*
 * Binds a scroll screen's views to two state objects: a recycler state and a content state.
 * Setting either state stores it, marks its own dirty bit and requests a rebind. In that rebind,
 * executeBindings snapshots and clears the bits under the object's lock, then updates only the
 * views tied to the changed state. The recycler state drives the visibility of a button, a
 * progress bar and a list. The content state supplies an image URL and a title text, and a full
 * invalidation sets a third bit that refreshes both groups.
 */
package ru.valvonex.screentest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screentest.BR;
import ru.valvonex.screentest.R;

public class TestScreenLayoutBindingImpl extends TestScreenLayoutBinding  {

    /**
     * There are no included layouts, so null is passed to the view-mapping step.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Views with an id but no expression take
        // slots 6 to 8, after slots 0 to 5, which hold the root and the five views with
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch1, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.textValidation, 8);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public TestScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array, one slot per mapped view.
        // The private constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TestScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to place the views with expressions into slots 0
        // to 5.
        this.button2.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.textView.setTag(null);
        // Links the root to this binding; invalidateAll then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags. 0x4 alone is enough because both masks in
        // executeBindings, 0x5 and 0x6, include it, so every bound view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, means executeBindings still
        // has work to do.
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (BR.recyclerState == variableId) {
            setRecyclerState((ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.RecyclerState) variable);
        }
        else if (BR.contentState == variableId) {
            setContentState((ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.ContentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerState(@Nullable ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.RecyclerState RecyclerState) {
        // The field is written before the bit is set under the lock, so a bind that takes bit 0x1
        // also sees the new state. Null is allowed, and the next bind then hides all three
        // recycler-driven views.
        this.mRecyclerState = RecyclerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recyclerState);
        super.requestRebind();
    }
    @Override
    public void setContentState(@Nullable ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.ContentState ContentState) {
        // Same pattern as setRecyclerState, using bit 0x2. A null value clears the image URL and
        // the title.
        this.mContentState = ContentState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during binding sets its
        // bit again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults unless the matching mask below is set, and each is
        // applied to a view only under that same mask.
        int recyclerStateIsButtonVisibleViewVISIBLEViewGONE = 0;
        int recyclerStateIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String contentStateMImgUrl = null;
        ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.RecyclerState recyclerState = mRecyclerState;
        boolean recyclerStateIsButtonVisible = false;
        boolean recyclerStateIsLoading = false;
        java.lang.String contentStateMTitle = null;
        boolean recyclerStateIsVisible = false;
        ru.valvonex.client.screensimpl.testexample.TestScreenPresenter.ContentState contentState = mContentState;
        int recyclerStateIsVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers a recycler change (0x1) or a full invalidation (0x4). Example: a null
        // recyclerState leaves all three booleans false, so the button, progress bar and list all
        // become GONE. If only isLoading is true, only the progress bar becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recyclerState != null) {
                    // read recyclerState.isButtonVisible
                    recyclerStateIsButtonVisible = recyclerState.isButtonVisible;
                    // read recyclerState.isLoading
                    recyclerStateIsLoading = recyclerState.isLoading;
                    // read recyclerState.isVisible
                    recyclerStateIsVisible = recyclerState.isVisible;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(recyclerStateIsButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recyclerStateIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recyclerStateIsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read recyclerState.isButtonVisible ? VISIBLE : GONE
                recyclerStateIsButtonVisibleViewVISIBLEViewGONE = ((recyclerStateIsButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recyclerState.isLoading ? VISIBLE : GONE
                recyclerStateIsLoadingViewVISIBLEViewGONE = ((recyclerStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recyclerState.isVisible ? VISIBLE : GONE
                recyclerStateIsVisibleViewVISIBLEViewGONE = ((recyclerStateIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 covers a content change (0x2) or a full invalidation (0x4). A null contentState
        // passes a null URL and null text on to the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (contentState != null) {
                    // read contentState.mImgUrl
                    contentStateMImgUrl = contentState.mImgUrl;
                    // read contentState.mTitle
                    contentStateMTitle = contentState.mTitle;
                }
        }
        // Visibility is written under the same mask as the reads above, so a content-only change
        // (flags 0x2) leaves these three views untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.button2.setVisibility(recyclerStateIsButtonVisibleViewVISIBLEViewGONE);
            this.progress.setVisibility(recyclerStateIsLoadingViewVISIBLEViewGONE);
            this.recycler.setVisibility(recyclerStateIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image goes through the app's ImageViewBindings adapter, and the title goes
            // through the library's TextViewBindingAdapter.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.imageView2, contentStateMImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, contentStateMTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
