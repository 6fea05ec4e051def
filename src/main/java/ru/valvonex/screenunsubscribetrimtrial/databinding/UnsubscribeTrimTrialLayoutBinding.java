/*
 * Holds typed references to the five views of the unsubscribe trial screen, namely two buttons,
 * two text views and an image, so callers reach them without lookups by id. The subclass resolves
 * the views and passes them in, and the final fields are set once in the constructor.
 */
package ru.valvonex.screenunsubscribetrimtrial.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UnsubscribeTrimTrialLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton cancelButton;
    @NonNull
    public final UiKitTextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final UiKitButton nextButton;
    @NonNull
    public final UiKitTextView title;

    public UnsubscribeTrimTrialLayoutBinding(Object _bindingComponent, View _root,
                                                UiKitButton cancelButton,
                                                UiKitTextView description,
                                                ImageView image,
                                                UiKitButton nextButton,
                                                UiKitTextView title) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.description = description;
        this.image = image;
        this.nextButton = nextButton;
        this.title = title;
    }
}
