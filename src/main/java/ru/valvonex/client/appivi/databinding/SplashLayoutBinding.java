/*
 * Abstract holder for a layout's views; of the nine views its constructor receives, only splash
 * and splashLogo are kept as fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashLayoutBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout splash;
    public final android.widget.ImageView splashLogo;

    /**
     * The seven other parameters, five Guidelines, topCountdown and splashAboveLogo, reach no
     * field, so they cannot be read back from the binding.
     */
    public SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bottom
        , androidx.constraintlayout.widget.Guideline centerX
        , androidx.constraintlayout.widget.Guideline centerY
        , androidx.constraintlayout.widget.Guideline start
        , androidx.constraintlayout.widget.Guideline top
        , ru.valvonex.uikit.UiKitTextView topCountdown
        , androidx.constraintlayout.widget.ConstraintLayout splash
        , android.widget.ImageView splashAboveLogo
        , android.widget.ImageView splashLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splash = splash;
        this.splashLogo = splashLogo;
    }

}
