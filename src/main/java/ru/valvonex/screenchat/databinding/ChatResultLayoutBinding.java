/*
 * Declares the view handles and the abstract state setter for a result screen bound to a
 * ResultState. Its views are a background image, a broadcast poster with title and extra text,
 * primary and secondary buttons, slim and broad poster blocks, and a showcase. The constructor
 * first builds the ViewDataBinding base, then stores each of these views as a public final field.
 * It also receives the header and scroll view, but these are not stored, so they have no field
 * here.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class ChatResultLayoutBinding extends ViewDataBinding {
    public ChatResultLayoutBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ImageView backgroundImage,
                                   UiKitTextView broadcastExtra,
                                   ImageView broadcastPoster,
                                   UiKitTextView broadcastTitle,
                                   UiKitButton btnPrimaryAction,
                                   UiKitButton btnSecondaryAction,
                                   UiKitSlimPosterBlock collectionBlock,
                                   LinearLayout header,
                                   UiKitBroadPosterBlock contentBlock,
                                   NestedScrollView scrollView,
                                   UiKitShowCase showcase) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.broadcastExtra = broadcastExtra;
        this.broadcastPoster = broadcastPoster;
        this.broadcastTitle = broadcastTitle;
        this.btnPrimaryAction = btnPrimaryAction;
        this.btnSecondaryAction = btnSecondaryAction;
        this.collectionBlock = collectionBlock;
        this.contentBlock = contentBlock;
        this.showcase = showcase;
    }

    /**
     * A concrete subclass implements this and keeps the given state in mVm.
     */
    public abstract void setVm(ResultState vm);

    /**
     * Unlike the final view fields, this can be replaced after construction, and it is null until
     * a state is set.
     */
    public ResultState mVm;
    public final ImageView backgroundImage;
    public final UiKitTextView broadcastExtra;
    public final ImageView broadcastPoster;
    public final UiKitTextView broadcastTitle;
    public final UiKitButton btnPrimaryAction;
    public final UiKitButton btnSecondaryAction;
    public final UiKitSlimPosterBlock collectionBlock;
    public final UiKitBroadPosterBlock contentBlock;
    public final UiKitShowCase showcase;
}
