/*
 * Binds an episodes section: a title, season controls, purchase buttons and an episode list, plus
 * an embedded dark horizontal divider held as a child binding. The constructor resolves all views
 * into fields once. The dirty-flag methods only track staleness and forward execution to the
 * divider, writing nothing to the section's own views. Instances come from bind(), which checks
 * the root's layout tag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class MaterialFilmSerialCardEpisodesLayoutBinding
        extends
        ViewDataBinding {
    /**
     * Eight slots, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public final RecyclerView episodesRecyclerView;
    private final HorizontalDividerDarkBinding mboundView0;
    private final LinearLayout mboundView01;
    public final CustomFontButton seasonBuyButton;
    public final CustomFontButton seasonBuyHdButton;
    public final LinearLayout seasonBuyLayout;
    public final LinearLayout seasonLayout;
    public final CustomFontTextView title;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The horizontal_divider_dark include sits inside the root at slot 0 and fills slot 1. Its
        // layout id is taken from the client R class, while the ids below use the imported R.
        sIncludes.setIncludes(0, new String[]{"horizontal_divider_dark"}, new int[]{1}, new int[]{ru.valvonex.client.R.layout.horizontal_divider_dark});
        // Maps each view id to the slot read by the matching cast in the constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131362729, 3);
        sViewsWithIds.put(R.id.season_buy_layout, 4);
        sViewsWithIds.put(R.id.instream_ad_view, 5);
        sViewsWithIds.put(R.id.season_buy_button, 6);
        sViewsWithIds.put(2131362199, 7);
    }

    private MaterialFilmSerialCardEpisodesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observable field slots are reserved, even though a child binding is contained.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.episodesRecyclerView = (RecyclerView) bindings[7];
        this.mboundView0 = (HorizontalDividerDarkBinding) bindings[1];
        // Registers the divider binding as a child of this one.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Slot 0 is the root passed to bind(); clearing its tag removes the marker that bind()
        // checks, so binding the same view twice throws.
        this.mboundView01.setTag(null);
        this.seasonBuyButton = (CustomFontButton) bindings[6];
        this.seasonBuyHdButton = (CustomFontButton) bindings[5];
        this.seasonBuyLayout = (LinearLayout) bindings[4];
        this.seasonLayout = (LinearLayout) bindings[3];
        this.title = (CustomFontTextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is bit 0, the first bit when zero field slots are reserved; any nonzero value
            // counts as pending.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider child also counts as pending for this binding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before forwarding so an invalidation during the child's run is
            // kept.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    public static MaterialFilmSerialCardEpisodesLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException.
        if (!"layout/material_film_serial_card_episodes_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardEpisodesLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false, and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
