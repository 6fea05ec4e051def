/*
 * Gives typed access to seven views of a settings screen: five UiKitPlank views and two
 * UiKitTextView views. A subclass finds them in the inflated tree and hands them to the
 * constructor. The constructor stores each one in a public final field for direct use by callers.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentSettingsScreenBinding extends ViewDataBinding {

  @NonNull
  public final UiKitPlank enablePinSettings;

  @NonNull
  public final UiKitPlank enterPinSettings;

  @NonNull
  public final UiKitPlank onlyStereoSoundSwitch;

  @NonNull
  public final UiKitTextView parentalGateBlock;

  @NonNull
  public final UiKitPlank playerNoCacheSwitch;

  @NonNull
  public final UiKitPlank profilesSwitch;

  @NonNull
  public final UiKitTextView profilesTitle;

  /**
   * Parameters come in alphabetical order of view name. The superclass receives the component, the
   * root and the observed-field count before the views are assigned.
   */
  public FragmentSettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlank enablePinSettings, UiKitPlank enterPinSettings, UiKitPlank onlyStereoSoundSwitch,
      UiKitTextView parentalGateBlock, UiKitPlank playerNoCacheSwitch, UiKitTextView profilesBlock,
      UiKitPlank profilesSwitch, UiKitTextView profilesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enablePinSettings = enablePinSettings;
    this.enterPinSettings = enterPinSettings;
    this.onlyStereoSoundSwitch = onlyStereoSoundSwitch;
    this.parentalGateBlock = parentalGateBlock;
    this.playerNoCacheSwitch = playerNoCacheSwitch;
    this.profilesSwitch = profilesSwitch;
    this.profilesTitle = profilesTitle;
  }

}
