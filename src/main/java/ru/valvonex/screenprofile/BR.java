package ru.valvonex.screenprofile;

/**
 * Binding variable ids for this package. They differ from ru.valvonex.screenpopupupdatefirmware.BR
 * (contentInfoState is 4 here and 1 there), so an id only means something with this package's
 * bindings. InnerBrLookup must keep the same numbers.
 */
public class BR {
  public static final int _all = 0;
  
  public static final int authDependentState = 1;
  
  public static final int balanceState = 2;
  
  public static final int contactsState = 3;
  
  public static final int contentInfoState = 4;
  
  public static final int episode = 5;
  
  public static final int item = 6;
  
  public static final int itemState = 7;
  
  public static final int loginButtonState = 8;
  
  public static final int notificationsAndPromotionsState = 9;
  
  public static final int onboardingTileState = 10;
  
  public static final int profilesState = 11;
  
  public static final int progressState = 12;
  
  public static final int referralProgramTileState = 13;
  
  public static final int showAgeRating = 14;
  
  public static final int state = 15;
  
  public static final int subscriptionsTileState = 16;
  
  public static final int tileState = 17;
  
  public static final int tvChannelItemState = 18;
  
  public static final int tvChannelProgramItemState = 19;
}
