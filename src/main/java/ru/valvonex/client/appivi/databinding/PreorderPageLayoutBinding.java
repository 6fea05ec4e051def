/*
 * Holds the views of a pre-order page: a title, date, percentage, profit, about and extra texts, a
 * countdown timer, two buttons, a mark label, a background image and an app bar with a toolbar. A
 * subclass resolves the views from the layout and hands them to the protected constructor, which
 * stores them in final fields. Code that uses the page can depend on this type and read the fields
 * without knowing how they were found.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public abstract class PreorderPageLayoutBinding extends android.databinding.ViewDataBinding {

    public final ru.valvonex.uikit.CustomFontTextView aboutText;
    public final ru.valvonex.uikit.CustomFontTextView additionalText;
    public final android.support.design.widget.AppBarLayout appBar;
    public final ru.valvonex.uikit.GradientImageView backgroundImage;
    public final android.support.design.widget.CoordinatorLayout backgroundLayout;
    public final ru.valvonex.uikit.CountDownTimerView countDownTimerView;
    public final ru.valvonex.uikit.CustomFontTextView dateText;
    public final ru.valvonex.uikit.CustomFontTextView percentText;
    /**
     * Can be null. PreorderPageLayoutBindingImpl passes null for this argument, so callers must
     * check it before use.
     */
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.uikit.UIKitButtonOld preorderAboutButton;
    public final ru.valvonex.uikit.UIKitButtonOld preorderButton;
    public final ru.valvonex.uikit.CustomFontTextView preorderMarkText;
    public final ru.valvonex.uikit.CustomFontTextView profitText;
    public final ru.valvonex.uikit.CustomFontTextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;

    /**
     * Stores each view exactly as given, with no checks. The 0 passed to the superclass declares
     * no observable-field slots, and backgroundLayout is expected to be the layout's root view.
     */
    protected PreorderPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, ru.valvonex.uikit.CustomFontTextView aboutText, ru.valvonex.uikit.CustomFontTextView additionalText, android.support.design.widget.AppBarLayout appBar, ru.valvonex.uikit.GradientImageView backgroundImage, android.support.design.widget.CoordinatorLayout backgroundLayout, ru.valvonex.uikit.CountDownTimerView countDownTimerView, ru.valvonex.uikit.CustomFontTextView dateText, ru.valvonex.uikit.CustomFontTextView percentText, android.widget.ImageView pictureView, ru.valvonex.uikit.UIKitButtonOld preorderAboutButton, ru.valvonex.uikit.UIKitButtonOld preorderButton, ru.valvonex.uikit.CustomFontTextView preorderMarkText, ru.valvonex.uikit.CustomFontTextView profitText, ru.valvonex.uikit.CustomFontTextView titleText, android.support.v7.widget.Toolbar toolBar) {
        super(bindingComponent, root, 0);
        this.aboutText = aboutText;
        this.additionalText = additionalText;
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.backgroundLayout = backgroundLayout;
        this.countDownTimerView = countDownTimerView;
        this.dateText = dateText;
        this.percentText = percentText;
        this.pictureView = pictureView;
        this.preorderAboutButton = preorderAboutButton;
        this.preorderButton = preorderButton;
        this.preorderMarkText = preorderMarkText;
        this.profitText = profitText;
        this.titleText = titleText;
        this.toolBar = toolBar;
    }
}
