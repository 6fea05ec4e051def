/*
 * Binds a ContentBundleState onto the views of the content bundle screen. It sets the button
 * titles, the title and footer text, and the feature list, and on a full invalidation it pads the
 * close button for the status bar. Changes are recorded as bits in mDirtyFlags under the object's
 * lock, and a rebind is requested. executeBindings later takes the flags atomically and updates
 * only what the set bits call for. Bit 0x1 means state changed and bit 0x2 means everything is
 * invalid.
 */
package ru.valvonex.screencontentbundle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.ContentBundleFeatureState;
import ru.valvonex.models.screen.state.ContentBundleState;
import ru.valvonex.screencontentbundle.BR;
import ru.valvonex.screencontentbundle.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ContentBundleScreenLayoutBindingImpl extends ContentBundleScreenLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The values are slots in the array filled by mapBindings, so views found by id land in
        // slots 7 to 10. Slots 0 to 6 come from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 7);
        sViewsWithIds.put(R.id.bg_gradient, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.footer, 10);
    }
    /**
     * This and mboundView5 are text views that have no id and are reachable only through their
     * binding slots 1 and 5.
     */
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView5;

    public ContentBundleScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array and must cover the highest index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ContentBundleScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[3]
            , (View) bindings[8]
            , (ImageView) bindings[7]
            , (UiKitSimpleControlButton) bindings[6]
            , (LinearLayout) bindings[9]
            , (UiKitButton) bindings[4]
            , (UiKitRecyclerView) bindings[2]
            , (UiKitGridLayout) bindings[10]
            );
        // Clears the binding tags left by mapBindings, so the views carry no leftover tag text.
        this.accentButton.setTag(null);
        this.closeButton.setTag(null);
        this.defaultButton.setTag(null);
        this.features.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        // The root is tagged with this binding so that it can be looked up from the view later,
        // then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed, so any earlier bits, including the
                // all-ones starting value, collapse to just the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the state bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported back as not set, because state is the only variable in
        // this layout.
        if (BR.state == variableId) {
            setState((ContentBundleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ContentBundleState State) {
        this.mState = State;
        synchronized(this) {
            // The flag is set under the lock before notifying, so a binding pass that is already
            // running keeps the bit for the next pass instead of losing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so changes made during the pass
        // start a fresh set of bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateAccentButtonTitle = null;
        ContentBundleFeatureState[] stateFeatures = null;
        String stateDefaultButtonTitle = null;
        ContentBundleState state = mState;
        String stateFooterDescription = null;

        // The mask 0x3 runs when either the state changed or everything was invalidated, e.g. 0x1
        // after setState or 0x2 after construction.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local stays null, so the titles and texts are cleared
                // and the feature list is given null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.accentButtonTitle
                    stateAccentButtonTitle = state.getAccentButtonTitle();
                    // read state.defaultButtonTitle
                    stateDefaultButtonTitle = state.getDefaultButtonTitle();
                    // read state.footerDescription
                    stateFooterDescription = state.getFooterDescription();
                    // read state.features
                    stateFeatures = state.getFeatures();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.accentButton.setTitle(stateAccentButtonTitle);
            this.defaultButton.setTitle(stateDefaultButtonTitle);
            RecyclerBindings.setItems(this.features, stateFeatures);
            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView5, stateFooterDescription);
        }
        // This runs only on full invalidation, at construction or on a later invalidateAll. A
        // setState alone (0x1) skips it, so the padding is not added again on each state change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.addStatusBarTopPaddingWithExtra(this.closeButton, 0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
