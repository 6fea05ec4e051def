/*
 * Binds an UpsaleLandingState to the landing layout: the close button, the upsale button with its
 * description text, and four included sub-layouts for the current subscription, title, description
 * and icons. mapBindings looks the views up once, using the static include and id tables. After
 * that, setState and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, writes the button texts,
 * passes the same state to every include and runs the includes' pending bindings. A change
 * reported by an include only sets that include's own bit, which keeps hasPendingBindings true
 * until the next pass.
 */
package ru.valvonex.screenlanding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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

public class UpsaleLandingLayoutBindingImpl extends UpsaleLandingLayoutBinding  {

    /**
     * Marks which slots of the 15-slot binding array are filled with included-layout bindings
     * rather than plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        15);

        final String[] layouts = new String[]{"upsale_current_subscription_layout",
                "upsale_title_layout", "upsale_description_layout", "upsale_icons_layout"};

        // The view in slot 1 holds the four includes, and their bindings land in slots 5 to 8. The
        // names, slot numbers and layout ids must stay in the same order, because the private
        // constructor casts slots 5 to 8 to fixed binding types.
        sIncludes.setIncludes(1, layouts, new int[]{5, 6, 7, 8}, new int[]{
                R.layout.upsale_current_subscription_layout, R.layout.upsale_title_layout,
                R.layout.upsale_description_layout, R.layout.upsale_icons_layout});

        // Views with no binding expression are found by resource id and go to slots 9 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upsale_scroll_view, 9);
        sViewsWithIds.put(R.id.upsale_image_space_top, 10);
        sViewsWithIds.put(R.id.upsale_image, 11);
        sViewsWithIds.put(R.id.upsale_image_space_bottom, 12);
        sViewsWithIds.put(R.id.upsale_space_bottom, 13);
        sViewsWithIds.put(R.id.upsale_button_container, 14);
    }


    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x20. The
     * bits are 0x1 title include, 0x2 description include, 0x4 current subscription include, 0x8
     * icons include, 0x10 state set and 0x20 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public UpsaleLandingLayoutBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // mapBindings walks root once and returns a 15-element array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UpsaleLandingLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per include, and it matches the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4, (UiKitSimpleControlButton) bindings[4],
                (CoordinatorLayout) bindings[0],
                (UiKitButton) bindings[2],
                (RelativeLayout) bindings[14],
                (UiKitTextView) bindings[3], (LinearLayout) bindings[1],
                (UpsaleCurrentSubscriptionLayoutBinding) bindings[5],
                (UpsaleDescriptionLayoutBinding) bindings[7],
                (UpsaleIconsLayoutBinding) bindings[8],
                (ImageView) bindings[11], (Space) bindings[12],
                (Space) bindings[10],
                (NestedScrollView) bindings[9], (Space) bindings[13],
                (UpsaleTitleLayoutBinding) bindings[6]);
        // Clears the lookup tags that mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.upsaleButton.setTag(null);
        this.upsaleButtonDescription.setTag(null);
        this.upsaleContentContainer.setTag(null);
        // Makes each include a contained binding, so rebind requests from an include go through
        // this root binding.
        setContainedBinding(this.upsaleCurrentSubscriptionInclude);
        setContainedBinding(this.upsaleDescriptionInclude);
        setContainedBinding(this.upsaleIconsInclude);
        setContainedBinding(this.upsaleTitleInclude);
        setRootTag(root);
        // Forces a first full pass, which also applies the status bar padding.
        invalidateAll();
    }


    /**
     * Stores the state and sets 0x10, so the next pass rewrites the button texts and hands the
     * state to all four includes. A null state clears those texts.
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
     * Assigns 0x20 instead of OR-ing it in, which drops any include bits. It then invalidates each
     * include so they also rebind fully.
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
     * Ids 0 to 3 are the title, description, current subscription and icons includes, in that
     * order. Any other id returns false.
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
     * Only a whole-object change (BR._all) is recorded, as bit 0x4, and any specific property id
     * returns false. The other three handlers work the same way with bits 0x2, 0x8 and 0x1.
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
        synchronized (this) {
            // Takes a copy and clears the flags under the lock, so a setState that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String stateButtonCaption;
        final String stateButtonDescription;
        final UpsaleLandingState state = mState;
        // 0x30 joins the state bit (0x10) and the full-invalidation bit (0x20), so include bits
        // alone cause no writes here. For example, after only setState, 0x10 & 0x30 = 0x10, so the
        // texts are written but the padding is not.
        final long dirtyFlagsAndPredicate_0 = dirtyFlags & 0x30L;
        // With a null state, the caption and description are set to null, so both texts are
        // cleared rather than kept.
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

        if (dirtyFlagsAndPredicate_0 != 0L) {
            this.upsaleButton.setTitle(stateButtonCaption);
            TextViewBindingAdapter
                    .setText(this.upsaleButtonDescription, stateButtonDescription);
            // Passing the state on before the executeBindingsOn calls below lets each include bind
            // it within this same pass.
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
     * Returns true only for BR.state, and other ids leave mState unchanged. A value that is not an
     * UpsaleLandingState fails the cast.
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
