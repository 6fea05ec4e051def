/*
 * Abstract base for the unbought bundle layout binding. It only holds the typed views, two
 * UIKitButton buy buttons, four text views and the layout View, which a concrete subclass maps
 * from the layout and passes in. The constructor stores each view in a final field so callers can
 * reach them directly.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.UIKitButton;

public abstract class BundleUnBoughtLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UIKitButton bundleBuyButton;
    @NonNull
    public final CustomFontTextView bundleBuyProfitAdditionalText;
    @NonNull
    public final CustomFontTextView bundleBuyProfitPercentText;
    @NonNull
    public final CustomFontTextView bundleBuyProfitText;
    @NonNull
    public final UIKitButton bundleSdBuyButton;
    @NonNull
    public final CustomFontTextView bundleSdBuyProfitText;
    /**
     * Typed as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View unBoughtLayout;

    protected BundleUnBoughtLayoutBinding(@Nullable DataBindingComponent _bindingComponent,
                                          @NonNull View _root,
                                          UIKitButton bundleBuyButton,
                                          CustomFontTextView bundleBuyProfitAdditionalText,
                                          CustomFontTextView bundleBuyProfitPercentText,
                                          CustomFontTextView bundleBuyProfitText,
                                          UIKitButton bundleSdBuyButton,
                                          CustomFontTextView bundleSdBuyProfitText,
                                          View unBoughtLayout) {
        // The 0 tells ViewDataBinding that this binding watches no observable local fields.
        super(_bindingComponent, _root, 0);
        this.bundleBuyButton = bundleBuyButton;
        this.bundleBuyProfitAdditionalText = bundleBuyProfitAdditionalText;
        this.bundleBuyProfitPercentText = bundleBuyProfitPercentText;
        this.bundleBuyProfitText = bundleBuyProfitText;
        this.bundleSdBuyButton = bundleSdBuyButton;
        this.bundleSdBuyProfitText = bundleSdBuyProfitText;
        this.unBoughtLayout = unBoughtLayout;
    }
}
