/*
 * Declares the typed view handles and the two variables of the person screen layout, and leaves
 * the binding logic to a concrete subclass. The subclass passes each view it has located to the
 * constructor, which keeps them in final fields so callers reach the views without lookups. The
 * two variable setters are abstract, and the subclass reads the nullable fields they feed each
 * time it rebinds.
 */
package ru.valvonex.screenperson.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.PersonState;
import ru.valvonex.models.screen.state.PersonTabsAndContent;
import ru.valvonex.uikit.poster.UiKitPoster;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PersonScreenLayoutBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setPersonState; it is null until then, and the subclass
     * treats null as default values.
     */
    @Nullable
    public PersonState mPersonState;
    @Nullable
    public PersonTabsAndContent mPersonTabsAndContent;
    @NonNull
    public final UiKitPoster ivPersonAvatar;
    @NonNull
    public final AppBarLayout personAppBar;
    @NonNull
    public final LinearLayout personAppBarInside;
    @NonNull
    public final CoordinatorLayout personScreen;
    @NonNull
    public final UiKitTabLayout tabLayout;
    @NonNull
    public final UiKitToolbar tbPerson;
    @NonNull
    public final UiKitViewPager vpPersonVideos;

    /**
     * The underscore-prefixed arguments go straight to ViewDataBinding; the rest must be the views
     * already located in the root, in this parameter order.
     */
    public PersonScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        UiKitPoster ivPersonAvatar, AppBarLayout personAppBar, LinearLayout personAppBarInside, CoordinatorLayout personScreen, UiKitTabLayout tabLayout, UiKitToolbar tbPerson, UiKitViewPager vpPersonVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPersonAvatar = ivPersonAvatar;
        this.personAppBar = personAppBar;
        this.personAppBarInside = personAppBarInside;
        this.personScreen = personScreen;
        this.tabLayout = tabLayout;
        this.tbPerson = tbPerson;
        this.vpPersonVideos = vpPersonVideos;
    }

    public abstract void setPersonTabsAndContent(@Nullable PersonTabsAndContent personTabsAndContent);

    public abstract void setPersonState(@Nullable PersonState personState);

}
