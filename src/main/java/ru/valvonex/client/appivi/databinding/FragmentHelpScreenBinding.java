/*
 * Gives fragment code typed handles to the views of a help screen layout, so it can set text,
 * visibility and click listeners without looking views up by id. A concrete subclass finds each
 * view, casts it and passes it to the one constructor. The constructor keeps thirteen of those
 * views in final fields. The other views it receives are not stored, so callers cannot reach them
 * through this type.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class FragmentHelpScreenBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView appVersion;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references;
   * phoneGroup and siteGroup work the same way.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final UiKitTextView emailTitle;

  @NonNull
  public final UiKitTextView infoAuth;

  @NonNull
  public final UiKitTextView infoAuthTitle;

  @NonNull
  public final UiKitTextView infoUid;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final UiKitTextView phoneSubtitle;

  @NonNull
  public final UiKitTextView phoneTitle;

  @NonNull
  public final UiKitButton sendInfoButton;

  @NonNull
  public final Group siteGroup;

  @NonNull
  public final UiKitTextView siteTitle;

  @NonNull
  public final UiKitButton technicalInformationButton;

  /**
   * Parameter order must match the argument order in the subclass's super call, because each
   * argument is picked from an array slot by position. appTitle, emailIcon, informationGridLayout
   * and the other views without a field are received but not stored.
   */
  public FragmentHelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView appTitle, UiKitTextView appVersion, UiKitTextView appVersionTitle,
      Group emailGroup, ImageView emailIcon, UiKitTextView emailSubtitle, UiKitTextView emailTitle,
      UiKitTextView infoAuth, UiKitTextView infoAuthTitle, UiKitGridLayout informationGridLayout,
      UiKitTextView infoTitle, UiKitTextView infoUid, UiKitTextView infoUidTitle, Group phoneGroup,
      ImageView phoneIcon, UiKitTextView phoneSubtitle, UiKitTextView phoneTitle,
      UiKitButton sendInfoButton, UiKitTextView sendInfoSubtitle, UiKitTextView sendInfoText,
      UiKitTextView sendInfoTitle, Group siteGroup, ImageView siteIcon, UiKitTextView siteSubtitle,
      UiKitTextView siteTitle, UiKitButton technicalInformationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.emailGroup = emailGroup;
    this.emailTitle = emailTitle;
    this.infoAuth = infoAuth;
    this.infoAuthTitle = infoAuthTitle;
    this.infoUid = infoUid;
    this.phoneGroup = phoneGroup;
    this.phoneSubtitle = phoneSubtitle;
    this.phoneTitle = phoneTitle;
    this.sendInfoButton = sendInfoButton;
    this.siteGroup = siteGroup;
    this.siteTitle = siteTitle;
    this.technicalInformationButton = technicalInformationButton;
  }
}
