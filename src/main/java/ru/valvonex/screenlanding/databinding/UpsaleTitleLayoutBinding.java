/*
 * Declares the binding for the two-part title sub-layout: it holds both title text views and the
 * last state passed in. Each layout variant implements setState to store that state and schedule a
 * rebind.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UpsaleTitleLayoutBinding extends
        ViewDataBinding {


    @NonNull
    public final UiKitTextView upsaleTitlePart1;

    @NonNull
    public final UiKitTextView upsaleTitlePart2;

    /**
     * Read by the subclasses' executeBindings for titlePart1 and titlePart2, where null clears
     * both texts.
     */
    @Nullable
    public UpsaleLandingState mState;

    public UpsaleTitleLayoutBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final UiKitTextView upsaleTitlePart1,
            final UiKitTextView upsaleTitlePart2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.upsaleTitlePart1 = upsaleTitlePart1;
        this.upsaleTitlePart2 = upsaleTitlePart2;
    }

    public abstract void setState(@Nullable UpsaleLandingState state);

}
