/*
 * Declares the binding for the player_pause_panel layout, with one final field per mapped view,
 * filled by the subclass constructor from its slot array, plus static factories. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind attaches to a view
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component, while those taking an Object component are deprecated. Callers reach each view
 * through its field instead of looking it up by id.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerPausePanelBinding extends ViewDataBinding {

    @NonNull
    public final UiKitTextView advText;

    @NonNull
    public final ImageView frame;

    @NonNull
    public final UiKitTextView header;

    /**
     * Root of the layout, which the subclass takes from slot 0 of its mapped views.
     */
    @NonNull
    public final ConstraintLayout playerPanelRoot;

    @NonNull
    public final View strangeBugWorkaroundExtraPaddingsAppliedToThisViewSomehow;

    @NonNull
    public final UiKitTextView subtext;

    @NonNull
    public final LinearLayout timeBlock;

    @NonNull
    public final UiKitTextView timeText;


    /**
     * The local field count is the number of observable fields the binding tracks, and the
     * implementation passes 0.
     */
    public PlayerPausePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView advText
        , ImageView frame
        , UiKitTextView header
        , ConstraintLayout playerPanelRoot
        , View strangeBugWorkaroundExtraPaddingsAppliedToThisViewSomehow
        , UiKitTextView subtext
        , LinearLayout timeBlock
        , UiKitTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advText = advText;
        this.frame = frame;
        this.header = header;
        this.playerPanelRoot = playerPanelRoot;
        this.strangeBugWorkaroundExtraPaddingsAppliedToThisViewSomehow = strangeBugWorkaroundExtraPaddingsAppliedToThisViewSomehow;
        this.subtext = subtext;
        this.timeBlock = timeBlock;
        this.timeText = timeText;
    }

    /**
     * With attachToRoot true the inflated panel is added to root; when root is null there is no
     * parent to attach to or to take layout params from.
     */
    public static PlayerPausePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerPausePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((PlayerPausePanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.player_pause_panel, root, attachToRoot, component));
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static PlayerPausePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlayerPausePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((PlayerPausePanelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.player_pause_panel, null, false, component));
    }
    /**
     * The view must be the root of a player_pause_panel layout, since binding is resolved with
     * that layout id before the cast.
     */
    public static PlayerPausePanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerPausePanelBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlayerPausePanelBinding)bind(component, view, R.layout.player_pause_panel);
    }
}
