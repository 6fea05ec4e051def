/*
 * Binds a RateContentState onto a rating popup made of ten star images, each with its own title,
 * plus a details title, a recycler of DetailRateItemState rows and a close button. setState, or
 * setVariable with BR.state, stores the state, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings later takes a snapshot of the flags, clears
 * them, derives drawables, visibilities and a color from the state, and pushes them to the views.
 * mDirtyFlags is shared between these paths and guarded by synchronized(this). The constructor
 * must finish wiring the views before its closing invalidateAll, so the first pass has every view
 * to work on.
 */
package ru.valvonex.screenratecontentpopup.databinding;

import ru.valvonex.screenratecontentpopup.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.models.screen.state.RateContentState;
import ru.valvonex.screenratecontentpopup.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Concrete binding whose view fields are declared in RateContentPopupScreenLayoutBinding and
 * filled by the private constructor; it observes no fields, so only setState and invalidateAll
 * trigger rebinding.
 */
public class RateContentPopupScreenLayoutBindingImpl extends RateContentPopupScreenLayoutBinding  {

    /**
     * Maps the three layout ids that carry no binding expression to their fixed slots 24, 25 and
     * 26 in the array built by mapBindings, so those views can still be looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button_scroll, 24);
        sViewsWithIds.put(R.id.popup_layout_root, 25);
        sViewsWithIds.put(R.id.rate_content_popup_spacer, 26);
    }

    /**
     * Pending-rebind bits: 0x1 means the state changed and 0x2 means a full invalidation. The
     * start value of -1 has every bit set, so hasPendingBindings reports true until the
     * constructor's invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects the 27 views under root into one array, slots 0–26, and hands it to the private
     * constructor.
     */
    public RateContentPopupScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * Each cast must match both the slot index that mapBindings filled and the order of the
     * superclass constructor's parameters. A mismatch makes the cast throw ClassCastException or
     * assigns a view to the wrong field.
     */
    private RateContentPopupScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[24]
            , (UiKitSimpleControlButton) bindings[23]
            , (UiKitRecyclerView) bindings[22]
            , (UiKitTextView) bindings[21]
            , (RelativeLayout) bindings[0]
            , (UiKitButton) bindings[25]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[19]
            , (UiKitTextView) bindings[20]
            , (UiKitTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (UiKitTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (UiKitTextView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (UiKitTextView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (UiKitTextView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (UiKitTextView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (UiKitTextView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (UiKitTextView) bindings[16]
            , (AppCompatImageView) bindings[17]
            , (UiKitTextView) bindings[18]
            , (RelativeLayout) bindings[26]
            );
        // Clears the tags that were set on the bound views, now that mapBindings has already
        // located them and they are held in fields.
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
        // Tags root with this binding, then forces a first full pass so insets, stars and
        // visibility are applied before any state arrives.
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
    public final void setState(RateContentState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step, so a setState arriving
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RateContentState state = mState;
        // Nonzero when the state changed (0x1) or everything was invalidated (0x2); this mask
        // decides whether the block below runs.
        long stateDirty = dirtyFlags & 0x3L;
        DetailRateItemState[] detailRateItems = null;
        Drawable star3Drawable;
        Drawable star1Drawable;
        int star5TitleVisibility;
        int star9TitleVisibility;
        int star8TitleVisibility;
        int star6TitleVisibility;
        Drawable star9Drawable;
        int star7TitleVisibility;
        Drawable star2Drawable;
        int star10TitleVisibility;
        int star2TitleVisibility;
        int detailsTitleColor;
        Drawable star10Drawable;
        Drawable star8Drawable;
        int star1TitleVisibility;
        Drawable star6Drawable;
        int popupVisibility;
        Drawable star7Drawable;
        Drawable star5Drawable;
        int star4TitleVisibility;
        Drawable star4Drawable;
        int star3TitleVisibility;
        if (stateDirty != 0) {
            int rate;
            boolean isOverestimationEnabled;
            // With no state, the items stay null, rate falls back to 0 and overestimation to
            // false. Every star then gets the empty drawable, every title is GONE and the popup is
            // hidden.
            if (state != null) {
                detailRateItems = state.detailRateItems;
                rate = state.rate;
                isOverestimationEnabled = state.isOverestimationEnabled;
            } else {
                rate = 0;
                isOverestimationEnabled = false;
            }
            if (stateDirty != 0) {
                dirtyFlags |= isOverestimationEnabled ? 128L : 64L;
            }
            boolean hasState = state != null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasState ? 536870912L : 268435456L;
            }
            // a star is filled when rate reaches it, a star title is shown only for the exact rate
            boolean rateIs6 = rate == 6;
            boolean rateAtLeast4 = rate >= 4;
            boolean rateIs3 = rate == 3;
            boolean rateAtLeast7 = rate >= 7;
            boolean rateIs9 = rate == 9;
            boolean rateIs8 = rate == 8;
            boolean rateAtLeast2 = rate >= 2;
            boolean rateAtLeast5 = rate >= 5;
            boolean rateIs5 = rate == 5;
            boolean rateAtLeast8 = rate >= 8;
            boolean rateAtLeast10 = rate >= 10;
            boolean rateIs10 = rate == 10;
            boolean rateAtLeast3 = rate >= 3;
            boolean rateIs2 = rate == 2;
            boolean rateAtLeast6 = rate >= 6;
            boolean rateAtLeast9 = rate >= 9;
            boolean rateIs1 = rate == 1;
            boolean rateIs7 = rate == 7;
            boolean rateAtLeast1 = rate >= 1;
            boolean rateIs4 = rate == 4;
            // The details title color depends only on isOverestimationEnabled, which picks one of
            // two color resources.
            detailsTitleColor = ViewDataBinding.getColorFromResource(detailsTitle,
                    isOverestimationEnabled ? 2131100121 : 2131100149);
            // A null state hides the popup entirely with GONE, so it takes up no layout space; any
            // non-null state shows it, even one with rate 0.
            popupVisibility = hasState ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs6 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast4 ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs3 ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast7 ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs9 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs8 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast2 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast5 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs5 ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast8 ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast10 ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs10 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast3 ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs2 ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast6 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast9 ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs1 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs7 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateAtLeast1 ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rateIs4 ? 134217728L : 67108864L;
            }
            // Example: rate 4 gives stars 1–4 the filled star drawable and stars 5–10 the
            // empty star drawable, with only star4Title visible. A rate of 0 or below fills
            // nothing, and a rate above 10 fills all ten stars but shows no title.
            star6TitleVisibility = rateIs6 ? View.VISIBLE : View.GONE;
            star4Drawable = AppCompatResources.getDrawable(star4.getContext(), rateAtLeast4 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star3TitleVisibility = rateIs3 ? View.VISIBLE : View.GONE;
            star7Drawable = AppCompatResources.getDrawable(star7.getContext(), rateAtLeast7 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star9TitleVisibility = rateIs9 ? View.VISIBLE : View.GONE;
            star8TitleVisibility = rateIs8 ? View.VISIBLE : View.GONE;
            star2Drawable = AppCompatResources.getDrawable(star2.getContext(), rateAtLeast2 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star5Drawable = AppCompatResources.getDrawable(star5.getContext(), rateAtLeast5 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star5TitleVisibility = rateIs5 ? View.VISIBLE : View.GONE;
            star8Drawable = AppCompatResources.getDrawable(star8.getContext(), rateAtLeast8 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star10Drawable = AppCompatResources.getDrawable(star10.getContext(), rateAtLeast10 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star10TitleVisibility = rateIs10 ? View.VISIBLE : View.GONE;
            star3Drawable = AppCompatResources.getDrawable(star3.getContext(), rateAtLeast3 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star2TitleVisibility = rateIs2 ? View.VISIBLE : View.GONE;
            star6Drawable = AppCompatResources.getDrawable(star6.getContext(), rateAtLeast6 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star9Drawable = AppCompatResources.getDrawable(star9.getContext(), rateAtLeast9 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star1TitleVisibility = rateIs1 ? View.VISIBLE : View.GONE;
            star7TitleVisibility = rateIs7 ? View.VISIBLE : View.GONE;
            star1Drawable = AppCompatResources.getDrawable(star1.getContext(), rateAtLeast1 ? R.drawable.rate_content_star_filled : R.drawable.rate_content_star_empty);
            star4TitleVisibility = rateIs4 ? View.VISIBLE : View.GONE;
        } else {
            star1Drawable = null;
            star10Drawable = null;
            star2Drawable = null;
            star3Drawable = null;
            star4Drawable = null;
            star9Drawable = null;
            star8Drawable = null;
            star7Drawable = null;
            star6Drawable = null;
            star5Drawable = null;
            star4TitleVisibility = 0;
            star2TitleVisibility = 0;
            star1TitleVisibility = 0;
            detailsTitleColor = 0;
            star3TitleVisibility = 0;
            popupVisibility = 0;
            star10TitleVisibility = 0;
            star5TitleVisibility = 0;
            star6TitleVisibility = 0;
            star7TitleVisibility = 0;
            star8TitleVisibility = 0;
            star9TitleVisibility = 0;
        }
        // Runs only after invalidateAll, not after setState alone, so the close button's top
        // margin and the popup's top padding for the status bar are set once per full
        // invalidation. This keeps repeated state updates from stacking the inset.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.addStatusBarTopMarginWithExtra(closeButton, 0.0);
            ViewBindings.addStatusBarTopPaddingWithExtra(popup, 0.0F);
        }
        // Pushes every derived value to its view in one go: the detail items go to the recycler,
        // and each star gets its drawable and each title its visibility. For example, rate 7 fills
        // stars 1–7 and shows only star7Title.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.setItems(detailRateRecyclerView, detailRateItems);
            detailsTitle.setTextColor(detailsTitleColor);
            popup.setVisibility(popupVisibility);
            star1.setImageDrawable(star1Drawable);
            star10.setImageDrawable(star10Drawable);
            star10Title.setVisibility(star10TitleVisibility);
            star1Title.setVisibility(star1TitleVisibility);
            star2.setImageDrawable(star2Drawable);
            star2Title.setVisibility(star2TitleVisibility);
            star3.setImageDrawable(star3Drawable);
            star3Title.setVisibility(star3TitleVisibility);
            star4.setImageDrawable(star4Drawable);
            star4Title.setVisibility(star4TitleVisibility);
            star5.setImageDrawable(star5Drawable);
            star5Title.setVisibility(star5TitleVisibility);
            star6.setImageDrawable(star6Drawable);
            star6Title.setVisibility(star6TitleVisibility);
            star7.setImageDrawable(star7Drawable);
            star7Title.setVisibility(star7TitleVisibility);
            star8.setImageDrawable(star8Drawable);
            star8Title.setVisibility(star8TitleVisibility);
            star9.setImageDrawable(star9Drawable);
            star9Title.setVisibility(star9TitleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((RateContentState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
