/*
 * Binds an UpsaleLandingState to a layout variant whose content sits in a grid layout and a frame
 * layout, with no scroll view, spaces or button container. It shares the parent type and field set
 * of the other landing binding and follows the same dirty-bit protocol. setState and invalidateAll
 * mark bits, and executeBindings clears them under the lock, writes the button texts, gives the
 * state to the four includes and runs their bindings. Parent fields this layout lacks are passed
 * as null, so code that reads them through the parent type must allow for null.
 */
package ru.valvonex.screenlanding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.screenlanding.BR;
import ru.valvonex.screenlanding.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class UpsaleLandingLayoutBindingW1160dpImpl extends UpsaleLandingLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The binding array here has 11 slots.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        11);

        final String[] layouts = new String[]{"upsale_current_subscription_layout",
                "upsale_description_layout", "upsale_icons_layout"};

        // Slot 1, the grid layout, holds the current subscription, description and icons includes
        // in slots 6, 8 and 9. Names, slots and layout ids must keep the same order.
        sIncludes.setIncludes(1, layouts, new int[]{6, 8, 9}, new int[]{
                R.layout.upsale_current_subscription_layout,
                R.layout.upsale_description_layout, R.layout.upsale_icons_layout});

        // The title include sits on its own under slot 2, the frame layout, in slot 7.
        sIncludes.setIncludes(2, new String[]{"upsale_title_layout"}, new int[]{7}, new int[]{
                R.layout.upsale_title_layout});

        sViewsWithIds = new SparseIntArray();
        // Only the image is found by resource id, so it goes in slot 10.
        sViewsWithIds.put(R.id.upsale_image, 10);
    }


    /**
     * Starts with all bits set, and invalidateAll in the constructor replaces that with 0x20. The
     * bits are the same as elsewhere: 0x1 to 0x8 for the title, description, current subscription
     * and icons includes, 0x10 for the state and 0x20 for a full pass.
     */
    public long mDirtyFlags = -1L;

    public UpsaleLandingLayoutBindingW1160dpImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // mapBindings fills an 11-slot array from root, which the private constructor then
        // unpacks.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UpsaleLandingLayoutBindingW1160dpImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The button container, content container, scroll view and three Space views get null here
        // because this layout has none of them. The close button is slot 5 and the upsale button
        // slot 3.
        super(bindingComponent, root, 4, (UiKitSimpleControlButton) bindings[5],
                (CoordinatorLayout) bindings[0],
                (UiKitButton) bindings[3], (android.widget.RelativeLayout) null,
                (UiKitTextView) bindings[4], (android.widget.LinearLayout) null,
                (UpsaleCurrentSubscriptionLayoutBinding) bindings[6],
                (UpsaleDescriptionLayoutBinding) bindings[8],
                (UpsaleIconsLayoutBinding) bindings[9],
                (ImageView) bindings[10], (android.widget.Space) null,
                (android.widget.Space) null, (androidx.core.widget.NestedScrollView) null, (android.widget.Space) null,
                (UpsaleTitleLayoutBinding) bindings[7]);
        // The grid and frame layouts in slots 1 and 2 also have their lookup tags cleared, even
        // though no field keeps them.
        this.closeButton.setTag(null);
        this.container.setTag(null);
        ((UiKitGridLayout) bindings[1]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.upsaleButton.setTag(null);
        this.upsaleButtonDescription.setTag(null);
        // Registers the includes as contained bindings so their rebind requests go through this
        // binding.
        setContainedBinding(this.upsaleCurrentSubscriptionInclude);
        setContainedBinding(this.upsaleDescriptionInclude);
        setContainedBinding(this.upsaleIconsInclude);
        setContainedBinding(this.upsaleTitleInclude);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Stores the state and sets 0x10. The next pass then updates the button texts and the
     * includes, and a null state clears the texts.
     */
    @Override
    public final void setState(@Nullable final UpsaleLandingState item) {
        this.mState = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }


    /**
     * Replaces all bits with 0x20 and fully invalidates every include, so the next pass reapplies
     * the close button padding as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        upsaleCurrentSubscriptionInclude.invalidateAll();
        upsaleTitleInclude.invalidateAll();
        upsaleDescriptionInclude.invalidateAll();
        upsaleIconsInclude.invalidateAll();
        requestRebind();
    }


    /**
     * Reports pending work in this binding first, then in each include in turn.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upsaleCurrentSubscriptionInclude.hasPendingBindings()) {
            return true;
        }
        if (upsaleTitleInclude.hasPendingBindings()) {
            return true;
        }
        if (upsaleDescriptionInclude.hasPendingBindings()) {
            return true;
        }
        if (upsaleIconsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Ids 0 to 3 are the title, description, current subscription and icons includes. Unknown ids
     * return false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUpsaleTitleInclude((UpsaleTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeUpsaleDescriptionInclude((UpsaleDescriptionLayoutBinding) object, fieldId);
            case 2:
                return onChangeUpsaleCurrentSubscriptionInclude((UpsaleCurrentSubscriptionLayoutBinding) object, fieldId);
            case 3:
                return onChangeUpsaleIconsInclude((UpsaleIconsLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all is recorded, as 0x4, and the three handlers below do the same with 0x2, 0x8 and
     * 0x1. These bits keep hasPendingBindings true but trigger no writes in executeBindings.
     */
    private boolean onChangeUpsaleCurrentSubscriptionInclude(
            final UpsaleCurrentSubscriptionLayoutBinding UpsaleCurrentSubscriptionInclude,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpsaleDescriptionInclude(
            final UpsaleDescriptionLayoutBinding UpsaleDescriptionInclude,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpsaleIconsInclude(
            final UpsaleIconsLayoutBinding UpsaleIconsInclude,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpsaleTitleInclude(
            final UpsaleTitleLayoutBinding UpsaleTitleInclude,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy and clears the flags in one locked step, so updates made during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String stateButtonCaption;
        final String stateButtonDescription;
        final UpsaleLandingState state = mState;
        // Nonzero when the state was set or all was invalidated. Right after construction, 0x20 &
        // 0x30 = 0x20, so the first pass both writes the texts and pads the close button.
        final long dirtyFlagsAndPredicate_0 = dirtyFlags & 0x30L;
        // A null state turns both texts into null, which clears the button title and description.
        if ((dirtyFlagsAndPredicate_0 != 0L) && (state != null)) {
            stateButtonCaption = state.buttonCaption;
            stateButtonDescription = state.buttonDescription;
        } else {
            stateButtonCaption = null;
            stateButtonDescription = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(
                    this.closeButton, 0.0f);
        }

        // The includes get the state before executeBindingsOn below, so they bind it within the
        // same pass.
        if (dirtyFlagsAndPredicate_0 != 0L) {
            this.upsaleButton.setTitle(stateButtonCaption);
            TextViewBindingAdapter
                    .setText(this.upsaleButtonDescription, stateButtonDescription);
            this.upsaleCurrentSubscriptionInclude.setState(state);
            this.upsaleDescriptionInclude.setState(state);
            this.upsaleIconsInclude.setState(state);
            this.upsaleTitleInclude.setState(state);
        }
        executeBindingsOn(upsaleCurrentSubscriptionInclude);
        executeBindingsOn(upsaleTitleInclude);
        executeBindingsOn(upsaleDescriptionInclude);
        executeBindingsOn(upsaleIconsInclude);
    }

    /**
     * Accepts only BR.state and returns false for any other id without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
