/*
 * Pushes the fields of a TabularLandingState onto the views of the tabular landing screen and
 * keeps them in step as that state changes. The constructor locates 19 views, keeps five that have
 * no field in the superclass, and schedules a first full bind. setState and invalidateAll only
 * record the change in mDirtyFlags and ask for a rebind: bit 0x1 marks a new state and bit 0x2 a
 * full refresh. executeBindings later takes and clears that mask, derives text and visibility
 * values from the state, and then writes them to the views. mDirtyFlags is only changed inside
 * synchronized(this), except for its initial value.
 */
package ru.valvonex.screentabularlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screentabularlanding.BR;
import ru.valvonex.screentabularlanding.R;

public class TabularLandingScreenLayoutBindingImpl extends TabularLandingScreenLayoutBinding  {

    /**
     * Lists the views found by resource id rather than by binding tag, placing them in bindings
     * slots 14 to 18. They are only handed to the superclass constructor, and executeBindings
     * never writes to them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 14);
        sViewsWithIds.put(R.id.subscription_bundle_benefit, 15);
        sViewsWithIds.put(R.id.footer, 16);
        sViewsWithIds.put(R.id.warning_icon, 17);
        sViewsWithIds.put(R.id.warning_text, 18);
    }
    /**
     * These five bound views have no id. The constructor fills them from bindings slots 11, 10, 4,
     * 6 and 9, and executeBindings sets their text or visibility directly.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView10;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x2, so the
     * first executeBindings still does a full bind, including the toolbar margin.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root into a 19-slot array. Slots not listed in
     * sViewsWithIds come from the views' layout tags. The private constructor then unpacks that
     * array.
     */
    public TabularLandingScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass is the count of observed local fields, which matches
     * onFieldChange always returning false. The order of the casts fixes which view lands in which
     * superclass field, so each index must match the slot mapBindings assigned to that view.
     */
    private TabularLandingScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (ru.valvonex.uikit.UiKitLink) bindings[13]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[14]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[16]
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitLink) bindings[12]
            , (ru.valvonex.uikit.UiKitSubscriptionBundleTeaser) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            );
        // Clears the tag each bound view carried from the layout, now that the view is held in a
        // field.
        this.accentButton.setTag(null);
        this.activateCertificate.setTag(null);
        this.advantages.setTag(null);
        this.bgImage.setTag(null);
        this.gradientView.setTag(null);
        this.mainSubtitle.setTag(null);
        this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.popup.setTag(null);
        this.signIn.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, once every field above is assigned. It marks bit 0x2, so the first pass
        // applies both the state-driven values and the one-time toolbar margin.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 is dropped. The state is still
     * rebound, because every state-driven write in executeBindings is gated on the mask 0x3, which
     * includes 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still set, for example between setState and the next
     * executeBindings.
     */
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
     * Only BR.state is accepted; any other id returns false and changes nothing. A non-null value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.TabularLandingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mState is assigned before the lock is taken. The 0x1 bit makes the next executeBindings
     * rewrite every state-driven view. Null is allowed and hides most of those views, as traced in
     * executeBindings.
     */
    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.TabularLandingState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the superclass was given a count of 0, so no
     * field change ever marks a dirty bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setState arriving mid-pass sets fresh
     * bits and schedules another pass instead of being wiped. Each local below starts at its
     * null-state default: strings null, flags false, ints 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each visibility int ends up 0 for View.VISIBLE or 8 for View.GONE.
        int stateAccentButtonVisibilityAPI21 = 0;
        boolean showAdvantagesHeader = false;
        java.lang.String stateActivateCertificateText = null;
        java.lang.String stateAlreadyHasSubscriptionText = null;
        boolean boolean_show_advantage_headers = false;
        boolean stateCanShowAlreadyShowSubscriptionText = false;
        ru.valvonex.models.screen.state.TabularLandingState state = mState;
        java.lang.String stateMainSubtitle = null;
        java.lang.String stateTitle = null;
        java.lang.String state_tmp$alreadyHasSubscriptionText = null;
        java.lang.String stateButtonDescription = null;
        java.lang.String stateButtonText = null;
        boolean stateHasWarningState = false;
        boolean stateHasButtonDescription = false;
        boolean stateShowLinksBlock = false;
        boolean stateShowActivateCertificateLink = false;
        boolean stateShowSignInLink = false;
        ru.valvonex.models.screen.state.TabularLandingAdvantageState[] stateAdvantages = null;
        int stateLinksBlockVisibilityAPI9 = 0;
        int stateBackgroundVisibilityAPI21 = 0;
        int stateSignInLinkVisibilityAPI11 = 0;
        boolean stateIsTabularLanding = false;
        boolean stateIsTabularLandingShowAdvantagesHeader = false;
        int stateButtonDescriptionVisibilityAPI8 = 0;
        int stateAdvantagesVisibilityAPI6 = 0;
        int stateWarningVisibilityAPI14 = 0;
        int stateActivateCertificateVisibilityAPI7 = 0;

        // This block covers any state-driven pass, whether it came from setState (0x1) or
        // invalidateAll (0x2). With state null every field read below is skipped, so all flags
        // stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.buttonDescription
                    stateButtonDescription = state.buttonDescription;
                    // read state.buttonText
                    stateButtonText = state.buttonText;
                    // read state.canShowAlreadyShowSubscriptionText
                    stateCanShowAlreadyShowSubscriptionText = state.canShowAlreadyShowSubscriptionText;
                    // read state.showActivateCertificateLink
                    stateShowActivateCertificateLink = state.showActivateCertificateLink;
                    // read state.isTabularLanding
                    stateIsTabularLanding = state.isTabularLanding;
                    // read state.subtitle
                    stateMainSubtitle = state.subtitle;
                    // read state.title
                    stateTitle = state.title;
                    // read state.hasWarningState()
                    stateHasWarningState = state.hasWarningState();
                    // read state.showSignInLink
                    stateShowSignInLink = state.showSignInLink;
                    // read state.hasButtonDescription()
                    stateHasButtonDescription = state.hasButtonDescription();
                    // read state.activateCertificateText
                    stateActivateCertificateText = state.activateCertificateText;
                    // read state.advantages
                    stateAdvantages = state.advantages;
                    // read state.showLinksBlock
                    stateShowLinksBlock = state.showLinksBlock;
                }
            // Each of these repeated checks is already true inside this block. The bit OR-ed in
            // records which side of the condition was taken. Of these bits, 0x200 and 0x800000 are
            // tested later to decide whether showAdvantagesHeader() and alreadyHasSubscriptionText
            // are read at all.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCanShowAlreadyShowSubscriptionText) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowActivateCertificateLink) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsTabularLanding) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasWarningState) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowSignInLink) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasButtonDescription) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowLinksBlock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(state != null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read state.showActivateCertificateLink ? 0 : 8
                stateActivateCertificateVisibilityAPI7 = ((stateShowActivateCertificateLink) ? 0 : 8);
                // read state.hasWarningState() ? 0 : 8
                stateWarningVisibilityAPI14 = ((stateHasWarningState) ? 0 : 8);
                // read state.showSignInLink ? 0 : 8
                stateSignInLinkVisibilityAPI11 = ((stateShowSignInLink) ? 0 : 8);
                // read state.hasButtonDescription() ? 0 : 8
                stateButtonDescriptionVisibilityAPI8 = ((stateHasButtonDescription) ? 0 : 8);
                // read state.showLinksBlock ? 0 : 8
                stateLinksBlockVisibilityAPI9 = ((stateShowLinksBlock) ? 0 : 8);
                // read (state != null) ? 0 : 8
                stateAccentButtonVisibilityAPI21 = ((state != null) ? 0 : 8);
            // The background visibility is inverted: bgImage and gradientView show only when
            // isTabularLanding is false. Trace with state null: that flag is false, so both stay
            // visible, while the accent button, links block, sign-in link, certificate link,
            // warning and button description all get 8.
            if((dirtyFlags & 0x3L) != 0) {
                if(!stateIsTabularLanding) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read !state.isTabularLanding ? 0 : 8
                stateBackgroundVisibilityAPI21 = ((!stateIsTabularLanding) ? 0 : 8);
        }
        // Reached only when isTabularLanding was true, so showAdvantagesHeader() is never called
        // for other states.
        if ((dirtyFlags & 0x200L) != 0) {



                if (state != null) {
                    // read state.showAdvantagesHeader()
                    showAdvantagesHeader = state.showAdvantagesHeader();
                }
        }
        // Reached only when canShowAlreadyShowSubscriptionText was true. Otherwise
        // alreadyHasSubscriptionText is not read, and the sign-in link gets the string resource
        // below.
        if ((dirtyFlags & 0x800000L) != 0) {


                if (state != null) {
                    // read state.alreadyHasSubscriptionText
                    stateAlreadyHasSubscriptionText = state.alreadyHasSubscriptionText;
                }
        }

        // mboundView6 shows only when three things hold: isTabularLanding, showAdvantagesHeader(),
        // and the boolean resource tabular_landing_show_advantage_headers. The resource is read
        // only when the first two are true. Example: true, true and a resource of false gives
        // boolean_show_advantage_headers false and visibility 8.
        if ((dirtyFlags & 0x3L) != 0) {

                // read state.isTabularLanding ? state.showAdvantagesHeader() : false
                stateIsTabularLandingShowAdvantagesHeader = ((stateIsTabularLanding) ? (showAdvantagesHeader) : (false));
                // read state.canShowAlreadyShowSubscriptionText ? state.alreadyHasSubscriptionText : @string/tabular_landing_link_sign_in
                state_tmp$alreadyHasSubscriptionText = ((stateCanShowAlreadyShowSubscriptionText) ? (stateAlreadyHasSubscriptionText) : (this.signIn.getResources().getString(R.string.tabular_landing_link_sign_in)));
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsTabularLandingShowAdvantagesHeader) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read (state.isTabularLanding ? state.showAdvantagesHeader() : false) ? @bool/tabular_landing_show_advantage_headers : false
                boolean_show_advantage_headers = ((stateIsTabularLandingShowAdvantagesHeader) ? (this.mboundView6.getResources().getBoolean(R.bool.tabular_landing_show_advantage_headers)) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(boolean_show_advantage_headers) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // This value drives mboundView6 only. The advantages recycler's visibility is
                // never set here, and it still receives items.
                stateAdvantagesVisibilityAPI6 = ((boolean_show_advantage_headers) ? 0 : 8);
        }

        // All view writes happen here, after every value is derived. With state null, the accent
        // button title, the texts and the advantages items are all passed null.
        if ((dirtyFlags & 0x3L) != 0) {

                this.accentButton.setVisibility(stateAccentButtonVisibilityAPI21);
                // read state.buttonText
                this.accentButton.setTitle(stateButtonText);
                // read state.activateCertificateText
                this.activateCertificate.setText(stateActivateCertificateText);
                this.activateCertificate.setVisibility(stateActivateCertificateVisibilityAPI7);
                // read state.advantages
                ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.advantages, stateAdvantages);
                // bgImage and gradientView share one visibility value, so they always appear and
                // disappear together.
                this.bgImage.setVisibility(stateBackgroundVisibilityAPI21);
                this.gradientView.setVisibility(stateBackgroundVisibilityAPI21);
                // read state.subtitle
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainSubtitle, stateMainSubtitle);
                // read state.buttonDescription
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stateButtonDescription);
                this.mboundView10.setVisibility(stateButtonDescriptionVisibilityAPI8);
                this.mboundView11.setVisibility(stateLinksBlockVisibilityAPI9);
                // read state.title
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateTitle);
                this.mboundView6.setVisibility(stateAdvantagesVisibilityAPI6);
                this.mboundView9.setVisibility(stateWarningVisibilityAPI14);
                // The text is null when the flag is true but alreadyHasSubscriptionText is null.
                // Visibility follows showSignInLink whichever text was chosen.
                this.signIn.setText(state_tmp$alreadyHasSubscriptionText);
                this.signIn.setVisibility(stateSignInLinkVisibilityAPI11);
        }
        // Only invalidateAll sets 0x2, so the toolbar gets its status-bar top margin (extra 0.0)
        // on the first bind and after invalidateAll, not on each setState.
        if ((dirtyFlags & 0x2L) != 0) {

                ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.toolbar, 0.0);
        }
    }
}
