/*
 * Binds the default general landing page layout, whose root is a DiagonalLayout, to a
 * LandingPageState. The public constructor runs mapBindings and passes the found views up to the
 * base class, then clears their tags and marks everything invalid. setState, called directly or
 * through setVariable, stores the state and requests a rebind. executeBindings then writes the
 * header and info texts, the button title and four visibility flags onto the views. This layout
 * has no background image or guideline, so the base class gets null for those two fields.
 */
package ru.valvonex.screenlanding.databinding;

import androidx.annotation.Nullable;

import ru.valvonex.screenlanding.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.tools.view.diagonallayout.DiagonalLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitTextView;

public final class LandingScreenGeneralPageLayoutBindingImpl extends LandingScreenGeneralPageLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final DiagonalLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Only feature_container is found by id, at slot 6; slots 0 to 5 are the views with
        // binding tags, which is why mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.feature_container, 6);
    }

    public LandingScreenGeneralPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the base constructor, so it is computed in the call to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LandingScreenGeneralPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the argument order: haveCertificate takes slot 5 and
        // haveSubscription slot 4, while backgroundImage and guidCenter are passed as null.
        super(bindingComponent, root, ((UiKitButton) bindings[2]),
              null,
              ((UiKitTextView) bindings[3]),
              ((LinearLayout) bindings[6]),
              null,
              ((UiKitLink) bindings[5]),
              ((UiKitLink) bindings[4]),
              ((UiKitTextView) bindings[1]));
        // These tags served only to find the bound views, so they are cleared; featureContainer
        // came from the id map and keeps its tag.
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
            // Assigning 0x2 replaces any pending 0x1 bit, but 0x2 alone still makes the next pass
            // rebind everything.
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
        // The state is stored before the dirty bit is set, so the pass that sees the bit also sees
        // this state.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change made after the clear
        // sets a bit again and is bound in a later pass.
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
        // A null state leaves every flag false and every string null, so the button, info text and
        // both links become GONE and header is cleared.
        LandingPageState state = mState;
        java.lang.String info = null;
        int viewVISIBLEViewGONEShowAccentButton = 0;
        if ((dirtyFlags & 0x3L) != 0) {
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
            // Example: showSignInLink true and showActivateCertificateLink false give
            // haveSubscription VISIBLE and haveCertificate GONE.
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
            // haveCertificate follows showActivateCertificateLink and haveSubscription follows
            // showSignInLink; featureContainer is never touched by the binding.
            this.haveCertificate.setVisibility(viewVISIBLEViewGONEShowActivateCertificateLink);
            this.haveSubscription.setVisibility(viewVISIBLEViewGONEShowSignInLink);
            TextViewBindingAdapter.setText(this.header, header);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with a ClassCastException; null passes and
        // clears the state.
        if (BR.state == variableId) {
            setState((LandingPageState) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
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
