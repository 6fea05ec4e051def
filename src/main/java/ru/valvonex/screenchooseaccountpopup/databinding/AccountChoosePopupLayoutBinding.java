/*
 * Abstract base for the account choose popup binding. It holds the eight views of the layout and
 * the ChooseAccountState last bound, and leaves setState to subclasses, one for each layout
 * variant.
 */
package ru.valvonex.screenchooseaccountpopup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ChooseAccountState;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UiKitAccountPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;

public abstract class AccountChoosePopupLayoutBinding extends ViewDataBinding {
    public final LinearLayout accountsGroup;
    public final LinearLayout accountsStabsGroup;
    public final View bottomSheet;
    public final UiKitSimpleControlButton close;
    public final CoordinatorLayout coordinator;
    public final UiKitAccountPlank firstAccount;
    public final UiKitAccountPlank secondAccount;
    public final CustomFontTextView supportMailText;
  /**
   * Written by the subclasses' setState and read during executeBindings. It may be null, which
   * they treat as not ready and with no avatars.
   */
  public ChooseAccountState mState;

  /**
   * Subclasses pass each view from its slot in the mapped bindings array. The fields are final, so
   * the set of views is fixed once the binding is built.
   */
  public AccountChoosePopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountsGroup
        , LinearLayout accountsStabsGroup
        , View bottomSheet
        , UiKitSimpleControlButton close
        , CoordinatorLayout coordinator
        , UiKitAccountPlank firstAccount
        , UiKitAccountPlank secondAccount
        , CustomFontTextView supportMailText
        ) {
    super(_bindingComponent, _root, _localFieldCount);
          this.accountsGroup = accountsGroup;
          this.accountsStabsGroup = accountsStabsGroup;
          this.bottomSheet = bottomSheet;
          this.close = close;
          this.coordinator = coordinator;
          this.firstAccount = firstAccount;
          this.secondAccount = secondAccount;
          this.supportMailText = supportMailText;
  }

  public abstract void setState(ChooseAccountState State);
}
