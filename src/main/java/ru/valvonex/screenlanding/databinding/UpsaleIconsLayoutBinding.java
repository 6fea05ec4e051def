/*
 * Base binding for the icons layout. It holds the advantage teaser, the left and right icon
 * blocks, two group description text views, and the stored UpsaleLandingState. The default
 * implementation passes null for the right block and both descriptions, while the wide-screen
 * implementation supplies all five views.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UpsaleIconsLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final UiKitSubscriptionBundleTeaser upsaleAdvantage;
    @NonNull
    public final LinearLayout upsaleIconsLeftBlock;
    /**
     * These three fields are nullable because the default implementation passes null for them, so
     * callers must check them before use.
     */
    @Nullable
    public final LinearLayout upsaleIconsRightBlock;
    @Nullable
    public final UiKitTextView upsaleLeftIconsGroupDescription;
    @Nullable
    public final UiKitTextView upsaleRightIconsGroupDescription;
    // variables
    public UpsaleLandingState mState;

    public UpsaleIconsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitSubscriptionBundleTeaser upsaleAdvantage
        , LinearLayout upsaleIconsLeftBlock
        , LinearLayout upsaleIconsRightBlock
        , UiKitTextView upsaleLeftIconsGroupDescription
        , UiKitTextView upsaleRightIconsGroupDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upsaleAdvantage = upsaleAdvantage;
        this.upsaleIconsLeftBlock = upsaleIconsLeftBlock;
        this.upsaleIconsRightBlock = upsaleIconsRightBlock;
        this.upsaleLeftIconsGroupDescription = upsaleLeftIconsGroupDescription;
        this.upsaleRightIconsGroupDescription = upsaleRightIconsGroupDescription;
    }
    //getters & public methods
    public abstract void setState(@Nullable UpsaleLandingState State);
}
