/*
 * Keeps the modal informer views in step with two nullable state objects. setState and
 * setReferralState store the value, OR a bit into mDirtyFlags (0x2 and 0x1), and request a rebind;
 * invalidateAll sets bit 0x4 to force a full refresh. executeBindings later takes and clears those
 * bits under the object lock and derives each value only when its bits call for it. It then pushes
 * texts and visibilities into the views, grouped by which state they depend on. The title is
 * shared: it comes from state when that is non-null and from referralState otherwise.
 */
package ru.valvonex.screenmodalinformer.databinding;

import ru.valvonex.screenmodalinformer.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenmodalinformer.R;

public class ModalInformerScreenLayoutBindingImpl extends ModalInformerScreenLayoutBinding {

    /**
     * Maps the ids of the three views that have no bound expression to fixed slots 9 to 11 of the
     * bindings array. The remaining slots 0 to 8 hold the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 9);
        sViewsWithIds.put(R.id.arrowdown_container, 10);
        sViewsWithIds.put(R.id.arrowdown, 11);
    }

    /**
     * Fills a 12-slot array, one slot per view the private constructor reads, and delegates to
     * that constructor.
     */
    public ModalInformerScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ModalInformerScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so there are no observable sub-fields to watch. Slot indexes must
        // line up with the base constructor's parameter order; for example, slot 11 is the arrow
        // image and slot 1 is the title.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        // Clears the tag on each bound view once it has been located, including the root
        // CoordinatorLayout in slot 0.
        this.aboutReferral.setTag(null);
        this.aboutSubscription.setTag(null);
        this.buttonTitle.setTag(null);
        this.description.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.referralTerms.setTag(null);
        this.subscribe.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view. invalidateAll then replaces the all-ones initial
        // dirty value with 0x4, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both the 0x5 referral mask and the
                // 0x6 state mask, so every view group is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setReferralState(@Nullable ru.valvonex.models.screen.state.ReferralModalInformerState ReferralState) {
        this.mReferralState = ReferralState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.ModalInformerState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observable fields (local field count
        // 0).
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots and resets mDirtyFlags under the lock. A setter that runs during this pass
        // sets fresh bits and schedules another rebind, so its change is not erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ReferralProgramTermState[] referralStateTerms = null;
        java.lang.String stateButtonText = null;
        int stateButtonTitleVisibility = 0;
        boolean stateIsShowButtonTitle = false;
        boolean stateIsShowButton = false;
        java.lang.String stateButtonTitle = null;
        java.lang.String stateTitle = null;
        java.lang.String referralStateButtonTitle = null;
        java.lang.String titleText = null;
        int stateSubtitleVisibility = 0;
        int referralStateVisibility = 0;
        int stateDescriptionVisibility = 0;
        boolean stateIsSubscriptionNeeded = false;
        ru.valvonex.models.screen.state.ReferralModalInformerState referralState = mReferralState;
        java.lang.String referralStateTitle = null;
        ru.valvonex.models.screen.state.ModalInformerState state = mState;
        int stateSubscriptionVisibility = 0;
        java.lang.String stateDescription = null;
        boolean stateNotNull = false;
        boolean stateDescriptionNotNull = false;
        boolean stateSubtitleNotNull = false;
        int stateButtonVisibility = 0;
        java.lang.String stateSubtitle = null;

        // Bits 0x1 or 0x4 mean the referral views need new values. The referral button and the
        // term list share one visibility: VISIBLE when referralState is set, GONE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

                // read referralState != null
                boolean referralStateNotNull = (referralState) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(referralStateNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read referralState.buttonTitle
                referralStateButtonTitle = (referralState) != null ? referralState.buttonTitle : null;
                // read referralState.terms
                referralStateTerms = (referralState) != null ? referralState.terms : null;
                referralStateVisibility = ((referralStateNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The four state strings are read only when state itself changed or a full refresh is
            // due; a null state leaves them null.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read state.buttonText
                    stateButtonText = (state) != null ? state.buttonText : null;
                    // read state.buttonTitle
                    stateButtonTitle = (state) != null ? state.buttonTitle : null;
                    // read state.subtitle
                    stateSubtitle = (state) != null ? state.subtitle : null;
                    // read state.description
                    stateDescription = (state) != null ? state.description : null;
            }

                // read state != null
                stateNotNull = (state) != (null);
            // For a non-null state, this marks the bits (0x10, 0x100, 0x10000, 0x100000, 0x400000)
            // that gate the reads of isShowButtonTitle, description != null, isShowButton,
            // isSubscriptionNeeded and subtitle != null below.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateNotNull) {
                        dirtyFlags |= 0x510110L;
                }
                else {
                        dirtyFlags |= 0x288088L;
                }
            }
            // Chooses the title source to read: 0x1000 reads state.title and 0x800 reads
            // referralState.title, so only the one used for titleText is fetched. For example,
            // after setReferralState alone with a non-null state, the mask passes, 0x1000 is set,
            // and the title is re-read from state.
            if((dirtyFlags & 0x7L) != 0) {
                if(stateNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x10000L) != 0) {
                // read state.isShowButton
                stateIsShowButton = (state) != null ? state.isShowButton : false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read state.title
                stateTitle = (state) != null ? state.title : null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read referralState.title
                referralStateTitle = (referralState) != null ? referralState.title : null;
        }
        // stateSubtitle is filled in only when the 0x6 mask passed, which is also the only case in
        // which 0x400000 can be set. The same holds for stateDescription and 0x100 below.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read state.subtitle != null
                stateSubtitleNotNull = (stateSubtitle) != (null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read state.description != null
                stateDescriptionNotNull = (stateDescription) != (null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read state.isShowButtonTitle
                stateIsShowButtonTitle = (state) != null ? state.isShowButtonTitle : false;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // read state.isSubscriptionNeeded
                stateIsSubscriptionNeeded = (state) != null ? state.isSubscriptionNeeded : false;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null state yields false for every flag here, so each of the views these flags
                // control ends up GONE.
                stateIsShowButtonTitle = (stateNotNull) ? (stateIsShowButtonTitle) : (false);
                stateDescriptionNotNull = (stateNotNull) ? (stateDescriptionNotNull) : (false);
                stateIsShowButton = (stateNotNull) ? (stateIsShowButton) : (false);
                stateIsSubscriptionNeeded = (stateNotNull) ? (stateIsSubscriptionNeeded) : (false);
                stateSubtitleNotNull = (stateNotNull) ? (stateSubtitleNotNull) : (false);
            if((dirtyFlags & 0x6L) != 0) {
                if(stateIsShowButtonTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateDescriptionNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateIsShowButton) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateIsSubscriptionNeeded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateSubtitleNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read state.isShowButtonTitle ? View.VISIBLE : View.GONE
                stateButtonTitleVisibility = ((stateIsShowButtonTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (state.description != null) ? View.VISIBLE : View.GONE
                stateDescriptionVisibility = ((stateDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.isSubscriptionNeeded ? View.VISIBLE : View.GONE
                stateSubscriptionVisibility = ((stateIsSubscriptionNeeded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.isShowButton ? View.VISIBLE : View.GONE
                stateButtonVisibility = ((stateIsShowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (state.subtitle != null) ? View.VISIBLE : View.GONE
                stateSubtitleVisibility = ((stateSubtitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with state null and a titled referralState, titleText is the referral title;
        // with both null, the title text is null.
        if((dirtyFlags & 0x7L) != 0) {

                    // read state != null ? state.title : referralState.title
                    titleText = (stateNotNull) ? (stateTitle) : (referralStateTitle);
        }
        // Applied only when the referral bits are set, so a setState call leaves the referral
        // button and the term list untouched. RecyclerBindings.setItems receives null terms when
        // referralState is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.aboutReferral.setVisibility(referralStateVisibility);
            this.aboutReferral.setTitle(referralStateButtonTitle);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.referralTerms, referralStateTerms);
            this.referralTerms.setVisibility(referralStateVisibility);
        }
        // Runs on bit 0x2 or 0x4. Each view's text and its visibility are set in the same pass
        // from the same state object, so they cannot come from different states.
        if ((dirtyFlags & 0x6L) != 0) {

            this.aboutSubscription.setVisibility(stateSubscriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTitle, stateButtonTitle);
            this.buttonTitle.setVisibility(stateButtonTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateDescription);
            this.description.setVisibility(stateDescriptionVisibility);
            this.subscribe.setVisibility(stateButtonVisibility);
            this.subscribe.setTitle(stateButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stateSubtitle);
            this.subtitle.setVisibility(stateSubtitleVisibility);
        }
        // The title depends on both variables, so it is rewritten after a change to either one.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4 before the
     * first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.referralState == variableId) {
            setReferralState((ru.valvonex.models.screen.state.ReferralModalInformerState) variable);
        }
        else if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ModalInformerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
