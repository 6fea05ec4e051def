/*
 * Base type for the user-settings result screen binding, holding its four views and the
 * FinishState variable that a subclass turns into view content.
 */
package ru.valvonex.screenusersettingsresult.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UserSettingsResultScreenLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton finish;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final UiKitTextView resetSubTitle;
    @NonNull
    public final UiKitTextView resetTitle;

    public FinishState mState;

    /**
     * The view references come in already resolved; the subclass constructor casts them from the
     * mapped bindings array.
     */
    public UserSettingsResultScreenLayoutBinding(Object _bindingComponent,
                                                    View _root, int _localFieldCount, UiKitButton finish, FrameLayout main, UiKitTextView resetSubTitle, UiKitTextView resetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finish = finish;
        this.main = main;
        this.resetSubTitle = resetSubTitle;
        this.resetTitle = resetTitle;
    }

    public abstract void setState(@Nullable FinishState state);
}
