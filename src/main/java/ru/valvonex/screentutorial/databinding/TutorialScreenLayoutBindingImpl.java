/*
 * Implements the tutorial binding: it maps the ten views of the inflated layout into fields,
 * tracks pending work in the mDirtyFlags bit set and pushes TutorialState into the views in
 * executeBindings. setState raises bit 0x1L and invalidateAll sets 0x2L, and both ask
 * ViewDataBinding for a rebind, which later runs executeBindings. That pass copies and clears the
 * flags under the lock. When either bit is set it writes the title text and the title grid's
 * visibility. Only when 0x2L is set does it redo the image visibility and the FrameLayout padding.
 */
package ru.valvonex.screentutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screentutorial.BR;
import ru.valvonex.screentutorial.R;

public class TutorialScreenLayoutBindingImpl extends TutorialScreenLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_container, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.bubble_spacer, 7);
        sViewsWithIds.put(R.id.slider_indicator, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView4;

    public TutorialScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 10 views of the hierarchy into an array indexed by slot before any field is
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TutorialScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator) bindings[8]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[6]
            );
        // Clears each bound view's tag once the view has been captured into a field.
        this.image.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.popup.setTag(null);
        // Attaches this binding to the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass also sets the image visibility and padding, not
        // just the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; the 0x3L tests in executeBindings
                // still treat 0x2L as covering the state.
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

    /**
     * Routes the generic variable id to setState; any other id returns false and leaves the
     * binding unchanged, and a value of another type for BR.state fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.TutorialState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.TutorialState State) {
        // Stored before the flag is raised, so the pass this schedules reads the new state; null
        // is allowed and clears the title.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, so a setState arriving
        // during this pass raises new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.TutorialState state = mState;
        int stateTitleVisibilityImageViewAndroidInt4AndroidIntVISIBLEAndroidInt0JavaLangIntegerAndroidInt8 = 0;
        boolean stateTitleNull = false;

        // Runs for a new state or a full invalidation. Example: the title "Welcome" gives
        // stateTitleNull false and visibility 0 (View.VISIBLE); a null state or null title gives
        // true and 4 (View.INVISIBLE), so the grid keeps its space while hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }


                // read state.title == null
                stateTitleNull = (stateTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateTitleNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read state.title == null ? 4 : 0
            stateTitleVisibilityImageViewAndroidInt4AndroidIntVISIBLEAndroidInt0JavaLangIntegerAndroidInt8 = ((stateTitleNull) ? (4) : (0));
        }
        boolean imageTabletScreenWidthResourcesGetBooleanRUIviUikitRBoolIsTabletScreenWidth = false;
        // The tablet-width resource flag is read only on full invalidation, not on each setState.
        if ((dirtyFlags & 0x2L) != 0) {

                // read image.getResources().getBoolean(ru.valvonex.uikit.R.bool.is_tablet_screen_width)
                imageTabletScreenWidthResourcesGetBooleanRUIviUikitRBoolIsTabletScreenWidth = image.getResources().getBoolean(ru.valvonex.uikit.R.bool.is_tablet_screen_width);
            if((dirtyFlags & 0x2L) != 0) {
                if(imageTabletScreenWidthResourcesGetBooleanRUIviUikitRBoolIsTabletScreenWidth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null title empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            this.mboundView3.setVisibility(stateTitleVisibilityImageViewAndroidInt4AndroidIntVISIBLEAndroidInt0JavaLangIntegerAndroidInt8);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // On tablet-width screens the image is GONE and takes no space; otherwise it is
            // VISIBLE.
            this.image.setVisibility(imageTabletScreenWidthResourcesGetBooleanRUIviUikitRBoolIsTabletScreenWidth ? android.view.View.GONE : android.view.View.VISIBLE);
            // Because this sits under the 0x2L test, the FrameLayout goes to
            // addStatusBarTopPaddingWithExtra with an extra of 0f once per invalidateAll, not on
            // every state change.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView4, 0f);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x2L, and each
     * executeBindings resets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
