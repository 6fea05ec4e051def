/*
 * Abstract holder for two UiKitSlimPosterBlock views, assigned once by a subclass and exposed as
 * final fields. Passing 0 to ViewDataBinding means no observable fields are watched.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentChooseGenderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock leftPoster;
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock rightPoster;

    public FragmentChooseGenderBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock leftPoster
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock rightPoster
    ) {
        super(_bindingComponent, _root, 0);
        this.leftPoster = leftPoster;
        this.rightPoster = rightPoster;
    }
}
