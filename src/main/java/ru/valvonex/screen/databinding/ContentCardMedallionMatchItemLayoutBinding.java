/*
 * Base binding for a match medallion item: two text views inside a LinearLayout body, driven by a
 * MedallionBlockItemState that is passed in through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardMedallionMatchItemLayoutBinding extends ViewDataBinding {

    public final UiKitTextView imageText;
    public final LinearLayout matchMedallionBody;
    public final UiKitTextView title;

    /**
     * The implementation reads this on each binding pass. While it is null, both texts are bound
     * to null.
     */
    public MedallionBlockItemState mState;

    public ContentCardMedallionMatchItemLayoutBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount,
                                                         UiKitTextView imageText,
                                                         LinearLayout matchMedallionBody,
                                                         UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageText = imageText;
        this.matchMedallionBody = matchMedallionBody;
        this.title = title;
    }
    /**
     * The implementation also marks the state dirty and schedules a rebind.
     */
    public abstract void setState(MedallionBlockItemState state);
}
