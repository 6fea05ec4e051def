/*
 * Declares the views shared by both general landing page layouts, plus the state slot that the
 * concrete bindings fill in through setState.
 */
package ru.valvonex.screenlanding.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Guideline;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.tools.view.CropAlignImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Concrete subclasses locate the views and pass them to the constructor; the same fields are then
 * used whichever layout was inflated.
 */
public abstract class LandingScreenGeneralPageLayoutBinding extends ViewDataBinding {

    public final UiKitButton accentButton;
    /**
     * Null in LandingScreenGeneralPageLayoutBindingImpl, whose constructor passes null here; only
     * the w600dp binding supplies a view.
     */
    public final CropAlignImageView backgroundImage;
    public final UiKitTextView buttonDescription;
    public final LinearLayout featureContainer;
    /**
     * Also null in LandingScreenGeneralPageLayoutBindingImpl and set only by the w600dp binding.
     */
    public final Guideline guidCenter;
    public final UiKitLink haveCertificate;
    public final UiKitLink haveSubscription;
    public final UiKitTextView header;
    /**
     * Written by the subclasses' setState and read at the start of each binding pass.
     */
    protected LandingPageState mState;

    protected LandingScreenGeneralPageLayoutBinding(DataBindingComponent bindingComponent, View root,
            final UiKitButton accentButton,
            final CropAlignImageView backgroundImage,
            final UiKitTextView buttonDescription,
            final LinearLayout featureContainer,
            final Guideline guidCenter,
            final UiKitLink haveCertificate,
            final UiKitLink haveSubscription,
            final UiKitTextView header) {
        // The 0 declares that no observable local fields are tracked, matching the subclasses'
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.accentButton = accentButton;
        this.backgroundImage = backgroundImage;
        this.buttonDescription = buttonDescription;
        this.featureContainer = featureContainer;
        this.guidCenter = guidCenter;
        this.haveCertificate = haveCertificate;
        this.haveSubscription = haveSubscription;
        this.header = header;
    }

    public abstract void setState(LandingPageState state);
}
