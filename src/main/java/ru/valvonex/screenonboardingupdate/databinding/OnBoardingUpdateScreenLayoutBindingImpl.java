/*
 * Binds a SpeedValueState to eighteen plain Views by switching each view's background between a
 * full and a low-opacity rounded rectangle drawable, depending on the state's speed. setState and
 * invalidateAll record a bit in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, compares the speed with nine thresholds from
 * 7 to 87 in steps of 10, and applies the chosen drawables. Each threshold drives two views, slot
 * i and slot 19 minus i, so slots 1 and 18 switch first and slots 9 and 10 last. The remaining
 * views of the layout are looked up once and passed to the superclass.
 */
package ru.valvonex.screenonboardingupdate.databinding;

import android.view.View;

import ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedValueState;
import ru.valvonex.screenonboardingupdate.BR;
import ru.valvonex.screenonboardingupdate.R;

/**
 * Holds the eighteen views that have no id, each reached only through its slot number, and owns
 * the flag word that decides when their backgrounds are recomputed; the views that have ids are
 * passed to the superclass.
 */
public final class OnBoardingUpdateScreenLayoutBindingImpl extends OnBoardingUpdateScreenLayoutBinding  {

    /**
     * The layout includes no other layouts, so null is passed to mapBindings for this argument.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids take slots 19 to 32, which
        // leaves slot 0 for the root and slots 1 to 18 for the views that have no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view_container, 19);
        sViewsWithIds.put(R.id.video_view, 20);
        sViewsWithIds.put(R.id.poster, 21);
        sViewsWithIds.put(R.id.back_view, 22);
        sViewsWithIds.put(R.id.text_container, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.title2, 25);
        sViewsWithIds.put(R.id.speedometer_container, 26);
        sViewsWithIds.put(R.id.rect_block_left, 27);
        sViewsWithIds.put(R.id.speedometer, 28);
        sViewsWithIds.put(R.id.rect_block_right, 29);
        sViewsWithIds.put(R.id.subtitle, 30);
        sViewsWithIds.put(R.id.speedUpButton, 31);
        sViewsWithIds.put(R.id.logo_image, 32);
    }
    // views
    private final android.view.View mboundView1;
    /**
     * Together with mboundView1 and mboundView2 to mboundView9, these fields hold the views in
     * slots 1 to 18, matched by number. Only their backgrounds are ever set, in the last step of
     * executeBindings.
     */
    private final android.view.View mboundView10;
    private final android.view.View mboundView11;
    private final android.view.View mboundView12;
    private final android.view.View mboundView13;
    private final android.view.View mboundView14;
    private final android.view.View mboundView15;
    private final android.view.View mboundView16;
    private final android.view.View mboundView17;
    private final android.view.View mboundView18;
    private final android.view.View mboundView2;
    private final android.view.View mboundView3;
    private final android.view.View mboundView4;
    private final android.view.View mboundView5;
    private final android.view.View mboundView6;
    private final android.view.View mboundView7;
    private final android.view.View mboundView8;
    private final android.view.View mboundView9;

    /**
     * Builds a 33-slot array from the inflated root with mapBindings and hands it to the private
     * constructor. The size must exceed the highest slot used, 32, or the lookup for the logo view
     * would fall outside the array.
     */
    public OnBoardingUpdateScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects. If the layout puts a view of another
     * class in one of these slots, the cast fails here with a ClassCastException.
     */
    private OnBoardingUpdateScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[22]
            , (ru.valvonex.client.screensimpl.screenonboardingupdate.LogoSplashView) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (ru.valvonex.uikit.UiKitButton) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (ru.valvonex.uikit.UiKitTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (ru.valvonex.uikit.UiKitTextView) bindings[24]
            , (ru.valvonex.uikit.UiKitTextView) bindings[25]
            , (android.view.TextureView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Each tag is cleared right after its view is taken from the array, so the marker that
        // mapBindings used to find the view does not stay on it.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.popup.setTag(null);
        // Ties the root to this binding object, so the binding can be looked up again from the
        // root view.
        setRootTag(root);
        // Schedules the first pass. The state is still null here, so that pass reads speed as 0
        // and gives all eighteen views the low-opacity drawable. The call also replaces the
        // all-ones value that the field initializer gives mDirtyFlags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2, the full-refresh bit, instead of ORing it in.
                // executeBindings treats this bit like a state change because both fall under the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set. executeBindings clears every bit at its
        // start, so this returns false from then until the next setState or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SpeedValueState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(SpeedValueState State) {
        // The field is written outside the lock, and only the flag update is guarded.
        // executeBindings therefore uses whatever state is current when it runs, not the state at
        // the moment the rebind was requested.
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state as changed. Because it is ORed in, a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the state variable changed, then requests
        // the pass that will apply it.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A setState arriving after this
            // point sets fresh bits and schedules another pass instead of being lost in this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when no relevant bit is set. The apply step is skipped in that case
        // anyway, because it is guarded by the same mask.
        boolean stateSpeedGreaterThanOrEqual37 = false;
        boolean stateSpeedGreaterThanOrEqual17 = false;
        boolean stateSpeedGreaterThanOrEqual27 = false;
        ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedValueState state = mState;
        int stateSpeed = 0;
        boolean stateSpeedGreaterThanOrEqual57 = false;
        boolean stateSpeedGreaterThanOrEqual47 = false;
        boolean stateSpeedGreaterThanOrEqual77 = false;
        boolean stateSpeedGreaterThanOrEqual67 = false;
        boolean stateSpeedGreaterThanOrEqual7 = false;
        boolean stateSpeedGreaterThanOrEqual87 = false;
        android.graphics.drawable.Drawable mboundView1Background = null;
        android.graphics.drawable.Drawable mboundView2Background = null;
        android.graphics.drawable.Drawable mboundView3Background = null;
        android.graphics.drawable.Drawable mboundView4Background = null;
        android.graphics.drawable.Drawable mboundView5Background = null;
        android.graphics.drawable.Drawable mboundView6Background = null;
        android.graphics.drawable.Drawable mboundView7Background = null;
        android.graphics.drawable.Drawable mboundView8Background = null;
        android.graphics.drawable.Drawable mboundView9Background = null;
        android.graphics.drawable.Drawable mboundView10Background = null;
        android.graphics.drawable.Drawable mboundView11Background = null;
        android.graphics.drawable.Drawable mboundView12Background = null;
        android.graphics.drawable.Drawable mboundView13Background = null;
        android.graphics.drawable.Drawable mboundView14Background = null;
        android.graphics.drawable.Drawable mboundView15Background = null;
        android.graphics.drawable.Drawable mboundView16Background = null;
        android.graphics.drawable.Drawable mboundView17Background = null;
        android.graphics.drawable.Drawable mboundView18Background = null;

        // Bits 0x1 (state set) and 0x2 (full refresh) both lead to the same complete
        // recomputation. Nothing here updates only part of the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves speed at 0. Every threshold comparison is then false, and
                // all eighteen views get the low-opacity drawable.
                if (state != null) {
                    // read state.speed
                    stateSpeed = state.speed;
                }


                // read state.speed >= 37
                stateSpeedGreaterThanOrEqual37 = (stateSpeed) >= (37);
                // read state.speed >= 17
                stateSpeedGreaterThanOrEqual17 = (stateSpeed) >= (17);
                // read state.speed >= 27
                stateSpeedGreaterThanOrEqual27 = (stateSpeed) >= (27);
                // read state.speed >= 57
                stateSpeedGreaterThanOrEqual57 = (stateSpeed) >= (57);
                // read state.speed >= 47
                stateSpeedGreaterThanOrEqual47 = (stateSpeed) >= (47);
                // read state.speed >= 77
                stateSpeedGreaterThanOrEqual77 = (stateSpeed) >= (77);
                // read state.speed >= 67
                stateSpeedGreaterThanOrEqual67 = (stateSpeed) >= (67);
                // read state.speed >= 7
                stateSpeedGreaterThanOrEqual7 = (stateSpeed) >= (7);
                // read state.speed >= 87
                stateSpeedGreaterThanOrEqual87 = (stateSpeed) >= (87);
            // Each threshold records the branch it took as two bits in the local copy of the
            // flags. The apply step below tests only the low two bits, so the chosen drawable, not
            // these bits, decides what each view shows.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual37) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Threshold 17 records its outcome in bits 0x4 and 0x8, plus a higher pair. The
            // boundary counts as reached: a speed of exactly 17 takes the first branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual17) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual27) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual57) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual47) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual77) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual67) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Threshold 7 is the lowest. Any speed of 6 or below, including negative values,
            // leaves every view at low opacity.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual7) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Threshold 87 is the highest, and it controls slots 9 and 10. Any speed of 87 or
            // more, for example 100, gives all eighteen views the full drawable.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSpeedGreaterThanOrEqual87) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read state.speed >= 37 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView15Background = ((stateSpeedGreaterThanOrEqual37) ? (getDrawableFromResource(mboundView15, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView15, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 37 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView4Background = ((stateSpeedGreaterThanOrEqual37) ? (getDrawableFromResource(mboundView4, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView4, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 17 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView2Background = ((stateSpeedGreaterThanOrEqual17) ? (getDrawableFromResource(mboundView2, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView2, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 17 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView17Background = ((stateSpeedGreaterThanOrEqual17) ? (getDrawableFromResource(mboundView17, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView17, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 27 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView3Background = ((stateSpeedGreaterThanOrEqual27) ? (getDrawableFromResource(mboundView3, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView3, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 27 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView16Background = ((stateSpeedGreaterThanOrEqual27) ? (getDrawableFromResource(mboundView16, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView16, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 57 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView13Background = ((stateSpeedGreaterThanOrEqual57) ? (getDrawableFromResource(mboundView13, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView13, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 57 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView6Background = ((stateSpeedGreaterThanOrEqual57) ? (getDrawableFromResource(mboundView6, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView6, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 47 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView5Background = ((stateSpeedGreaterThanOrEqual47) ? (getDrawableFromResource(mboundView5, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView5, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 47 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView14Background = ((stateSpeedGreaterThanOrEqual47) ? (getDrawableFromResource(mboundView14, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView14, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 77 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView8Background = ((stateSpeedGreaterThanOrEqual77) ? (getDrawableFromResource(mboundView8, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView8, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 77 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView11Background = ((stateSpeedGreaterThanOrEqual77) ? (getDrawableFromResource(mboundView11, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView11, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 67 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView7Background = ((stateSpeedGreaterThanOrEqual67) ? (getDrawableFromResource(mboundView7, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView7, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 67 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView12Background = ((stateSpeedGreaterThanOrEqual67) ? (getDrawableFromResource(mboundView12, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView12, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 7 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView1Background = ((stateSpeedGreaterThanOrEqual7) ? (getDrawableFromResource(mboundView1, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView1, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 7 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView18Background = ((stateSpeedGreaterThanOrEqual7) ? (getDrawableFromResource(mboundView18, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView18, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 87 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView9Background = ((stateSpeedGreaterThanOrEqual87) ? (getDrawableFromResource(mboundView9, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView9, R.drawable.rounded_rectangle_shape_low_opacity)));
                // read state.speed >= 87 ? @drawable/rounded_rectangle_shape : @drawable/rounded_rectangle_shape_low_opacity
                mboundView10Background = ((stateSpeedGreaterThanOrEqual87) ? (getDrawableFromResource(mboundView10, R.drawable.rounded_rectangle_shape)) : (getDrawableFromResource(mboundView10, R.drawable.rounded_rectangle_shape_low_opacity)));
        }
        // Applies the drawables picked by the comparisons above. Worked example: with a speed of
        // 50, thresholds 7 to 47 are reached, so slots 1 to 5 and 14 to 18 get the full rounded
        // rectangle. Slots 6 to 13 keep the low-opacity one.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is reassigned on each pass, including views whose threshold result did
            // not change. The two drawables are loaded from resources on every pass as well.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, mboundView10Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, mboundView11Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, mboundView12Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, mboundView14Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, mboundView15Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, mboundView16Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, mboundView17Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, mboundView18Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
