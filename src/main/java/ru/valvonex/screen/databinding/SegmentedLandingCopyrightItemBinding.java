package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState;
import ru.valvonex.uikit.UiKitButton;

public abstract class SegmentedLandingCopyrightItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final UiKitButton certificate;
    public SegmentedLandingCopyrightBlockState mState;
    public SegmentedLandingCopyrightItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton certificate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificate = certificate;
    }
    public abstract void setState(@Nullable SegmentedLandingCopyrightBlockState state);
}
