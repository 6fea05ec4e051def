package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState;
import ru.valvonex.uikit.UiKitButton;

public abstract class SegmentedLandingCopyrightRowLayoutBinding extends ViewDataBinding {
    public final UiKitButton copyrightBackToTop;
    public final UiKitButton copyrightCertificate;
    public final UiKitButton copyrightLogin;




    public final RelativeLayout rowContainer;
    public SegmentedLandingCopyrightBlockState mState;

    /**
     * All three buttons share one type, so the positional order here (back-to-top, certificate,
     * login) must be kept exactly; a swap still compiles but binds titles and visibility to the
     * wrong button.
     */
    public SegmentedLandingCopyrightRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     UiKitButton copyrightBackToTop,
                                                     UiKitButton copyrightCertificate,
                                                     UiKitButton copyrightLogin,
                                                     RelativeLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyrightBackToTop = copyrightBackToTop;
        this.copyrightCertificate = copyrightCertificate;
        this.copyrightLogin = copyrightLogin;
        this.rowContainer = rowContainer;
    }

    public abstract void setState(SegmentedLandingCopyrightBlockState mState);
}
