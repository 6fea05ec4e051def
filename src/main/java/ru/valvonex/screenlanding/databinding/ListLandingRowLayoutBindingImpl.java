/*
 * Binds a ListLandingState onto the list landing row: setState stores the state, marks a dirty bit
 * and requests a rebind, and executeBindings later copies the state's titles, button texts,
 * advantages and show flags into the views. Views are first collected by mapBindings into an index
 * array, where sViewsWithIds gives slots 10 to 15 to id-only views and tagged views take slots 0
 * to 9. Dirty bits are shared between threads under the object's lock: 0x1 comes from setState and
 * 0x2 from invalidateAll, and either one triggers a rebind of every bound view. A null state hides
 * every conditional view and clears all bound texts.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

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
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState;
import ru.valvonex.models.screen.state.landing.ListLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.StringUtils;

public class ListLandingRowLayoutBindingImpl extends ListLandingRowLayoutBinding {

    /**
     * Maps layout ids to binding-array slots for views that have an id but no bound value, so
     * mapBindings puts them at the fixed indices the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views reached only through the binding array: slot 5 gets the warning visibility, slot 6 the
     * buttonInfo text and its visibility, and slot 7 the links-block visibility.
     */
    public final LinearLayout mboundView5;
    public final UiKitTextView mboundView6;
    public final LinearLayout mboundView7;

    static {
        sViewsWithIds.put(R.id.bg_image, 10);
        sViewsWithIds.put(R.id.gradient_view, 11);
        sViewsWithIds.put(R.id.subscription_bundle_benefit, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.warning_icon, 14);
        sViewsWithIds.put(R.id.warning_text, 15);
    }

    public ListLandingRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 gives one slot for each index 0 to 15 used by the private
        // constructor; adding a bound view means raising this count and keeping the slot casts in
        // step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    @SuppressWarnings("RedundantSuppression")
    private ListLandingRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked, which is why
        // onFieldChange can return false. Each cast must match the view type at its slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (UiKitButton) bindings[4]
                , (UiKitRecyclerView) bindings[3]
                , (ImageView) bindings[10]
                , (UiKitLink) bindings[9]
                , (UiKitGridLayout) bindings[13]
                , (View) bindings[11]
                , (UiKitTextView) bindings[2]
                , (UiKitTextView) bindings[1]
                , (UiKitLink) bindings[8]
                , (RelativeLayout) bindings[0]
                , (UiKitSubscriptionBundleTeaser) bindings[12]
                , (ImageView) bindings[14]
                , (UiKitTextView) bindings[15]);
        // Clears the binding tags only on views located by tag; the id-only views listed in
        // sViewsWithIds keep theirs.
        this.accentButton.setTag(null);
        this.advantages.setTag(null);
        this.certificate.setTag(null);
        this.landingMainSubtitle.setTag(null);
        this.landingMainTitle.setTag(null);
        this.login.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind while mState is still null, so the row starts with conditional
        // views GONE and empty texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1 bit; nothing is lost because both
            // bits lead to the same full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setState(ListLandingState state) {
        // Only the dirty bit is written under the lock; the state reference is assigned before it.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property listeners first; the views themselves change only when executeBindings
        // later runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setState arriving after this point
        // sets a fresh bit and schedules its own pass instead of being swallowed by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int stateWarningStateVisibility = 0;
        int stateShowAuthLinkVisibility = 0;
        int stateShowLinksBlockVisibility = 0;
        int buttonTitleNonBlankVisibility = 0;
        String stateButtonInfo = null;
        String stateTitle = null;
        int buttonInfoNonBlankVisibility = 0;
        ListLandingAdvantageState[] stateAdvantages = null;
        String stateSubtitle = null;
        String stateButtonTitle = null;
        boolean stateShowLinksBlock = false;
        boolean stateShowAuthLink = false;
        boolean stateShowCertLink = false;
        boolean buttonTitleNonBlank = false;
        boolean stateWarningState = false;
        boolean buttonInfoNonBlank = false;
        int stateShowCertLinkVisibility = 0;
        ListLandingState state = mState;

        // Either 0x1 from setState or 0x2 from invalidateAll re-reads every state field; there is
        // no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state every local keeps its default, strings null and flags false, so
            // every conditional view below ends up GONE.
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                buttonTitleNonBlank = StringUtils.nonBlank(state.buttonTitle);
                // read state.warningState
                stateWarningState = state.warningState != null;
                buttonInfoNonBlank = StringUtils.nonBlank(state.buttonInfo);
                // read state.buttonTitle
                stateButtonTitle = state.buttonTitle;
                // read state.buttonInfo
                stateButtonInfo = state.buttonInfo;
                // read state.showCertLink
                stateShowCertLink = state.showCertLink;
                // read state.advantages
                stateAdvantages = state.advantages;
                // read state.showLinksBlock
                stateShowLinksBlock = state.showLinksBlock;
                // read state.subtitle
                stateSubtitle = state.subtitle;
                // read state.showAuthLink
                stateShowAuthLink = state.showAuthLink;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonTitleNonBlank) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateWarningState) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonInfoNonBlank) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateShowCertLink) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateShowLinksBlock) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateShowAuthLink) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Each flag maps to VISIBLE when true and GONE otherwise. For example, a state with
            // any non-null warningState and showAuthLink false shows the warning block and hides
            // the login link.
            stateWarningStateVisibility = ((stateWarningState) ? (View.VISIBLE) : (View.GONE));
            buttonInfoNonBlankVisibility = ((buttonInfoNonBlank) ? (View.VISIBLE) : (View.GONE));
            stateShowAuthLinkVisibility = ((stateShowAuthLink) ? (View.VISIBLE) : (View.GONE));
            stateShowLinksBlockVisibility = ((stateShowLinksBlock) ? (View.VISIBLE) : (View.GONE));
            stateShowCertLinkVisibility = ((stateShowCertLink) ? (View.VISIBLE) : (View.GONE));
            buttonTitleNonBlankVisibility = ((buttonTitleNonBlank) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is set even while the button is hidden, so a buttonTitle that
            // StringUtils.nonBlank rejects still reaches setTitle while the button is GONE.
            this.accentButton.setVisibility(buttonTitleNonBlankVisibility);
            this.accentButton.setTitle(stateButtonTitle);
            // Advantages reach the list only through an attached BaseSubscriableAdapter. If no
            // adapter is set yet, or it is of another type, this pass drops the array and the
            // items arrive only on a later rebind, so the adapter must be attached before bindings
            // run.
            RecyclerView.Adapter adapterAdvantages = this.advantages.getAdapter();
            if (adapterAdvantages instanceof BaseSubscriableAdapter) {
                ((BaseSubscriableAdapter) adapterAdvantages).setItems(stateAdvantages);
            }
            this.certificate.setVisibility(stateShowCertLinkVisibility);
            TextViewBindingAdapter.setText(this.landingMainSubtitle, stateSubtitle);
            TextViewBindingAdapter.setText(this.landingMainTitle, stateTitle);
            this.login.setVisibility(stateShowAuthLinkVisibility);
            this.mboundView5.setVisibility(stateWarningStateVisibility);
            // The buttonInfo text is written even when nonBlank is false, then hidden by the GONE
            // visibility on the next line.
            TextViewBindingAdapter.setText(this.mboundView6, stateButtonInfo);
            this.mboundView6.setVisibility(buttonInfoNonBlankVisibility);
            this.mboundView7.setVisibility(stateShowLinksBlockVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.state; any other id returns false and leaves the state unchanged, and a
        // value of the wrong type throws ClassCastException.
        if (BR.state == variableId) {
            setState((ListLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
