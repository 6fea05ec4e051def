/*
 * Binds a user-ID state object onto two text views of the help-screen footer. setUserInfo stores
 * the state, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty bits under the object lock and copies both ID strings from the state into the text views.
 * Bit 0x2 means a full refresh, which the constructor triggers through invalidateAll so that the
 * first pass always runs.
 */
package ru.valvonex.screenhelp.databinding;

import ru.valvonex.screenhelp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpScreenFooterLayoutBindingImpl extends HelpScreenFooterLayoutBinding  {

    /**
     * Maps the view ID of the user-data column to slot 3 of the bindings array, so mapBindings
     * captures that view even though no expression binds to it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.col_user_data_block, 3);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public HelpScreenFooterLayoutBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the two ID text views, and 3 is the
        // user-data column.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HelpScreenFooterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ru.valvonex.uikit.UiKitTextView) bindings[3]               , (ru.valvonex.uikit.UiKitTextView) bindings[1]
              , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views, then marks the root as
        // owned by this binding.
        this.infoIviId.setTag(null);
        this.infoVerimatrixId.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by the full-refresh bit,
                // which covers the same work.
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
    public final void setUserInfo(@Nullable ru.valvonex.models.screen.state.UserIdsState UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a local field count of 0), so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verimatrixIdJavaLangStringNullKviewUserInfoVerimatrixId = null;
        java.lang.String iviIdViewIviId = null;
        ru.valvonex.models.screen.state.UserIdsState userInfo = mUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null, so both views are cleared rather than
                // keeping their previous text.
                if (userInfo != null) {
                    // read userInfo.verimatrixId
                    verimatrixIdJavaLangStringNullKviewUserInfoVerimatrixId = userInfo.verimatrixId;
                    // read userInfo.iviId
                    iviIdViewIviId = userInfo.iviId;
                }
        }
        // Mask 0x3 covers the state bit and the refresh bit. For example, after setUserInfo the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoIviId, iviIdViewIviId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoVerimatrixId, verimatrixIdJavaLangStringNullKviewUserInfoVerimatrixId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
