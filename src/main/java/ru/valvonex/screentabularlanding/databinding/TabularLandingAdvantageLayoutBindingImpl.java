/*
 * Concrete binding for the advantage row. The constructor collects the layout's views into an
 * 11-slot array, hands the id views to the base class and keeps the rest in its own fields.
 * Updates use dirty flags: invalidateAll and setState set bits and request a rebind, and
 * executeBindings takes and clears those bits under the object's lock. From the state and the
 * boolean resource tabular_landing_show_advantage_headers, executeBindings works out texts and
 * visibilities and applies them. mDirtyFlags is the shared state, and each read or write of it is
 * guarded by synchronized(this).
 */
package ru.valvonex.screentabularlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screentabularlanding.BR;
import ru.valvonex.screentabularlanding.R;

public class TabularLandingAdvantageLayoutBindingImpl extends TabularLandingAdvantageLayoutBinding {

    /**
     * Lists a view with an id and its slot in the bindings array; the icon lands in slot 10, which
     * the constructor passes to the base as icon.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 10);
    }
    /**
     * Views 4 to 9 have no id and are reachable only through the bindings array: 4 and 7 are
     * header containers, 5 and 8 the with and without subscription texts, 6 and 9 their icons.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView8;
    @NonNull
    public final android.widget.ImageView mboundView9;

    public TabularLandingAdvantageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10, with the root LinearLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TabularLandingAdvantageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; slots 1, 2 and 3 are title, subtitle and
        // mobileSubtitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Each bound view's tag is cleared once mapping has used it to find the view.
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mobileSubtitle.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so header visibility from the resource is applied even if no
        // state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks everything dirty and 0x1 marks the state dirty; executeBindings works when
            // either bit is set (mask 0x3).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setState and invalidateAll write the flags under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is recognised; any other id returns false and changes nothing. A variable
        // of the wrong type fails at the cast.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.TabularLandingAdvantageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state, marks it dirty, notifies observers and requests a rebind; the views change
     * later in executeBindings.
     */
    public void setState(@Nullable ru.valvonex.models.screen.state.TabularLandingAdvantageState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setState during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.TabularLandingAdvantageState state = mState;
        java.lang.String stateTitle = null;
        java.lang.String stateWithoutSubscription = null;
        java.lang.String stateWithSubscription = null;
        java.lang.String stateSubtitle = null;
        java.lang.String stateMobileSubtitle = null;
        boolean showWithoutSubscriptionHeader = false;
        boolean stateIsTabularLanding = false;
        int withoutSubscriptionVisibility = 0;
        int mobileSubtitleVisibility = 0;
        int withoutSubscriptionIconVisibility = 0;
        int withSubscriptionVisibility = 0;
        int subtitleVisibility = 0;
        int withSubscriptionIconVisibility = 0;
        int headersVisibility = 0;
        int withoutSubscriptionHeaderVisibility = 0;

        // Bits ORed into dirtyFlags in this block only record branches; the later code tests just
        // 0x3 and 0x2000080.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showAdvantageHeaders = mboundView4.getResources().getBoolean(R.bool.tabular_landing_show_advantage_headers);
            // record the taken branches in the dirty flags
            dirtyFlags |= showAdvantageHeaders ? 0x2000000L : 0x1000000L;

            boolean stateHasMobileSubtitle = false;
            boolean stateShowWithSubscriptionIcon = false;
            boolean stateHasSubtitle = false;
            boolean stateShowWithoutSubscription = false;
            boolean stateShowWithoutSubscriptionIcon = false;
                // With a null state, strings stay null and flags false: texts are cleared, the
                // subtitles and icons are gone, both subscription texts are visible and the
                // headers are hidden.
                if (state != null) {
                    stateTitle = state.title;
                    stateWithoutSubscription = state.withoutSubscription;
                    stateHasMobileSubtitle = state.hasMobileSubtitle();
                    stateShowWithSubscriptionIcon = state.showWithSubscriptionIcon();
                    stateHasSubtitle = state.hasSubtitle();
                    stateWithSubscription = state.withSubscription;
                    stateShowWithoutSubscription = state.showWithoutSubscription();
                    stateShowWithoutSubscriptionIcon = state.showWithoutSubscriptionIcon();
                    stateSubtitle = state.subtitle;
                    stateMobileSubtitle = state.getMobileSubtitle();
                }
            dirtyFlags |= stateHasMobileSubtitle ? 0x20L : 0x10L;
            dirtyFlags |= stateShowWithSubscriptionIcon ? (0x8L | 0x800L) : (0x4L | 0x400L);
            dirtyFlags |= stateHasSubtitle ? 0x8000L : 0x4000L;
            dirtyFlags |= stateShowWithoutSubscription ? 0x200000L : 0x100000L;
            dirtyFlags |= stateShowWithoutSubscriptionIcon ? (0x2000L | 0x20000L) : (0x1000L | 0x10000L);

            // The mobile subtitle shows only when the headers resource is false, so
            // hasMobileSubtitle true with the resource true gives GONE.
            boolean showMobileSubtitle = stateHasMobileSubtitle
                    && !mobileSubtitle.getResources().getBoolean(R.bool.tabular_landing_show_advantage_headers);
            withSubscriptionIconVisibility = stateShowWithSubscriptionIcon ? View.VISIBLE : View.GONE;
            withSubscriptionVisibility = stateShowWithSubscriptionIcon ? View.GONE : View.VISIBLE;
            subtitleVisibility = stateHasSubtitle ? View.VISIBLE : View.GONE;
            // The without-subscription header needs both the state's flag and the headers
            // resource.
            showWithoutSubscriptionHeader = stateShowWithoutSubscription ? mboundView7.getResources().getBoolean(R.bool.tabular_landing_show_advantage_headers) : false;
            withoutSubscriptionVisibility = stateShowWithoutSubscriptionIcon ? View.GONE : View.VISIBLE;
            withoutSubscriptionIconVisibility = stateShowWithoutSubscriptionIcon ? View.VISIBLE : View.GONE;
            dirtyFlags |= showMobileSubtitle ? 0x80000L : 0x40000L;
            dirtyFlags |= showWithoutSubscriptionHeader ? 0x80L : 0x40L;
            mobileSubtitleVisibility = showMobileSubtitle ? View.VISIBLE : View.GONE;
        }

        // isTabularLanding is read only if the headers resource is true (0x2000000) or the
        // without-subscription header is wanted (0x80). For example, with the resource false and
        // showWithoutSubscription false it stays false and both headers stay hidden.
        if ((dirtyFlags & 0x2000080L) != 0 && state != null) {
            stateIsTabularLanding = state.isTabularLanding;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each header also needs isTabularLanding; for example, with the resource true and
            // isTabularLanding false, mboundView4 is GONE.
            boolean showWithoutSubscriptionHeaderOnLanding = showWithoutSubscriptionHeader ? stateIsTabularLanding : false;
            boolean showHeaders = mboundView4.getResources().getBoolean(R.bool.tabular_landing_show_advantage_headers) ? stateIsTabularLanding : false;
            dirtyFlags |= showWithoutSubscriptionHeaderOnLanding ? 0x800000L : 0x400000L;
            dirtyFlags |= showHeaders ? 0x200L : 0x100L;
            withoutSubscriptionHeaderVisibility = showWithoutSubscriptionHeaderOnLanding ? View.VISIBLE : View.GONE;
            headersVisibility = showHeaders ? View.VISIBLE : View.GONE;
        }

            // Views are written only when the computing blocks ran; otherwise the locals still
            // hold defaults that must not be applied.
            if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView4.setVisibility(headersVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateWithSubscription);
                this.mboundView5.setVisibility(withSubscriptionVisibility);
                this.mboundView6.setVisibility(withSubscriptionIconVisibility);
                this.mboundView7.setVisibility(withoutSubscriptionHeaderVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stateWithoutSubscription);
                this.mboundView8.setVisibility(withoutSubscriptionVisibility);
                this.mboundView9.setVisibility(withoutSubscriptionIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileSubtitle, stateMobileSubtitle);
                this.mobileSubtitle.setVisibility(mobileSubtitleVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stateSubtitle);
                this.subtitle.setVisibility(subtitleVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
            }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
