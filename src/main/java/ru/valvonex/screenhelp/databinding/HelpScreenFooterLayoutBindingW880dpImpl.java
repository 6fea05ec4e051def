/*
 * Binds a user-ID state object onto two text views of the help-screen footer, line for line the
 * same as the other footer implementation. setUserInfo records the state, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings atomically reads and resets the dirty bits, then writes both
 * ID strings into their text views. The constructor's invalidateAll sets bit 0x2, so the first
 * binding pass runs even before any state is supplied.
 */
package ru.valvonex.screenhelp.databinding;

import ru.valvonex.screenhelp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpScreenFooterLayoutBindingW880dpImpl extends HelpScreenFooterLayoutBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the user-data column slot 3 in the bindings array; it is captured by ID because it
        // has no expression of its own.
        sViewsWithIds.put(R.id.col_user_data_block, 3);
    }

    /**
     * All bits start set; the constructor's invalidateAll overwrites this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public HelpScreenFooterLayoutBindingW880dpImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills four slots: root LinearLayout at 0, the two ID text views at 1 and 2,
        // and the user-data column at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HelpScreenFooterLayoutBindingW880dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ru.valvonex.uikit.UiKitTextView) bindings[3]               , (ru.valvonex.uikit.UiKitTextView) bindings[1]
              , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        );
        // The tags that mapBindings used to find these views are cleared, and the root is tagged
        // as belonging to this binding.
        this.infoIviId.setTag(null);
        this.infoVerimatrixId.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x2 alone is enough to force the update branch in
                // executeBindings.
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
        // The local field count is 0, so nothing observable is tracked and every notification is
        // reported as not handled.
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



                // With a null state both strings stay null and both views are cleared.
                if (userInfo != null) {
                    // read userInfo.verimatrixId
                    verimatrixIdJavaLangStringNullKviewUserInfoVerimatrixId = userInfo.verimatrixId;
                    // read userInfo.iviId
                    iviIdViewIviId = userInfo.iviId;
                }
        }
        // True for bit 0x1 (state set) or 0x2 (full refresh). For example, flags of 0x2 give 0x2 &
        // 0x3 = 0x2, so the views are written even if userInfo is still null.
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
