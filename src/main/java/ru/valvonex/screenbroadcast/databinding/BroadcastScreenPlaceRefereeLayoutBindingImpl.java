/*
 * Fills a five-view layout from a RefereeState and a PlaceState. Each holder's name goes into a
 * text view, and its isVisible flag shows or hides that holder's row. The outer container is shown
 * when either row is visible. setReferee and setPlace store the value, OR a per-variable bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose bits, or the full-rebind bit, are set.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.PlaceState;
import ru.valvonex.models.screen.state.RefereeState;
import ru.valvonex.uikit.UiKitTextView;

public class BroadcastScreenPlaceRefereeLayoutBindingImpl extends BroadcastScreenPlaceRefereeLayoutBinding  {

    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mboundView1 is the place row, whose visibility follows Place.isVisible; mboundView2 below
     * holds Place.name.
     */
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;
    /**
     * mboundView3 is the referee row, whose visibility follows Referee.isVisible; mboundView4
     * below holds Referee.name.
     */
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final UiKitTextView mboundView4;

    public BroadcastScreenPlaceRefereeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views of root into an array by index, and positions
        // 0 to 4 match the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private BroadcastScreenPlaceRefereeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first executeBindings fill every view even if
        // neither setter is ever called; null holders then give empty text and GONE rows.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x4 alone matches the 0x5, 0x6
                // and 0x7 masks used in executeBindings.
                mDirtyFlags = 0x4L;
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
    public final void setReferee(@Nullable RefereeState Referee) {
        // Only the flag update is inside the lock; the field write happens before it.
        this.mReferee = Referee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setPlace(@Nullable PlaceState Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock lets a setter called during binding set a fresh
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        RefereeState Referee = mReferee;
        PlaceState Place = mPlace;
        int RefereeVisibility = 0;
        boolean RefereeIsVisible = false;
        String TextValueReferee = null;
        boolean PlaceIsVisible = false;
        String TextValuePlace = null;
        int PlaceVisibility = 0;
        int LayoutVisibility = 0;

        // Mask 0x5 is the referee bit or the full-rebind bit; a null referee leaves the name null
        // and the row GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Referee != null) {
                    // read Referee.name
                    TextValueReferee = Referee.name;
                    // read Referee.isVisible
                    RefereeIsVisible = Referee.isVisible;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(RefereeIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                RefereeVisibility = RefereeIsVisible ? View.VISIBLE : View.GONE;
        }
        // Mask 0x7 matches any change, because the container's visibility needs the place flag
        // even when only the referee changed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Place != null) {
                    // read Place.isVisible
                    PlaceIsVisible = Place.isVisible;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(PlaceIsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(PlaceIsVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Mask 0x6 is the place bit or full rebind; only then are the place row and its text
            // refreshed.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (Place != null) {
                        // read Place.name
                        TextValuePlace = Place.name;
                    }
                    PlaceVisibility = PlaceIsVisible ? View.VISIBLE : View.GONE;
            }
        }

        // the place is hidden, so the whole layout depends on the referee
        if ((dirtyFlags & 0x80L) != 0) {
                // The referee flag is read again here because the 0x5 block is skipped when only
                // the place changed. Example: setPlace with isVisible false and a visible referee
                // sets 0x2, so 0x80 is set and the referee is re-read as true. The container stays
                // VISIBLE while only the place row goes GONE.
                if (Referee != null) {
                    // read Referee.isVisible
                    RefereeIsVisible = Referee.isVisible;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(RefereeIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // If the place is visible the container shows regardless of the referee, which is why
            // the referee is re-read only on the hidden-place path.
            boolean LayoutIsVisible = PlaceIsVisible || RefereeIsVisible;
            if((dirtyFlags & 0x7L) != 0) {
                if(LayoutIsVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            LayoutVisibility = LayoutIsVisible ? View.VISIBLE : View.GONE;
        }

            // Each view is written only when its mask matched, so a place-only change leaves the
            // referee views untouched.
            if ((dirtyFlags & 0x7L) != 0) {
                        this.mboundView0.setVisibility(LayoutVisibility);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                        this.mboundView1.setVisibility(PlaceVisibility);
                        TextViewBindingAdapter.setText(this.mboundView2, TextValuePlace);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                        this.mboundView3.setVisibility(RefereeVisibility);
                        TextViewBindingAdapter.setText(this.mboundView4, TextValueReferee);
            }
    }
    // dirty flags: 0x1 referee, 0x2 place, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable of the wrong type fails the cast with ClassCastException, and an unrecognised
        // id returns false without changing anything.
        if (BR.referee == variableId) {
            setReferee((RefereeState) variable);
        }
        else if (BR.place == variableId) {
            setPlace((PlaceState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
