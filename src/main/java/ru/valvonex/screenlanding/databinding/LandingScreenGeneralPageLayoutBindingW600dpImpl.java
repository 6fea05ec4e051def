/*
 * Binds the general landing page layout for widths of 600dp and up to a LandingPageState, in the
 * same way as the default binding but with a background image and a centre guideline. The public
 * constructor runs mapBindings, hands all eight views to the base class, clears the tags of bound
 * views and marks everything invalid. setState, called directly or through setVariable, stores the
 * state and requests a rebind. executeBindings reads and clears the dirty bits under the lock and
 * then writes the header and info texts, the button title and the visibility of the button, the
 * info text and both links.
 */
package ru.valvonex.screenlanding.databinding;

import androidx.annotation.Nullable;

import ru.valvonex.screenlanding.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.tools.view.CropAlignImageView;
import ru.valvonex.tools.view.diagonallayout.DiagonalLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitTextView;

public final class LandingScreenGeneralPageLayoutBindingW600dpImpl extends LandingScreenGeneralPageLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final DiagonalLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Three views are found by id here: guid_center at slot 6, background_image at 7 and
        // feature_container at 8, so mapBindings needs 9 slots, with slots 0 to 5 for views
        // carrying binding tags.
        sViewsWithIds.put(R.id.guid_center, 6);
        sViewsWithIds.put(R.id.background_image, 7);
        sViewsWithIds.put(R.id.feature_container, 8);
    }

    public LandingScreenGeneralPageLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has to exist before the base constructor runs, so it is built in the
        // argument list of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LandingScreenGeneralPageLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default binding, every base field gets a view here; haveCertificate still
        // takes slot 5 and haveSubscription slot 4.
        super(bindingComponent, root, ((UiKitButton) bindings[2]),
              ((CropAlignImageView) bindings[7]),
              ((UiKitTextView) bindings[3]),
              ((LinearLayout) bindings[8]),
              ((Guideline) bindings[6]),
              ((UiKitLink) bindings[5]),
              ((UiKitLink) bindings[4]),
              ((UiKitTextView) bindings[1]));
        // Only bound views have their tags cleared; backgroundImage, guidCenter and
        // featureContainer were found by id and keep theirs.
        this.accentButton.setTag(null);
        this.buttonDescription.setTag(null);
        this.haveCertificate.setTag(null);
        this.haveSubscription.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (DiagonalLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 outright discards a pending 0x1 bit, which is harmless because 0x2
            // already forces a full pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public final void setState(LandingPageState state) {
        // Assigned before the flag and the rebind request, so the scheduled pass reads this state.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setState after the reset marks
        // the binding dirty again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAccentButton = false;
        java.lang.String accentButtonText = null;
        int viewVISIBLEViewGONEShowSignInLink = 0;
        int viewVISIBLEViewGONEShowInfo = 0;
        boolean showSignInLink = false;
        int viewVISIBLEViewGONEShowActivateCertificateLink = 0;
        boolean showInfo = false;
        boolean showActivateCertificateLink = false;
        java.lang.String header = null;
        // The state is read once into a local, so a single pass uses the same object throughout.
        LandingPageState state = mState;
        java.lang.String info = null;
        int viewVISIBLEViewGONEShowAccentButton = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state all four flags stay false, so the accent button, info text and
            // both links are GONE, and header and info are set to null.
            if (state != null) {
                showAccentButton = state.showAccentButton;
                accentButtonText = state.accentButtonText;
                showSignInLink = state.showSignInLink;
                showInfo = state.showInfo;
                showActivateCertificateLink = state.showActivateCertificateLink;
                header = state.header;
                info = state.info;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showAccentButton) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showSignInLink) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showInfo) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showActivateCertificateLink) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // Example: showAccentButton true and showInfo true give accentButton and
            // buttonDescription VISIBLE, and with both link flags false the two links are GONE.
            viewVISIBLEViewGONEShowAccentButton = ((showAccentButton) ? View.VISIBLE: View.GONE);
            viewVISIBLEViewGONEShowSignInLink = ((showSignInLink) ? View.VISIBLE: View.GONE);
            viewVISIBLEViewGONEShowInfo = ((showInfo) ? View.VISIBLE: View.GONE);
            viewVISIBLEViewGONEShowActivateCertificateLink = ((showActivateCertificateLink) ? View.VISIBLE: View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.accentButton.setVisibility(viewVISIBLEViewGONEShowAccentButton);
            this.accentButton.setTitle(accentButtonText);
            TextViewBindingAdapter.setText(this.buttonDescription, info);
            this.buttonDescription.setVisibility(viewVISIBLEViewGONEShowInfo);
            // backgroundImage, guidCenter and featureContainer get no values from the state; the
            // binding only exposes them as fields.
            this.haveCertificate.setVisibility(viewVISIBLEViewGONEShowActivateCertificateLink);
            this.haveSubscription.setVisibility(viewVISIBLEViewGONEShowSignInLink);
            TextViewBindingAdapter.setText(this.header, header);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the state untouched and returns false; a LandingPageState
        // or null is passed on to setState.
        if (BR.state == variableId) {
            setState((LandingPageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
