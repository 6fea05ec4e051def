/*
 * Declares the typed holder for a suggestion item whose root is a SuggestionView, plus a bindable
 * state that the subclass turns into the view's checked flag and image.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.genreview.SuggestionView;
import ru.valvonex.models.screen.state.SuggestionItemState;

public abstract class SuggestionItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SuggestionView poster;
    /**
     * Once bound, a null state means unchecked and no image URL.
     */
    @Bindable
    public SuggestionItemState mState;

    public SuggestionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SuggestionView poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }

    public abstract void setState(@Nullable SuggestionItemState state);
}
