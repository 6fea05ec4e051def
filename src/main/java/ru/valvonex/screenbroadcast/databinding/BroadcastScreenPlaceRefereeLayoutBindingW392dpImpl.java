/*
 * Fills a five-view layout from a RefereeState and a PlaceState. The names go into two text views,
 * each holder's isVisible shows or hides its own row, and the outer container is visible when
 * either row is. setReferee and setPlace store the value, OR their bit into mDirtyFlags and
 * request a rebind. executeBindings swaps the flags to zero under the object lock and then writes
 * only the views whose masks match the snapshot.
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

public class BroadcastScreenPlaceRefereeLayoutBindingW392dpImpl extends BroadcastScreenPlaceRefereeLayoutBinding  {

    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mboundView1 is the place row (visibility from Place.isVisible); mboundView2 below shows
     * Place.name.
     */
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;
    /**
     * mboundView3 is the referee row (visibility from Referee.isVisible); mboundView4 below shows
     * Referee.name.
     */
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final UiKitTextView mboundView4;

    public BroadcastScreenPlaceRefereeLayoutBindingW392dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five bound views under root into an array whose indices 0 to 4
        // match the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private BroadcastScreenPlaceRefereeLayoutBindingW392dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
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
        // Starting with the full-rebind bit makes the first binding pass set every view, giving
        // empty text and GONE rows while both holders are still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices since 0x4 by itself satisfies the 0x5, 0x6 and 0x7
                // masks below.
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
        // The field is written outside the lock; only the dirty bit is set under it.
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
            // Clearing inside the same lock as the setters means a change arriving mid-binding
            // leaves its bit for the next pass.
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

        // Mask 0x5 covers the referee bit and full rebind; with a null referee the text is null
        // and the row is GONE.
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
        // Any change (mask 0x7) reads the place flag, since the container visibility depends on it
        // even for a referee-only update.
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
            // Only a place change or full rebind (mask 0x6) reads Place.name and recomputes the
            // place row visibility.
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
                // The referee flag is read again because the 0x5 block did not run on a place-only
                // change. Example: place hidden, referee visible, only 0x2 dirty: 0x80 is set
                // here, RefereeIsVisible becomes true, and the container remains VISIBLE.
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
            // A visible place already makes the container visible, so the referee flag matters
            // only when the place is hidden.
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

            // Writes are gated by the same masks, so a referee-only change never touches the place
            // row or its text.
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
        // A wrong-typed variable throws ClassCastException at the cast; any other id returns false
        // with no effect.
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
