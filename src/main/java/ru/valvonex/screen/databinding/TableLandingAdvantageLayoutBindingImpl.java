/*
 * Binds a TableLandingAdvantageState to one row of a comparison table. The row has a title, a
 * subtitle, a fallback subtitle and two cells, and each cell shows either a text value or an
 * image. setState or invalidateAll raises dirty bits and requests a rebind. executeBindings then
 * copies and clears those bits under the object lock and derives every text and visibility from
 * the state strings and a boolean resource. It writes them to the views in one pass. In each cell,
 * an exact "true" or "false" value swaps the cell's text for its image.
 */
package ru.valvonex.screen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

public class TableLandingAdvantageLayoutBindingImpl extends TableLandingAdvantageLayoutBinding {

    // 0x1L: state changed, 0x2L: full rebind
    public long mDirtyFlags = -1;

    /**
     * Views 4 and 7 only have their visibility set, 5 and 8 receive text, and 6 and 9 are images
     * shown in place of that text.
     */
    public final RelativeLayout mboundView4;
    public final UiKitTextView mboundView5;
    public final ImageView mboundView6;
    public final RelativeLayout mboundView7;
    public final UiKitTextView mboundView8;
    public final ImageView mboundView9;

    /**
     * Maps view ids to slots in the bindings array so mapBindings can place views found by id. The
     * logo goes to slot 10, the last of the 11 slots requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo, 10);
    }

    public TableLandingAdvantageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, indexes 0 to 10: slot 0 holds a LinearLayout, 1 to 9 the bound
        // views, and 10 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TableLandingAdvantageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are registered, so
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (UiKitTextView) bindings[3]
                , (UiKitTextView) bindings[2]
                , (UiKitTextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mobileSubtitle.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view
        // later. invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing them in. 0x2 alone makes executeBindings take both
        // the resource branch and the state branch, because the 0x3 mask includes it.
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.landing.TableLandingAdvantageState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 62 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so a caller can tell that this binding did not take the
        // variable. A non-null value of another type makes the cast throw, while null passes the
        // cast.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.landing.TableLandingAdvantageState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags inside the lock, so a setState that arrives during the bind
        // raises fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateWithoutSubscription = null;
        java.lang.String stateWithSubscription = null;
        java.lang.String stateSubtitle = null;
        boolean subtitleEmptyWithoutSubscription = false;
        boolean stateWithSubscriptionBoolean = false;
        boolean subtitleIsVisible = false;
        boolean withoutSubscriptionIsShown = false;
        boolean stateWithoutSubscriptionIsFalse = false;
        boolean stateMobileSubtitleIsDisplayed = false;
        boolean mboundView7Displayed = false;
        boolean mboundView4Displayed = false;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView9Visibility = 0;
        int mobileSubtitleVisibility = 0;
        int subtitleVisibility = 0;
        ru.valvonex.models.screen.state.landing.TableLandingAdvantageState state = mState;

        if ((dirtyFlags & 0x2L) != 0) {
            mboundView4Displayed = this.mboundView4.getResources().getBoolean(2131034225);
            if (mboundView4Displayed) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }

        // Runs for a state change or a full rebind. With a null state every string stays null and
        // every flag false, so view 5 is VISIBLE with null text and view 8 is VISIBLE. Views 6, 9
        // and 7 and both subtitles are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.withoutSubscription
                stateWithoutSubscription = state.withoutSubscription;
                // read state.withSubscription
                stateWithSubscription = state.withSubscription;
                // read state.subtitle
                stateSubtitle = state.subtitle;
                // "true".equals tolerates a null withSubscription, and TextUtils.isEmpty treats
                // null and "" alike.
                subtitleEmptyWithoutSubscription = TextUtils.isEmpty(stateSubtitle) && !"true".equals(stateWithSubscription);
                stateWithSubscriptionBoolean = "true".equals(stateWithSubscription);
                subtitleIsVisible = !TextUtils.isEmpty(stateSubtitle);
                // The second cell needs a non-empty withoutSubscription and paywall false. For
                // example, "Yes" with paywall true hides it.
                withoutSubscriptionIsShown = !TextUtils.isEmpty(stateWithoutSubscription) && !state.paywall;
                stateWithoutSubscriptionIsFalse = "false".equals(stateWithoutSubscription);
            }

            if (subtitleEmptyWithoutSubscription) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // The comparison is exact and case-sensitive. withSubscription "true" gives view 6
            // VISIBLE and view 5 GONE, while "TRUE" keeps view 5 visible showing that text.
            if (stateWithSubscriptionBoolean) {
                dirtyFlags |= 0x88L;
                mboundView6Visibility = View.VISIBLE;
                mboundView5Visibility = View.GONE;
            } else {
                dirtyFlags |= 0x44L;
                mboundView6Visibility = View.GONE;
                mboundView5Visibility = View.VISIBLE;
            }
            if (subtitleIsVisible) {
                dirtyFlags |= 0x2000L;
                subtitleVisibility = View.VISIBLE;
            } else {
                dirtyFlags |= 0x1000L;
                subtitleVisibility = View.GONE;
            }
            if (withoutSubscriptionIsShown) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            // withoutSubscription "false" shows image view 9 and hides text view 8. Any other
            // value, null included, shows the text.
            if (stateWithoutSubscriptionIsFalse) {
                dirtyFlags |= 0x8200L;
                mboundView8Visibility = View.GONE;
                mboundView9Visibility = View.VISIBLE;
            } else {
                dirtyFlags |= 0x4100L;
                mboundView8Visibility = View.VISIBLE;
                mboundView9Visibility = View.GONE;
            }

            // The fallback subtitle needs an empty subtitle, a withSubscription that is not
            // "true", and the boolean resource false. When that resource is false, views 4 and 7
            // are both GONE, so the fallback subtitle only appears when neither cell container is
            // shown.
            stateMobileSubtitleIsDisplayed = subtitleEmptyWithoutSubscription
                    && !this.mobileSubtitle.getResources().getBoolean(2131034225);
            // When withoutSubscriptionIsShown is false, mboundView7Displayed keeps its false
            // default and the container is GONE without the resource being read.
            if (withoutSubscriptionIsShown) {
                mboundView7Displayed = this.mboundView7.getResources().getBoolean(2131034225);
            }

            if (stateMobileSubtitleIsDisplayed) {
                dirtyFlags |= 0x20000L;
                mobileSubtitleVisibility = View.VISIBLE;
            } else {
                dirtyFlags |= 0x10000L;
                mobileSubtitleVisibility = View.GONE;
            }
            if (mboundView7Displayed) {
                dirtyFlags |= 0x800L;
                mboundView7Visibility = View.VISIBLE;
            } else {
                dirtyFlags |= 0x400L;
                mboundView7Visibility = View.GONE;
            }
        }
        // mboundView4 depends only on the resource, so it is set on full rebinds and not on state
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setVisibility(this.mboundView4.getResources().getBoolean(2131034225) ? View.VISIBLE : View.GONE);
        }
        // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
        // current text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, stateWithSubscription);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, stateWithoutSubscription);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            TextViewBindingAdapter.setText(this.mobileSubtitle, stateWithSubscription);
            this.mobileSubtitle.setVisibility(mobileSubtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, stateSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
}
