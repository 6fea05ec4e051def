/*
 * Connects a ReportProblemResultState to the views of the report_result layout held by the base
 * class, plus three contact rows for phone, email and site. State arrives through setResultState
 * or setVariable, which record dirty bit 0x1 and request a rebind; invalidateAll records bit 0x2
 * instead. executeBindings runs later, swaps the dirty word for zero under the object's lock, and,
 * if either bit was set, copies every field of the state into locals before updating titles and
 * visibilities in one batch. The lock on this instance guards only mDirtyFlags, which links the
 * setters to the rebind pass.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenreportplayerproblem.BR;
import ru.valvonex.screenreportplayerproblem.R;

public class ReportResultLayoutBindingW600dpImpl extends ReportResultLayoutBinding {

    /**
     * mapBindings uses this table to put result_container in slot 6 and support_block in slot 7 of
     * its array. The remaining bound views take slots 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_container, 6);
        sViewsWithIds.put(R.id.support_block, 7);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView3;
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView4;
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView5;
    // end views

    public ReportResultLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 8 entries, which the private constructor casts to the
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ReportResultLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitShowCase) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            );
        // Slots 3, 4 and 5 become the phone, email and site rows, matching the titles set in
        // executeBindings.
        this.mboundView3 = (ru.valvonex.uikit.UiKitIconedText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitIconedText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitIconedText) bindings[5];
        this.mboundView5.setTag(null);
        this.resultGrid.setTag(null);
        this.showcase.setTag(null);
        this.tryAgain.setTag(null);
        // Null tags on the bound children free them once mapping is done. The root tag lets
        // DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
        // Requests the first pass right away, so even without a call to setResultState every view
        // gets a defined title and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any bits pending from earlier are replaced by 0x2, which
                // still satisfies the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means a pass is still owed. It becomes zero only when
            // executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.resultState is the only id handled. Other ids give false, and an object that is not a
        // ReportProblemResultState fails the cast with ClassCastException.
        if (BR.resultState == variableId) {
            setResultState((ru.valvonex.models.screen.state.ReportProblemResultState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultState(@Nullable ru.valvonex.models.screen.state.ReportProblemResultState ResultState) {
        // Storing the state before raising bit 0x1 makes sure the pass that sees the bit also
        // finds this value.
        this.mResultState = ResultState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced at once. The views are updated only in the deferred
        // pass started by requestRebind.
        notifyPropertyChanged(BR.resultState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under one lock means a setter running during the view
            // updates leaves its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultStateIsVisibleViewVISIBLEViewGONE = 0;
        boolean resultStateIsTryAgainButtonVisible = false;
        java.lang.String resultStatePhone = null;
        java.lang.String resultStateResultTitle = null;
        int androidTextEmptyResultStatePhoneViewGONEViewVISIBLE = 0;
        java.lang.String resultStateSite = null;
        // A single read of mResultState keeps one pass consistent if the setter swaps the state
        // concurrently.
        ru.valvonex.models.screen.state.ReportProblemResultState resultState = mResultState;
        int androidTextEmptyResultStateSiteViewGONEViewVISIBLE = 0;
        boolean androidTextEmptyResultStatePhone = false;
        boolean resultStateIsVisible = false;
        boolean androidTextEmptyResultStateSite = false;
        int androidTextEmptyResultStateEmailViewGONEViewVISIBLE = 0;
        boolean androidTextEmptyResultStateEmail = false;
        java.lang.String resultStateEmail = null;
        int resultStateIsTryAgainButtonVisibleViewVISIBLEViewGONE = 0;

        // Bit 0x1 (new state) or bit 0x2 (invalidateAll) is enough to recompute every derived
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the state is null, nothing is read: strings stay null and flags stay false.
                // Every contact row, the grid and the try-again button therefore end up GONE, and
                // the showcase gets a null title.
                if (resultState != null) {
                    // read resultState.resultTitle
                    resultStateResultTitle = resultState.resultTitle;
                    // read resultState.isTryAgainButtonVisible
                    resultStateIsTryAgainButtonVisible = resultState.isTryAgainButtonVisible;
                    // read resultState.phone
                    resultStatePhone = resultState.phone;
                    // read resultState.site
                    resultStateSite = resultState.site;
                    // read resultState.email
                    resultStateEmail = resultState.email;
                    // read resultState.isVisible
                    resultStateIsVisible = resultState.isVisible;
                }
            // The branch bits ORed here and below live only in the local copy. Their meanings are
            // listed in the flag mapping after the dirty-flag field.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultStateIsTryAgainButtonVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(resultStateIsVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read (resultState.isTryAgainButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            resultStateIsTryAgainButtonVisibleViewVISIBLEViewGONE = ((resultStateIsTryAgainButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read android.text.TextUtils.isEmpty(resultStatePhone)
            androidTextEmptyResultStatePhone = android.text.TextUtils.isEmpty(resultStatePhone);
            // read android.text.TextUtils.isEmpty(resultStateSite)
            androidTextEmptyResultStateSite = android.text.TextUtils.isEmpty(resultStateSite);
            // read android.text.TextUtils.isEmpty(resultStateEmail)
            androidTextEmptyResultStateEmail = android.text.TextUtils.isEmpty(resultStateEmail);
            // read (resultState.isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            resultStateIsVisibleViewVISIBLEViewGONE = ((resultStateIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextEmptyResultStatePhone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextEmptyResultStateSite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextEmptyResultStateEmail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read android.text.TextUtils.isEmpty(resultStatePhone) ? android.view.View.GONE : android.view.View.VISIBLE
            androidTextEmptyResultStatePhoneViewGONEViewVISIBLE = ((androidTextEmptyResultStatePhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read android.text.TextUtils.isEmpty(resultStateSite) ? android.view.View.GONE : android.view.View.VISIBLE
            androidTextEmptyResultStateSiteViewGONEViewVISIBLE = ((androidTextEmptyResultStateSite) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read android.text.TextUtils.isEmpty(resultStateEmail) ? android.view.View.GONE : android.view.View.VISIBLE
            androidTextEmptyResultStateEmailViewGONEViewVISIBLE = ((androidTextEmptyResultStateEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A contact row shows only when its field is neither null nor "". For example, site ""
            // leaves mboundView5 GONE with an empty title, while phone "1" shows mboundView3
            // VISIBLE with title "1".
            this.mboundView3.setTitle(resultStatePhone);
            this.mboundView3.setVisibility(androidTextEmptyResultStatePhoneViewGONEViewVISIBLE);
            this.mboundView4.setTitle(resultStateEmail);
            this.mboundView4.setVisibility(androidTextEmptyResultStateEmailViewGONEViewVISIBLE);
            this.mboundView5.setTitle(resultStateSite);
            this.mboundView5.setVisibility(androidTextEmptyResultStateSiteViewGONEViewVISIBLE);
            // true gives VISIBLE and false gives GONE, so the grid and the try-again button drop
            // out of the layout when hidden.
            this.resultGrid.setVisibility(resultStateIsVisibleViewVISIBLEViewGONE);
            this.showcase.setTitle(resultStateResultTitle);
            this.tryAgain.setVisibility(resultStateIsTryAgainButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultState
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(resultState.email) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): android.text.TextUtils.isEmpty(resultState.email) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(resultState.site) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(resultState.site) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): resultState.isVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): resultState.isVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): resultState.isTryAgainButtonVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): resultState.isTryAgainButtonVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): android.text.TextUtils.isEmpty(resultState.phone) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): android.text.TextUtils.isEmpty(resultState.phone) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
