/*
 * Binds a SegmentedLandingFeatureBlockState to a feature card: the title goes to one text view and
 * the subtitle to another, both through TextViewBindingAdapter. The image, its container and the
 * text container are looked up by id and only exposed, never written here. setState marks bit 0x1
 * and invalidateAll bit 0x2 of mDirtyFlags, each requesting a rebind. executeBindings reads and
 * clears the flags under lock and writes both texts if either bit was set.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingFeatureItemBindingImpl extends SegmentedLandingFeatureItemBinding  {

    /**
     * Title text view, tagged slot 1; mboundView2 in slot 2 takes the subtitle.
     */
    public final UiKitTextView mboundView1;
    public final UiKitTextView mboundView2;

    /**
     * Ids for views found by id rather than by tag: image_container goes into slot 3, image into 4
     * and text_container into 5, matching the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ru.valvonex.screen.R.id.image_container, 3);
        sViewsWithIds.put(ru.valvonex.screen.R.id.image, 4);
        sViewsWithIds.put(ru.valvonex.screen.R.id.text_container, 5);
    }
    public long mDirtyFlags = -1L;

    public SegmentedLandingFeatureItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: tagged views 0 to 2 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SegmentedLandingFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout maps no feature container, so the base class's featureContainer is null for
        // this binding.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        // Tags are cleared only on views mapped by tag; the id-mapped views keep theirs.
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
    public final void setState(@Nullable SegmentedLandingFeatureBlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state variable
        notifyPropertyChanged(62);
        requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 62 returns false without touching mState.
        if (62 == variableId) {
            setState((SegmentedLandingFeatureBlockState) variable);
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
        java.lang.String stateTitle = null;
        java.lang.String stateSubtitle = null;
        ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState state = mState;

        // A null state leaves both strings null, so both text views are set to null rather than
        // keeping the previous card's text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateSubtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
