/*
 * Binds a TableLandingState to the table landing row. setState or setVariable stores the state,
 * sets a dirty bit and calls requestRebind. executeBindings then fills the title, subtitle and
 * footer text, hands the advantages array to the list's adapter and switches five views between
 * VISIBLE and GONE from flags in the state. mDirtyFlags, guarded by the instance lock, is the only
 * shared state, and two bound layouts that have no field in the base class are held here.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState;
import ru.valvonex.models.screen.state.landing.TableLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.StringUtils;

public class TableLandingRowLayoutBindingImpl extends TableLandingRowLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 hold views found only by id; slots 0 to 9 are the root and the bound
        // views, thirteen slots in all.
        sViewsWithIds.put(R.id.view_761, 10);
        sViewsWithIds.put(R.id.view_75e, 11);
        sViewsWithIds.put(R.id.view_2a7, 12);
    }

    // bit 0x1: state changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * mboundView3 receives the advantages-block visibility and mboundView7 the links-block
     * visibility.
     */
    public final RelativeLayout mboundView3;
    public final LinearLayout mboundView7;

    public TableLandingRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TableLandingRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitButton) bindings[5], (UiKitRecyclerView) bindings[4], (UiKitLink) bindings[9], (UiKitGridLayout) bindings[12], (UiKitTextView) bindings[6], (UiKitTextView) bindings[2], (UiKitTextView) bindings[1], (UiKitLink) bindings[8], (RelativeLayout) bindings[0], (UiKitTextView) bindings[11], (UiKitTextView) bindings[10]);
        this.accentButton.setTag(null);
        this.advantages.setTag(null);
        this.certificate.setTag(null);
        this.landingFooterText.setTag(null);
        this.landingMainSubtitle.setTag(null);
        this.landingMainTitle.setTag(null);
        this.login.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        // The first pass runs even with no state set, hiding all five toggled views and clearing
        // the texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit with 2; executeBindings treats either bit the same way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(TableLandingState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a setState during binding
            // schedules a fresh pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        int advantagesBlockVisibility = 0;
        String stateSubtitle = null;
        int stateShowLinksBlockVisibility = 0;
        int stateShowCertLinkVisibility = 0;
        TableLandingAdvantageState[] stateAdvantages = null;
        int stateShowAuthLinkVisibility = 0;
        int stateButtonInfoVisibility = 0;
        String stateButtonInfo = null;
        String stateButtonTitle = null;
        TableLandingState state = mState;

        // Mask 0x3 matches either bit, so flags of 1 after setState or 2 after invalidateAll both
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasAdvantageWithoutSubscription = false;
            boolean stateButtonInfoNonBlank = false;
            boolean stateShowCertLink = false;
            boolean stateShowLinksBlock = false;
            boolean stateShowAuthLink = false;

            // With a null state all five booleans stay false, so every toggled view becomes GONE,
            // the texts become null and null is offered to the adapter.
            if (state != null) {
                stateTitle = state.title;
                // the advantages block is shown only if some non-paywall advantage has a value without subscription
                for (TableLandingAdvantageState advantage : state.advantages) {
                    if (!TextUtils.isEmpty(advantage.withoutSubscription) && !advantage.paywall) {
                        hasAdvantageWithoutSubscription = true;
                        break;
                    }
                }
                // The footer's visibility comes from StringUtils.nonBlank, while its text is set
                // from the same buttonInfo unchanged.
                stateButtonInfoNonBlank = StringUtils.nonBlank(state.buttonInfo);
                stateButtonTitle = state.buttonTitle;
                stateButtonInfo = state.buttonInfo;
                stateShowCertLink = state.showCertLink;
                stateAdvantages = state.advantages;
                stateShowLinksBlock = state.showLinksBlock;
                stateSubtitle = state.subtitle;
                stateShowAuthLink = state.showAuthLink;
            }

            advantagesBlockVisibility = hasAdvantageWithoutSubscription ? View.VISIBLE : View.GONE;
            stateButtonInfoVisibility = stateButtonInfoNonBlank ? View.VISIBLE : View.GONE;
            stateShowCertLinkVisibility = stateShowCertLink ? View.VISIBLE : View.GONE;
            stateShowLinksBlockVisibility = stateShowLinksBlock ? View.VISIBLE : View.GONE;
            stateShowAuthLinkVisibility = stateShowAuthLink ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.accentButton.setTitle(stateButtonTitle);
            // Items reach the list only when its adapter is a BaseSubscriableAdapter; with no
            // adapter set, getAdapter returns null, the instanceof test fails and the advantages
            // are not passed on.
            RecyclerView.Adapter adapter = this.advantages.getAdapter();
            if (adapter instanceof BaseSubscriableAdapter) {
                ((BaseSubscriableAdapter) adapter).setItems(stateAdvantages);
            }
            this.certificate.setVisibility(stateShowCertLinkVisibility);
            TextViewBindingAdapter.setText(this.landingFooterText, stateButtonInfo);
            // The text is set even when the footer is GONE, so it is already in place if a later
            // state shows it.
            this.landingFooterText.setVisibility(stateButtonInfoVisibility);
            TextViewBindingAdapter.setText(this.landingMainSubtitle, stateSubtitle);
            TextViewBindingAdapter.setText(this.landingMainTitle, stateTitle);
            this.login.setVisibility(stateShowAuthLinkVisibility);
            this.mboundView3.setVisibility(advantagesBlockVisibility);
            this.mboundView7.setVisibility(stateShowLinksBlockVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a TableLandingState fails the cast.
        if (BR.state == variableId) {
            setState((TableLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
