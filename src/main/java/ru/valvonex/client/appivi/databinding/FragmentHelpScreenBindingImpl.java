/*
 * Builds the help screen binding from an inflated view tree. A static table gives each view id a
 * slot, and the library's mapBindings fills a 27-element array from that table. The private
 * constructor then casts the slots in the order the parent constructor expects. The layout
 * declares no variables and observes no fields, so binding reduces to one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentHelpScreenBindingImpl extends FragmentHelpScreenBinding {
    /**
     * Keys are view resource ids and values are indexes into the array returned by mapBindings;
     * indexes run 1 to 26 because slot 0 holds the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_group, 1);
        sViewsWithIds.put(R.id.phone_icon, 2);
        sViewsWithIds.put(R.id.phone_title, 3);
        sViewsWithIds.put(R.id.phone_subtitle, 4);
        sViewsWithIds.put(R.id.email_group, 5);
        sViewsWithIds.put(R.id.email_icon, 6);
        sViewsWithIds.put(R.id.email_title, 7);
        sViewsWithIds.put(R.id.email_subtitle, 8);
        sViewsWithIds.put(R.id.site_group, 9);
        sViewsWithIds.put(R.id.site_icon, 10);
        sViewsWithIds.put(R.id.site_title, 11);
        sViewsWithIds.put(R.id.site_subtitle, 12);
        sViewsWithIds.put(R.id.information_grid_layout, 13);
        sViewsWithIds.put(R.id.info_title, 14);
        sViewsWithIds.put(R.id.info_uid_title, 15);
        sViewsWithIds.put(R.id.info_uid, 16);
        sViewsWithIds.put(R.id.info_auth_title, 17);
        sViewsWithIds.put(R.id.info_auth, 18);
        sViewsWithIds.put(R.id.app_title, 19);
        sViewsWithIds.put(R.id.app_version_title, 20);
        sViewsWithIds.put(R.id.app_version, 21);
        sViewsWithIds.put(R.id.send_info_title, 22);
        sViewsWithIds.put(R.id.send_info_subtitle, 23);
        sViewsWithIds.put(R.id.send_info_text, 24);
        sViewsWithIds.put(R.id.send_info_button, 25);
        sViewsWithIds.put(R.id.technical_information_button, 26);
    }

    public FragmentHelpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot, 26, plus one, so every index in sViewsWithIds fits along with
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private FragmentHelpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast follows the id
        // table: appTitle is the first argument and reads bindings[19] because app_title was put
        // under 19. A wrong index hands a view to the wrong field, or throws ClassCastException if
        // the type differs.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[21]
            , (ru.valvonex.uikit.UiKitTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            , (ru.valvonex.uikit.UiKitTextView) bindings[17]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (ru.valvonex.uikit.UiKitTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[25]
            , (ru.valvonex.uikit.UiKitTextView) bindings[23]
            , (ru.valvonex.uikit.UiKitTextView) bindings[24]
            , (ru.valvonex.uikit.UiKitTextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[26]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's old tag was cleared on the line above; this stores the binding on the root
        // view instead.
        setRootTag(root);
        // Field initializers run after super(), so mDirtyFlags is all ones here until this call
        // sets it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: the 1 written by invalidateAll stays pending
            // until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
