/*
 * Base type for the onboarding page bindings. It holds the page's background image and its title
 * and subtitle text views, which each layout variant's subclass hands in. It declares no bound
 * variable, so any content is set on these views directly.
 */
package ru.valvonex.screendownloadsonboarding.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class DownloadOnboardingPageBinding extends ViewDataBinding {

    public DownloadOnboardingPageBinding(Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView narrowBackground
        , @NonNull UiKitTextView subtitle
        , @NonNull UiKitTextView title
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.narrowBackground = narrowBackground;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public final ImageView narrowBackground;

    @NonNull
    public final UiKitTextView subtitle;

    @NonNull
    public final UiKitTextView title;


}
