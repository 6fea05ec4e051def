/*
 * Declares the typed holder for a table-landing advantage row with an icon, a title and two
 * subtitle text views, plus a bindable state. setState is left abstract for a subclass to
 * implement.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class TableLandingAdvantageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final UiKitTextView mobileSubtitle;
    @NonNull
    public final UiKitTextView subtitle;
    @NonNull
    public final UiKitTextView title;
    @Bindable
    public TableLandingAdvantageState mState;

    /**
     * Stores the four views as passed and hands the local field count straight to ViewDataBinding.
     */
    public TableLandingAdvantageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView icon, UiKitTextView mobileSubtitle,
                                                 UiKitTextView subtitle, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.mobileSubtitle = mobileSubtitle;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setState(@Nullable TableLandingAdvantageState state);
}
