/*
 * Binds a ListLandingState to the list landing views: texts, button title, advantage items, and
 * whether the accent button, warning row, button info, links block and both links are shown.
 * setState stores the state, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the lock, reads each state field once and
 * writes the views. The toolbar's status bar margin is applied only under bit 0x2. No observable
 * fields are registered, so only setState or invalidateAll start a rebind.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState;
import ru.valvonex.models.screen.state.landing.ListLandingState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.StringUtils;

public class ListLandingLayoutBindingImpl extends ListLandingLayoutBinding  {

    /**
     * Maps the ids of views found by id rather than by binding tag to indices 11 to 17, after the
     * tagged views at 0 to 10, so mapBindings can place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.bg_image, 11);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.gradient_view, 12);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.close_button, 13);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.subscription_bundle_benefit, 14);
        sViewsWithIds.put(R.id.grid_layout_3, 15);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.warning_icon, 16);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.warning_text, 17);
    }
    // views
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final UiKitTextView mboundView7;
    @NonNull
    public final LinearLayout mboundView8;

    public ListLandingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 18 slots, indices 0 to 17; no includes are passed, only the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ListLandingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields. Each argument's index follows the same numbering as
        // sViewsWithIds: for example, 0 is the popup root and 15 the grid layout.
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[5]
            , (UiKitLink) bindings[10]
            , (UiKitRecyclerView) bindings[4]
            , (ImageView) bindings[11]
            , (UiKitSimpleControlButton) bindings[13]
            , (UiKitGridLayout) bindings[15]
            , (View) bindings[12]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (UiKitLink) bindings[9]
            , (UiKitSubscriptionBundleTeaser) bindings[14]
            , (ImageView) bindings[16]
            , (UiKitTextView) bindings[17]
            );
        // Bound views have their mapping tags cleared; views found through sViewsWithIds keep
        // theirs.
        this.accentButton.setTag(null);
        this.activateCertificate.setTag(null);
        this.advantages.setTag(null);
        this.landingMainSubtitle.setTag(null);
        this.landingMainTitle.setTag(null);
        this.listToolbar.setTag(null);
        // The views at indices 6, 7 and 8 are bound but have no field in the parent class: 6 takes
        // the warning visibility, 7 the button info text and 8 the links block visibility.
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UiKitTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.popup.setTag(null);
        this.signIn.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds the state and also applies the toolbar margin.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: executeBindings tests 0x1 and 0x2 together, so
                // 0x2 covers everything 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no children or observed fields, so pending work means only a nonzero flag
        // word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ListLandingState State) {
        // The state is stored without the lock; bit 0x1 then makes the next pass read it, and the
        // rebind is scheduled rather than run here.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so every change report is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so bits set during the pass cause another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateButtonTitle = null;
        boolean hasButtonTitle = false;
        String stateCertLinkTitle = null;
        ListLandingState state = mState;
        boolean stateShowCertLink = false;
        String stateButtonInfo = null;
        String stateAuthLinkTitle = null;
        boolean stateShowAuthLink = false;
        boolean stateShowLinksBlock = false;
        boolean hasButtonInfo = false;
        String stateTitle = null;
        String stateSubtitle = null;
        boolean hasWarning = false;
        ListLandingAdvantageState[] stateAdvantages = null;
        int accentButtonVisibility = 0;
        int warningVisibility = 0;
        int buttonInfoVisibility = 0;
        int linksBlockVisibility = 0;
        int signInVisibility = 0;
        int activateCertificateVisibility = 0;
        // Runs for a new state (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state all booleans stay false and all texts and advantages stay
                // null. Every optional view below then becomes GONE and each text is set to null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read StringUtils.nonBlank(state.buttonTitle)
                    hasButtonTitle = StringUtils.nonBlank(state.buttonTitle);
                    // read state.warningState != null
                    hasWarning = (state.warningState != null);
                    // read state.certLinkTitle
                    stateCertLinkTitle = state.certLinkTitle;
                    // read state.authLinkTitle
                    stateAuthLinkTitle = state.authLinkTitle;
                    // read StringUtils.nonBlank(state.buttonInfo)
                    hasButtonInfo = StringUtils.nonBlank(state.buttonInfo);
                    // read state.buttonTitle
                    stateButtonTitle = state.buttonTitle;
                    // read state.buttonInfo
                    stateButtonInfo = state.buttonInfo;
                    // read state.showCertLink
                    stateShowCertLink = state.showCertLink;
                    // read state.advantages
                    stateAdvantages = state.advantages;
                    // read state.showLinksBlock
                    stateShowLinksBlock = state.showLinksBlock;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.showAuthLink
                    stateShowAuthLink = state.showAuthLink;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasButtonTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasWarning) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasButtonInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowCertLink) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowLinksBlock) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowAuthLink) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: a non-null warningState with showLinksBlock false makes the warning
                // container VISIBLE and the links block GONE. The warning's contents are not read
                // here. hasButtonTitle and hasButtonInfo follow StringUtils.nonBlank, not a null
                // check.
                warningVisibility = ((hasWarning) ? (View.VISIBLE) : (View.GONE));
                buttonInfoVisibility = ((hasButtonInfo) ? (View.VISIBLE) : (View.GONE));
                linksBlockVisibility = ((stateShowLinksBlock) ? (View.VISIBLE) : (View.GONE));
                accentButtonVisibility = ((hasButtonTitle) ? (View.VISIBLE) : (View.GONE));
                signInVisibility = ((stateShowAuthLink) ? (View.VISIBLE) : (View.GONE));
                activateCertificateVisibility = ((stateShowCertLink) ? (View.VISIBLE) : (View.GONE));
        }
        // The accent button's title and both link texts are set even when those views are GONE, so
        // hidden views still hold the latest state's texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accentButton.setVisibility(accentButtonVisibility);
            this.accentButton.setTitle(stateButtonTitle);
            this.activateCertificate.setText(stateCertLinkTitle);
            this.activateCertificate.setVisibility(activateCertificateVisibility);
            // The advantages array is passed to RecyclerBindings.setItems as is, including null.
            RecyclerBindings.setItems(this.advantages, stateAdvantages);
            TextViewBindingAdapter.setText(this.landingMainSubtitle, stateSubtitle);
            TextViewBindingAdapter.setText(this.landingMainTitle, stateTitle);
            this.mboundView6.setVisibility(warningVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, stateButtonInfo);
            this.mboundView7.setVisibility(buttonInfoVisibility);
            this.mboundView8.setVisibility(linksBlockVisibility);
            this.signIn.setText(stateAuthLinkTitle);
            this.signIn.setVisibility(signInVisibility);
        }
        // Only a full invalidation reapplies the status bar top margin (extra 0.0). A plain
        // setState sets only 0x1 and leaves the toolbar margin alone.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.addStatusBarTopMarginWithExtra(this.listToolbar, 0.0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.state and casts the value to ListLandingState; any other id returns
        // false without changes.
        if (BR.state == variableId) {
            setState((ListLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
