/*
 * Abstract binding for the profile screen layout. It holds final references to the layout's views,
 * including a nested ProfilesBlockLayoutBinding, and mutable fields for nine state objects whose
 * abstract setters an implementing class must supply. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and then stores each given view in its
 * field.
 */
package ru.valvonex.screenprofile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.models.screen.state.AuthDependentProfileState;
import ru.valvonex.models.screen.state.BalanceState;
import ru.valvonex.models.screen.state.ContactsState;
import ru.valvonex.models.screen.state.LoginButtonState;
import ru.valvonex.models.screen.state.OnboardingTileState;
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState;
import ru.valvonex.models.screen.state.ReferralProgramTileState;
import ru.valvonex.models.screen.state.SubscriptionsTileState;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitBarTile;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * The nine setters match ids 1, 2, 3, 8, 9, 10, 11, 13 and 16 in ru.valvonex.screenprofile.BR; the
 * other BR ids have no setter in this class.
 */
public abstract class ProfileScreenLayoutBinding extends ViewDataBinding {
  public final UiKitButton addEmailButton;
  
  public final UiKitButton addPhoneButton;
  
  public final UiKitPlateTile balance;
  
  public final UiKitBarTile certificateActivation;
  
  public final UiKitTextView confirmation;
  
  public final UiKitButton editProfileButton;
  
  public final UiKitButton editProfileButtonMain;
  
  public final UiKitGridLayout grid;
  
  public final FlexboxLayout loginBox;
  
  public final UiKitButton loginButton;
  
  public final UiKitIconedText logoutButton;
  
  public final UiKitTextView mail;
  
  public final FlexboxLayout mailBox;
  
  public final FlexboxLayout mainBox;
  
  /**
   * Nothing in this class writes the nine state fields, so they stay null until an implementing
   * setter or other code assigns them.
   */
  public AuthDependentProfileState mAuthDependentState;
  
  public BalanceState mBalanceState;
  
  public ContactsState mContactsState;
  
  public LoginButtonState mLoginButtonState;
  
  public ProfileNotificationsAndPromotionsState mNotificationsAndPromotionsState;
  
  public OnboardingTileState mOnboardingTileState;
  
  public ProfileListState mProfilesState;
  
  public ReferralProgramTileState mReferralProgramTileState;
  
  public SubscriptionsTileState mSubscriptionsTileState;
  
  public final UiKitTextView name;
  
  public final UiKitBarTile notificationsAndPromotions;
  
  public final RoundedFrameLayout onboarding;
  
  public final UiKitTextView phone;
  
  public final UiKitTextView profileType;
  
  /**
   * This is a ProfilesBlockLayoutBinding rather than a view, so the profiles block has its own
   * binding object holding its own views.
   */
  public final ProfilesBlockLayoutBinding profilesBlock;
  
  public final UiKitBarTile referralProgram;
  
  public final CheckVisibleItemsNestedScrollView scrollView;
  
  public final UiKitPlateTile subscription;
  
  public final UiKitRecyclerView tilesList;
  
  public final UiKitGridLayout upperGrid;
  
  /**
   * The arguments after localFieldCount are stored in the same-named fields in order; several
   * share a type (five UiKitButton, five UiKitTextView, three FlexboxLayout), so swapped arguments
   * would still compile but bind the wrong views.
   */
  public ProfileScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount, UiKitButton addEmailButton, UiKitButton addPhoneButton, UiKitPlateTile balance, UiKitBarTile certificateActivation, UiKitTextView confirmation, UiKitButton editProfileButton, UiKitButton editProfileButtonMain, UiKitGridLayout grid, FlexboxLayout loginBox, UiKitButton loginButton, UiKitIconedText logoutButton, UiKitTextView mail, FlexboxLayout mailBox, FlexboxLayout mainBox, UiKitTextView name, UiKitBarTile notificationsAndPromotions, RoundedFrameLayout onboarding, UiKitTextView phone, UiKitTextView profileType, ProfilesBlockLayoutBinding profilesBlock, UiKitBarTile referralProgram, CheckVisibleItemsNestedScrollView scrollView, UiKitPlateTile subscription, UiKitRecyclerView tilesList, UiKitGridLayout upperGrid) {
    // ViewDataBinding takes localFieldCount as the number of observable local fields it can track
    // for this binding.
    super(bindingComponent, root, localFieldCount);
    this.addEmailButton = addEmailButton;
    this.addPhoneButton = addPhoneButton;
    this.balance = balance;
    this.certificateActivation = certificateActivation;
    this.confirmation = confirmation;
    this.editProfileButton = editProfileButton;
    this.editProfileButtonMain = editProfileButtonMain;
    this.grid = grid;
    this.loginBox = loginBox;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.mail = mail;
    this.mailBox = mailBox;
    this.mainBox = mainBox;
    this.name = name;
    this.notificationsAndPromotions = notificationsAndPromotions;
    this.onboarding = onboarding;
    this.phone = phone;
    this.profileType = profileType;
    this.profilesBlock = profilesBlock;
    this.referralProgram = referralProgram;
    this.scrollView = scrollView;
    this.subscription = subscription;
    this.tilesList = tilesList;
    this.upperGrid = upperGrid;
  }
  
  /**
   * Abstract: storing the state and updating the views is left to the implementing class.
   */
  public abstract void setAuthDependentState(AuthDependentProfileState authDependentState);
  
  public abstract void setBalanceState(BalanceState balanceState);
  
  public abstract void setContactsState(ContactsState contactsState);
  
  public abstract void setLoginButtonState(LoginButtonState loginButtonState);
  
  public abstract void setNotificationsAndPromotionsState(ProfileNotificationsAndPromotionsState notificationsAndPromotionsState);
  
  public abstract void setOnboardingTileState(OnboardingTileState onboardingTileState);
  
  /**
   * Takes ProfileListState, the one state type from ru.valvonex.client.screens.state rather than
   * ru.valvonex.models.screen.state.
   */
  public abstract void setProfilesState(ProfileListState profilesState);
  
  public abstract void setReferralProgramTileState(ReferralProgramTileState referralProgramTileState);
  
  public abstract void setSubscriptionsTileState(SubscriptionsTileState subscriptionsTileState);
}
