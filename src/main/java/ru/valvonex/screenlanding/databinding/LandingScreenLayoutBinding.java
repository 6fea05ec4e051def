/*
 * Declares the typed view holder for the landing screen. It keeps the four included landing
 * variants and the LandingState that drives them, and leaves the binding work to a concrete
 * subclass.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.LandingState;

public abstract class LandingScreenLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ListLandingLayoutBinding listLanding;

    @NonNull
    public final SegmentedLandingLayoutBinding segmentedLanding;

    @NonNull
    public final TableLandingLayoutBinding tableLanding;

    @NonNull
    public final UpsaleLandingLayoutBinding upsaleLanding;

    /**
     * Holds the last value passed to setState, which may be null; the subclass reads it when it
     * rebinds.
     */
    @Bindable
    public LandingState mState;

    /**
     * Each included binding is stored once and never reassigned. All four parameters have distinct
     * types, so passing them in the wrong order will not compile.
     */
    public LandingScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListLandingLayoutBinding listLanding, SegmentedLandingLayoutBinding segmentedLanding,
        TableLandingLayoutBinding tableLanding, UpsaleLandingLayoutBinding upsaleLanding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLanding = listLanding;
        this.segmentedLanding = segmentedLanding;
        this.tableLanding = tableLanding;
        this.upsaleLanding = upsaleLanding;
    }

    public abstract void setState(@Nullable LandingState state);

}
