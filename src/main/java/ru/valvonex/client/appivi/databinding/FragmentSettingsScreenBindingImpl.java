/*
 * Builds the settings-screen binding by mapping the inflated tree into a nine-slot array through a
 * static id table. It casts each slot into the parent's view fields, then tags the root and
 * requests a first rebind. State is a single dirty-flag word guarded by the instance lock. Because
 * the binding holds no variables and observes nothing, a rebind pass only clears that word.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsScreenBindingImpl extends FragmentSettingsScreenBinding  {

    /**
     * Slot 0 belongs to the root LinearLayout, so the ids are numbered from 1 through 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profiles_title, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profiles_switch, 2);
        // This id resolves through the imported ru.valvonex.client.R, while the other entries use
        // ru.valvonex.client.appivi.R. The table is keyed only by the integer value.
        sViewsWithIds.put(R.id.profiles_block, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.only_stereo_sound_switch, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.player_no_cache_switch, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.parental_gate_block, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.enter_pin_settings, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.enable_pin_settings, 8);
    }

    /**
     * Initialised to all ones, so the binding counts as pending from the moment it is created.
     */
    public long mDirtyFlags = -1L;

    public FragmentSettingsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before the superclass constructor runs, which is why the work
        // is delegated. There are 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSettingsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order. For example,
        // enablePinSettings comes from slot 8 and profilesTitle from slot 1.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPlank) bindings[8]
            , (ru.valvonex.uikit.UiKitPlank) bindings[7]
            , (ru.valvonex.uikit.UiKitPlank) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitPlank) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitPlank) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit, which is enough to make hasPendingBindings true.
                // requestRebind then asks the framework to schedule a pass that ends in
                // executeBindings.
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view values depend on data, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
