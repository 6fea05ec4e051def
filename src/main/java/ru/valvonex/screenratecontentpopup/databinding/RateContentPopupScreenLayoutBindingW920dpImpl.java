/*
 * Binds a RateContentState to a rating popup layout with ten star images, ten star titles, a
 * details title, a close button and a recycler of detail items. A new state comes in through
 * setState or setVariable, which set dirty bit 0x1 and request a rebind. invalidateAll sets bit
 * 0x2 for a full rebind. executeBindings takes and clears the dirty flags under the object's lock,
 * then works out each star's image and each title's visibility from state.rate and the title color
 * from isOverestimationEnabled, and pushes them to the views. mDirtyFlags is guarded by
 * synchronized(this), while mState is written outside that lock.
 */
package ru.valvonex.screenratecontentpopup.databinding;

import ru.valvonex.screenratecontentpopup.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.models.screen.state.RateContentState;
import ru.valvonex.screenratecontentpopup.R;

public class RateContentPopupScreenLayoutBindingW920dpImpl extends RateContentPopupScreenLayoutBinding {

    /**
     * Maps views that have ids but no bound expressions to slots 24, 25 and 26 of the bindings
     * array, after the 24 bound views in slots 0 to 23; the private constructor reads those three
     * slots as the background frame, the marks button and the rate_popup layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 24);
        sViewsWithIds.put(R.id.marks, 25);
        sViewsWithIds.put(R.id.rate_popup, 26);
    }
    // dirty flag bits: 0x1L state changed, 0x2L full rebind
    public long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 27 so that slots 0 to 26 from the tagged views and from
     * sViewsWithIds all fit, then hands the filled array to the private constructor.
     */
    public RateContentPopupScreenLayoutBindingW920dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked, and casts each
     * array slot to the view type the base binding expects; a slot holding a different view type
     * would fail with ClassCastException here.
     */
    private RateContentPopupScreenLayoutBindingW920dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[23]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[22]
            , (ru.valvonex.uikit.UiKitTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[20]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            );
        // Clears the tags that the layout placed on bound views now that mapBindings has located
        // them, so the views do not keep the binding markers.
        this.closeButton.setTag(null);
        this.detailRateRecyclerView.setTag(null);
        this.detailsTitle.setTag(null);
        this.popup.setTag(null);
        this.star1.setTag(null);
        this.star10.setTag(null);
        this.star10Title.setTag(null);
        this.star1Title.setTag(null);
        this.star2.setTag(null);
        this.star2Title.setTag(null);
        this.star3.setTag(null);
        this.star3Title.setTag(null);
        this.star4.setTag(null);
        this.star4Title.setTag(null);
        this.star5.setTag(null);
        this.star5Title.setTag(null);
        this.star6.setTag(null);
        this.star6Title.setTag(null);
        this.star7.setTag(null);
        this.star7Title.setTag(null);
        this.star8.setTag(null);
        this.star8Title.setTag(null);
        this.star9.setTag(null);
        this.star9Title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first executeBindings, so status bar spacing
        // and all state-driven values are applied even if setState is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 still passes
                // the 0x3 mask in executeBindings, so state-driven values are recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, for example between construction and the
     * first executeBindings, or after setState until the next rebind runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new state before setting bit 0x1, so the rebind that follows reads it; passing
     * null is allowed and leads to a rate of 0 with no detail items.
     */
    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.RateContentState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks about this variable before scheduling the
        // rebind.
        notifyPropertyChanged(62);
        requestRebind();
    }

    /**
     * Always returns false because this binding registers no observed fields, so only setState and
     * invalidateAll lead to rebinding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setState arriving during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mState once into a local, so every derived value in this pass comes from the same
        // state object.
        RateContentState state = mState;
        DetailRateItemState[] stateDetailRateItems = null;
        int detailsTitleTextColor = 0;
        Drawable star1Drawable = null;
        Drawable star2Drawable = null;
        Drawable star3Drawable = null;
        Drawable star4Drawable = null;
        Drawable star5Drawable = null;
        Drawable star6Drawable = null;
        Drawable star7Drawable = null;
        Drawable star8Drawable = null;
        Drawable star9Drawable = null;
        Drawable star10Drawable = null;
        int star1TitleVisibility = 0;
        int star2TitleVisibility = 0;
        int star3TitleVisibility = 0;
        int star4TitleVisibility = 0;
        int star5TitleVisibility = 0;
        int star6TitleVisibility = 0;
        int star7TitleVisibility = 0;
        int star8TitleVisibility = 0;
        int star9TitleVisibility = 0;
        int star10TitleVisibility = 0;

        // Either bit (state changed or full rebind) means the star images, title visibility, title
        // color and recycler items must be recomputed.
        if ((dirtyFlags & 0x3L) != 0L) {
            int stateRate = 0;
            boolean stateIsOverestimationEnabled = false;
            // state != null
            if (state != null) {
                // read state.detailRateItems
                stateDetailRateItems = state.detailRateItems;
                // When state is null these keep their defaults: rate 0, overestimation false and
                // items null, so every star shows the empty image and every title is hidden.
                stateRate = state.rate;
                stateIsOverestimationEnabled = state.isOverestimationEnabled;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Records which branch was taken as a bit pair in the local copy of the flags
                // only; mDirtyFlags was already cleared above and is not touched.
                dirtyFlags |= stateIsOverestimationEnabled ? 0x80L : 0x40L;
            }
            // The "is" checks drive title visibility and the "at least" checks drive star images.
            // For rate 3, stars 1 to 3 are filled, stars 4 to 10 are empty, and only the star 3
            // title is visible. For rate 11 all ten stars are filled and no title shows, since no
            // "is" check matches.
            boolean rateIs6 = stateRate == 6;
            boolean rateAtLeast4 = stateRate >= 4;
            boolean rateIs3 = stateRate == 3;
            boolean rateAtLeast7 = stateRate >= 7;
            boolean rateIs9 = stateRate == 9;
            boolean rateIs8 = stateRate == 8;
            boolean rateAtLeast2 = stateRate >= 2;
            boolean rateAtLeast5 = stateRate >= 5;
            boolean rateIs5 = stateRate == 5;
            boolean rateAtLeast8 = stateRate >= 8;
            boolean rateAtLeast10 = stateRate >= 10;
            boolean rateIs10 = stateRate == 10;
            boolean rateAtLeast3 = stateRate >= 3;
            boolean rateIs2 = stateRate == 2;
            boolean rateAtLeast6 = stateRate >= 6;
            boolean rateAtLeast9 = stateRate >= 9;
            boolean rateIs1 = stateRate == 1;
            boolean rateIs7 = stateRate == 7;
            boolean rateAtLeast1 = stateRate >= 1;
            boolean rateIs4 = stateRate == 4;

            // Chooses between two color resources by the overestimation flag and resolves the
            // chosen one through the details title view.
            detailsTitleTextColor = ViewDataBinding.getColorFromResource(this.detailsTitle,
                    stateIsOverestimationEnabled ? 2131100121 : 2131100149);

            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs6 ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast4 ? 0x80000000000L : 0x40000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs3 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast7 ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs9 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs8 ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast2 ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast5 ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs5 ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast8 ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast10 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs10 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast3 ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs2 ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast6 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast9 ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs1 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs7 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateAtLeast1 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= rateIs4 ? 0x8000000L : 0x4000000L;
            }

            // stars up to the rate get the first image, the rest the second;
            // only the title of the star matching the rate is shown
            star6TitleVisibility = rateIs6 ? View.VISIBLE : View.GONE;
            // Each drawable is loaded through the star's own context, so theme-aware resources
            // resolve for that view.
            star4Drawable = AppCompatResources.getDrawable(this.star4.getContext(), rateAtLeast4 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star3TitleVisibility = rateIs3 ? View.VISIBLE : View.GONE;
            star7Drawable = AppCompatResources.getDrawable(this.star7.getContext(), rateAtLeast7 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star9TitleVisibility = rateIs9 ? View.VISIBLE : View.GONE;
            star8TitleVisibility = rateIs8 ? View.VISIBLE : View.GONE;
            star2Drawable = AppCompatResources.getDrawable(this.star2.getContext(), rateAtLeast2 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star5Drawable = AppCompatResources.getDrawable(this.star5.getContext(), rateAtLeast5 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star5TitleVisibility = rateIs5 ? View.VISIBLE : View.GONE;
            star8Drawable = AppCompatResources.getDrawable(this.star8.getContext(), rateAtLeast8 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            // The tenth star is filled only when the rate is 10 or more; a rate of 0 or below
            // leaves this and all other stars empty.
            star10Drawable = AppCompatResources.getDrawable(this.star10.getContext(), rateAtLeast10 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star10TitleVisibility = rateIs10 ? View.VISIBLE : View.GONE;
            star3Drawable = AppCompatResources.getDrawable(this.star3.getContext(), rateAtLeast3 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star2TitleVisibility = rateIs2 ? View.VISIBLE : View.GONE;
            star6Drawable = AppCompatResources.getDrawable(this.star6.getContext(), rateAtLeast6 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star9Drawable = AppCompatResources.getDrawable(this.star9.getContext(), rateAtLeast9 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            // At most one of the ten titles is visible, because the "is" checks compare against
            // distinct values from 1 to 10.
            star1TitleVisibility = rateIs1 ? View.VISIBLE : View.GONE;
            star7TitleVisibility = rateIs7 ? View.VISIBLE : View.GONE;
            star1Drawable = AppCompatResources.getDrawable(this.star1.getContext(), rateAtLeast1 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star4TitleVisibility = rateIs4 ? View.VISIBLE : View.GONE;
        }

        // Applied only on a full rebind, that is after construction or invalidateAll, so a plain
        // setState does not add the status bar margin and padding again.
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewBindings.addStatusBarTopMarginWithExtra(this.closeButton, 0.0);
            ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0.0F);
        }
        // Pushes every value computed above to its view in a single pass, including the defaults
        // produced by a null state.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Hands the state's detail items, or null when there is no state, to the shared
            // recycler binding helper.
            RecyclerBindings.setItems(this.detailRateRecyclerView, stateDetailRateItems);
            this.detailsTitle.setTextColor(detailsTitleTextColor);
            this.star1.setImageDrawable(star1Drawable);
            this.star10.setImageDrawable(star10Drawable);
            this.star10Title.setVisibility(star10TitleVisibility);
            this.star1Title.setVisibility(star1TitleVisibility);
            this.star2.setImageDrawable(star2Drawable);
            this.star2Title.setVisibility(star2TitleVisibility);
            this.star3.setImageDrawable(star3Drawable);
            this.star3Title.setVisibility(star3TitleVisibility);
            this.star4.setImageDrawable(star4Drawable);
            this.star4Title.setVisibility(star4TitleVisibility);
            this.star5.setImageDrawable(star5Drawable);
            this.star5Title.setVisibility(star5TitleVisibility);
            this.star6.setImageDrawable(star6Drawable);
            this.star6Title.setVisibility(star6TitleVisibility);
            this.star7.setImageDrawable(star7Drawable);
            this.star7Title.setVisibility(star7TitleVisibility);
            this.star8.setImageDrawable(star8Drawable);
            this.star8Title.setVisibility(star8TitleVisibility);
            this.star9.setImageDrawable(star9Drawable);
            this.star9Title.setVisibility(star9TitleVisibility);
        }
    }

    /**
     * Accepts only the variable id BR.state and returns true for it; any other id leaves the state
     * untouched and returns false. A value that is not a RateContentState fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.RateContentState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
