/*
 * Binds one ReportProblemResultState to the report-result views: a title on the showcase, three
 * contact rows for phone, email and site, and the visibility of the result grid and the try-again
 * button. setResultState stores the state, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets the word to bit 0x2. executeBindings later takes and clears the bits under a
 * lock. If either bit was set, it reads every field of the state once and writes every view. The
 * dirty-flag word is the only state that the setters and the rebind pass share, so every access to
 * it is synchronized.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenreportplayerproblem.BR;
import ru.valvonex.screenreportplayerproblem.R;

public class ReportResultLayoutBindingImpl extends ReportResultLayoutBinding {

    /**
     * Places the two views found only by id in slots 6 and 7 of the array that mapBindings fills.
     * Slots 0 to 5 hold the other bound views.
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

    public ReportResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array and covers slots 0 to 7, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ReportResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitShowCase) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            );
        // mboundView3, 4 and 5 are the phone, email and site rows, as executeBindings sets their
        // titles.
        this.mboundView3 = (ru.valvonex.uikit.UiKitIconedText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitIconedText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitIconedText) bindings[5];
        this.mboundView5.setTag(null);
        this.resultGrid.setTag(null);
        this.showcase.setTag(null);
        this.tryAgain.setTag(null);
        // The binding tags on the child views are cleared once mapping is done. Tagging the root
        // lets DataBindingUtil.getBinding find this instance from the root view.
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setResultState is never
        // called. With no state, they end up hidden or untitled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any pending bits with
                // 0x2. That value passes the 0x3 test in executeBindings just as a state change
                // does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setResultState or invalidateAll until executeBindings clears the
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the resultState variable is recognised. Any other id returns false, so a generic
        // caller can tell that it was ignored. A value of another type fails the cast with
        // ClassCastException.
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
        // The field is written before the bit is raised, so a pass triggered by that bit reads
        // this state.
        this.mResultState = ResultState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change at once. requestRebind defers the
        // view updates to a later executeBindings call.
        notifyPropertyChanged(BR.resultState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0), so no field change
        // needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step. A bit raised after this point stays
            // set and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultStateIsVisibleViewVISIBLEViewGONE = 0;
        boolean resultStateIsTryAgainButtonVisible = false;
        java.lang.String resultStatePhone = null;
        java.lang.String resultStateResultTitle = null;
        int androidTextEmptyResultStatePhoneViewGONEViewVISIBLE = 0;
        java.lang.String resultStateSite = null;
        // mResultState is read once into a local, so the whole pass uses one state even if the
        // setter runs meanwhile.
        ru.valvonex.models.screen.state.ReportProblemResultState resultState = mResultState;
        int androidTextEmptyResultStateSiteViewGONEViewVISIBLE = 0;
        boolean androidTextEmptyResultStatePhone = false;
        boolean resultStateIsVisible = false;
        boolean androidTextEmptyResultStateSite = false;
        int androidTextEmptyResultStateEmailViewGONEViewVISIBLE = 0;
        boolean androidTextEmptyResultStateEmail = false;
        java.lang.String resultStateEmail = null;
        int resultStateIsTryAgainButtonVisibleViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers bit 0x1 (new state) and bit 0x2 (full invalidation). Either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the locals keep their defaults: null strings and false flags.
                // TextUtils.isEmpty(null) is true, so all three contact rows, the grid and the
                // try-again button become GONE, and the showcase title is set to null.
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
            // Bits 0x4 to 0x800 go only into the local copy and record which branch each condition
            // took, following the flag mapping at the end of the class.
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

            // Each contact row takes its text and its visibility from the same field. For example,
            // phone "" makes isEmpty true and sets mboundView3 to GONE, while email "x" makes
            // isEmpty false and sets mboundView4 to VISIBLE.
            this.mboundView3.setTitle(resultStatePhone);
            this.mboundView3.setVisibility(androidTextEmptyResultStatePhoneViewGONEViewVISIBLE);
            this.mboundView4.setTitle(resultStateEmail);
            this.mboundView4.setVisibility(androidTextEmptyResultStateEmailViewGONEViewVISIBLE);
            this.mboundView5.setTitle(resultStateSite);
            this.mboundView5.setVisibility(androidTextEmptyResultStateSiteViewGONEViewVISIBLE);
            // isVisible and isTryAgainButtonVisible map true to VISIBLE and false to GONE, so a
            // hidden grid or button takes no layout space.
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
