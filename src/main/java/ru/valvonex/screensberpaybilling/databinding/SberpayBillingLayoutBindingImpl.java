/*
 * Binds a SberpayBillingScreenState to the billing views. It shows the title, subtitle and
 * description texts, hides each one that is empty, and hides all of them when there is no state.
 * It also switches between the QR image and the UiKitCounter view depending on whether a QR code
 * URL exists. setState and invalidateAll only set bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings later takes and clears those bits and updates the views in one pass.
 */
package ru.valvonex.screensberpaybilling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.SberpayBillingScreenState;

public class SberpayBillingLayoutBindingImpl extends SberpayBillingLayoutBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots 6 to 9 in the array
     * built by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screensberpaybilling.R.id.sberpay_billing_layout, 6);
        sViewsWithIds.put(ru.valvonex.screensberpaybilling.R.id.sberpay_logo, 7);
        sViewsWithIds.put(ru.valvonex.screensberpaybilling.R.id.header_content_title, 8);
        sViewsWithIds.put(ru.valvonex.screensberpaybilling.R.id.header_content_description, 9);
    }
    @NonNull
    public final ru.valvonex.uikit.UiKitCounter mboundView4;

    public SberpayBillingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, slots 6 to 9 through sViewsWithIds and the rest from
        // views tagged in the layout; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SberpayBillingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.tools.view.RoundedImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // The view tags were needed only to locate views during mapping, so they are cleared once
        // the references are stored.
        this.headerContentDescription.setTag(null);
        this.headerContentTitle.setTag(null);
        this.headerTitle.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        mboundView4 = (ru.valvonex.uikit.UiKitCounter) bindings[4];
        this.mboundView4.setTag(null);
        this.qrImage.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // No state has been set yet, so the rebind this triggers hides the three texts because
        // mState is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 lies within the 0x3 mask that executeBindings
                // tests, so the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id under which the state variable is notified
        if (2 == variableId) {
            // A variable of any other type fails this cast with ClassCastException; null passes
            // and clears the state.
            setState((SberpayBillingScreenState) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, for
            // example 1, which InnerBrLookup names itemState.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setState(@Nullable SberpayBillingScreenState State) {
        this.mState = State;
        synchronized(this) {
            // The OR keeps any earlier 0x2 from invalidateAll; either bit passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, because the constructor registered 0 local fields, so a
        // field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setState that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateSubtitle = null;
        java.lang.String stateDescription = null;
        java.lang.String stateQrCodeUrl = null;
        ru.valvonex.models.screen.state.SberpayBillingScreenState state = mState;
        boolean stateNull = false;
        boolean stateQrCodeUrlNull = false;
        boolean stateTitleEmpty = false;
        boolean stateSubtitleEmpty = false;
        boolean stateDescriptionEmpty = false;
        boolean stateTitleHidden = false;
        boolean stateSubtitleHidden = false;
        boolean stateDescriptionHidden = false;
        int qrImageVisibility = 0;
        int mboundView4Visibility = 0;
        int headerTitleVisibility = 0;
        int headerContentTitleVisibility = 0;
        int headerContentDescriptionVisibility = 0;

        // Any state change or full invalidation enters here; the state fields are read only when a
        // state exists, so with null every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.qrCodeUrl
                    stateQrCodeUrl = state.qrCodeUrl;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.description
                    stateDescription = state.description;
                }
            stateNull = state == null;
            // the emptiness checks below are only needed when a state is present
            if (stateNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    // Of the bits set for a present state, 0x40, 0x4000 and 0x10 enable the title,
                    // subtitle and description emptiness checks below.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            // The visibility codes are Android's: 0 shown, 4 hidden but keeping its space, 8
            // hidden without space. A null URL, including one from a null state, gives the QR
            // image 4 and mboundView4 0; a URL gives the image 0 and mboundView4 8.
            stateQrCodeUrlNull = stateQrCodeUrl == null;
            if (stateQrCodeUrlNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000L;
            }

            // read state.qrCodeUrl == null ? 4 : 0
            qrImageVisibility = (stateQrCodeUrlNull) ? (4) : (0);
            // read state.qrCodeUrl == null ? 0 : 8
            mboundView4Visibility = (stateQrCodeUrlNull) ? (0) : (8);
        }

        // A null string counts as not empty here, so a null title in a present state stays visible
        // with null text.
        if ((dirtyFlags & 0x40L) != 0) {
            // read state.title.empty
            stateTitleEmpty = (stateTitle) == null ? false : stateTitle.isEmpty();
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read state.subtitle.empty
            stateSubtitleEmpty = (stateSubtitle) == null ? false : stateSubtitle.isEmpty();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read state.description.empty
            stateDescriptionEmpty = (stateDescription) == null ? false : stateDescription.isEmpty();
        }

        // For example, title "Pay", subtitle "", description null and a QR URL give headerTitle 0,
        // headerContentTitle 8 and headerContentDescription 0, while a null state gives 8 to all
        // three.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing state hides all texts
            stateDescriptionHidden = (stateNull) ? (true) : (stateDescriptionEmpty);
            stateTitleHidden = (stateNull) ? (true) : (stateTitleEmpty);
            stateSubtitleHidden = (stateNull) ? (true) : (stateSubtitleEmpty);
            if (stateDescriptionHidden) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (stateTitleHidden) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if (stateSubtitleHidden) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }

            headerContentDescriptionVisibility = (stateDescriptionHidden) ? (8) : (0);
            headerTitleVisibility = (stateTitleHidden) ? (8) : (0);
            headerContentTitleVisibility = (stateSubtitleHidden) ? (8) : (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text is written together with its visibility, so a hidden view still holds the
            // current string, or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerContentDescription, stateDescription);
            this.headerContentDescription.setVisibility(headerContentDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerContentTitle, stateSubtitle);
            this.headerContentTitle.setVisibility(headerContentTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, stateTitle);
            this.headerTitle.setVisibility(headerTitleVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.qrImage.setVisibility(qrImageVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
