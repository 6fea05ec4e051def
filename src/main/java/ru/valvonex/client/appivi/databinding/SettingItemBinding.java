/*
 * Wraps an inflated settings row. The constructor walks the view tree once and keeps the icon,
 * title, subtitle, switch and popup anchor views in public fields. The dirty-flag methods then
 * drive the base class rebind cycle. Nothing is ever copied into the views, so executeBindings
 * only clears the pending flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class SettingItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView settingItemIcon;
    public final android.view.View settingItemPopupAnchor;
    public final ru.valvonex.uikit.CustomFontTextView settingItemSubtitle;
    public final android.support.v7.widget.SwitchCompat settingItemSubtitleSwitch;
    public final ru.valvonex.uikit.CustomFontTextView settingItemTitle;

    public SettingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 6-slot array. Slot 0 is the tagged root, and slots 1 to 5 come from
        // the id table below, so a view with id setting_item_icon lands in slot 2 and is cast to
        // ImageView here. A cast fails at construction if a view's type in the layout changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain view tag that marked the root for the tree walk; the binding itself is
        // attached afterwards by setRootTag.
        this.mboundView0.setTag(null);
        this.settingItemIcon = (android.widget.ImageView) bindings[2];
        this.settingItemPopupAnchor = (android.view.View) bindings[1];
        this.settingItemSubtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        this.settingItemSubtitleSwitch = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.settingItemTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings reports true until the scheduled executeBindings
        // runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_item_popup_anchor, 1);
        sViewsWithIds.put(R.id.setting_item_icon, 2);
        sViewsWithIds.put(R.id.setting_item_title, 3);
        sViewsWithIds.put(R.id.setting_item_subtitle, 4);
        sViewsWithIds.put(R.id.setting_item_subtitle_switch, 5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
