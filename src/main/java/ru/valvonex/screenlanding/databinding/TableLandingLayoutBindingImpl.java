/*
 * Binds a TableLandingState to a table-style landing layout. setState stores the state and sets
 * bit 0x1, and requestRebind schedules executeBindings. That pass writes the titles, link texts
 * and advantages array to the title views, button, links and recycler, and shows or hides three
 * containers. It also checks whether some advantage row has non-empty withoutSubscription text and
 * is not a paywall row; only then does it read a resource boolean that decides whether mboundView4
 * is shown. Bit 0x2, set by invalidateAll, also gives tableToolbar its status-bar top margin.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenlanding.R;

public class TableLandingLayoutBindingImpl extends TableLandingLayoutBinding  {

    /**
     * The view with id check_certificate fills slot 11, which the constructor passes on as
     * closeButton; the view with id container fills slot 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_certificate, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * mboundView7 shows buttonInfo and is hidden when nonBlank(buttonInfo) is false; mboundView8
     * follows showLinksBlock.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;

    public TableLandingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0 to 12, and slot 0 becomes popup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TableLandingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order must match the base constructor: slots 6, 10, 5, 11, 12, 3, 2, 0, 9 and 1
        // become accentButton through tableToolbar.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitLink) bindings[10]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[5]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[11]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitLink) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Tags are cleared here only for the views found by slot; closeButton and container, which
        // come from ids, are not touched.
        this.accentButton.setTag(null);
        this.activateCertificate.setTag(null);
        this.advantages.setTag(null);
        this.landingMainSubtitle.setTag(null);
        this.landingMainTitle.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.popup.setTag(null);
        this.signIn.setTag(null);
        this.tableToolbar.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply the state and add the toolbar margin.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.landing.TableLandingState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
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
        ru.valvonex.models.screen.state.landing.TableLandingState State = mState;
        java.lang.String stateButtonTitle = null;
        ru.valvonex.models.screen.state.landing.TableLandingAdvantageState[] stateAdvantages = null;
        java.lang.String stateAuthLinkTitle = null;
        java.lang.String stateCertLinkTitle = null;
        boolean stateShowLinksBlock = false;
        boolean stateHasAdvantageWithoutSubscription = false;
        java.lang.String stateTitle = null;
        java.lang.String stateSubtitle = null;
        java.lang.String stateButtonInfo = null;
        int accentButtonViewVISIBLEViewGONE = 0;
        int activateCertificateViewVISIBLEViewGONE = 0;
        boolean stateShowAuthLink = false;
        int buttonInfoViewVISIBLEViewGONE = 0;
        boolean stateShowCertLink = false;
        int mboundView4ViewVISIBLEViewGONE = 0;
        boolean mboundView4GetResourcesGetBoolean = false;
        int linksBlockViewVISIBLEViewGONE = 0;
        boolean stringUtilsNonBlankStateButtonInfo = false;
        boolean stringUtilsNonBlankStateButtonTitle = false;
        int authorizeTextViewVISIBLEViewGONE = 0;

        // With a null State, the advantage scan and the resource read are skipped: texts stay null
        // and every visibility resolves to GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (State != null) {
                    // read state.title
                    stateTitle = State.title;
                    // true if some advantage has a withoutSubscription text and is not a paywall row
                    for (ru.valvonex.models.screen.state.landing.TableLandingAdvantageState advantage : State.advantages) {
                        // TextUtils.isEmpty is true for null or zero-length text. Example: rows
                        // ("", false), ("x", paywall true), ("y", false): the first fails the text
                        // test, the second fails the paywall test, and the third sets the flag and
                        // ends the scan.
                        if (!android.text.TextUtils.isEmpty(advantage.withoutSubscription) && !advantage.paywall) {
                            stateHasAdvantageWithoutSubscription = true;
                            break;
                        }
                    }
                    // read StringUtils.nonBlank(state.buttonTitle)
                    stringUtilsNonBlankStateButtonTitle = ru.valvonex.utils.StringUtils.nonBlank(State.buttonTitle);
                    // read state.certLinkTitle
                    stateCertLinkTitle = State.certLinkTitle;
                    // read state.authLinkTitle
                    stateAuthLinkTitle = State.authLinkTitle;
                    // read StringUtils.nonBlank(state.buttonInfo)
                    stringUtilsNonBlankStateButtonInfo = ru.valvonex.utils.StringUtils.nonBlank(State.buttonInfo);
                    // read state.buttonTitle
                    stateButtonTitle = State.buttonTitle;
                    // read state.buttonInfo
                    stateButtonInfo = State.buttonInfo;
                    // read state.showCertLink
                    stateShowCertLink = State.showCertLink;
                    // read state.advantages
                    stateAdvantages = State.advantages;
                    // read state.showLinksBlock
                    stateShowLinksBlock = State.showLinksBlock;
                    // read state.subtitle
                    stateSubtitle = State.subtitle;
                    // read state.showAuthLink
                    stateShowAuthLink = State.showAuthLink;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasAdvantageWithoutSubscription) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsNonBlankStateButtonTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsNonBlankStateButtonInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowCertLink) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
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
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read mboundView4.getResources().getBoolean(...) only when such an advantage exists
                mboundView4GetResourcesGetBoolean = stateHasAdvantageWithoutSubscription ? mboundView4.getResources().getBoolean(2131034225) : false;
                // read StringUtils.nonBlank(state.buttonTitle) ? View.VISIBLE : View.GONE
                accentButtonViewVISIBLEViewGONE = ((stringUtilsNonBlankStateButtonTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.nonBlank(state.buttonInfo) ? View.VISIBLE : View.GONE
                buttonInfoViewVISIBLEViewGONE = ((stringUtilsNonBlankStateButtonInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showCertLink ? View.VISIBLE : View.GONE
                activateCertificateViewVISIBLEViewGONE = ((stateShowCertLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showLinksBlock ? View.VISIBLE : View.GONE
                linksBlockViewVISIBLEViewGONE = ((stateShowLinksBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showAuthLink ? View.VISIBLE : View.GONE
                authorizeTextViewVISIBLEViewGONE = ((stateShowAuthLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(mboundView4GetResourcesGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // mboundView4 is VISIBLE only when a qualifying advantage row exists and the
                // resource boolean is true; when no row qualifies, the resource is never read.
                mboundView4ViewVISIBLEViewGONE = ((mboundView4GetResourcesGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // activateCertificate and signIn receive their text whether or not they are shown, and
        // mboundView7 gets buttonInfo even when nonBlank hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.accentButton.setVisibility(accentButtonViewVISIBLEViewGONE);
            this.accentButton.setTitle(stateButtonTitle);
            this.activateCertificate.setText(stateCertLinkTitle);
            this.activateCertificate.setVisibility(activateCertificateViewVISIBLEViewGONE);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.advantages, stateAdvantages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landingMainSubtitle, stateSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landingMainTitle, stateTitle);
            this.mboundView4.setVisibility(mboundView4ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateButtonInfo);
            this.mboundView7.setVisibility(buttonInfoViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(linksBlockViewVISIBLEViewGONE);
            this.signIn.setText(stateAuthLinkTitle);
            this.signIn.setVisibility(authorizeTextViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x2, so the margin is added once per invalidation. Example: the
        // constructor leaves 0x2 and the margin is added; a later setState leaves only 0x1, so
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.tableToolbar, 0.0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.state is accepted, and its value is cast to TableLandingState; any other id
        // returns false.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.landing.TableLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
