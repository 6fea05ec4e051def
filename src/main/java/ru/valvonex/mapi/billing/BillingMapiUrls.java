/*
 * Holds the absolute endpoint URLs that BillingRequester passes into each RequestBuilder, all on
 * one host under the mobileapi path. Each endpoint has its own version segment, so versions differ
 * between neighbouring constants and changing one URL does not move the others.
 */
package ru.valvonex.mapi.billing;

public class BillingMapiUrls {

  // ******** Billing *********

  public static final String BALANCE = "https://api.streaming.example/mobileapi/billing/v3/balance";

  /**
   * The purchase list and its catalogue share the v2 purchases prefix. getPurchases sends the
   * first with an optional object_type, and getPurchasesCatalogue sends the second with only the
   * default parameters.
   */
  public static final String PURCHASES = "https://api.streaming.example/mobileapi/billing/v2/purchases";
  public static final String PURCHASES_CATALOGUE = "https://api.streaming.example/mobileapi/billing/v2/purchases/catalogue";

  /**
   * OPTIONS backs getSubscriptionProductOptions. PURCHASE is the single POST target for both
   * buyByGooglePlay and buyByAccountOrCard, which differ only in the parameters they add.
   */
  public static final String OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/options";
  public static final String PURCHASE = "https://api.streaming.example/mobileapi/billing/v1/purchase";
  public static final String CONTENT_OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/content/options";
  public static final String CONTENT_OPTIONS_MULTI = "https://api.streaming.example/mobileapi/billing/v1/purchase/content/options/multi";
  public static final String SEASON_OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/season/options";
  public static final String BROADCAST_OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/broadcast/options";
  public static final String COLLECTION_OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/collection/options";
  public static final String TV_CHANNEL_OPTIONS = "https://api.streaming.example/mobileapi/billing/v1/purchase/tvchannel/options";
  /**
   * Two requester methods use each autoprolong URL. One parses the reply into IviPurchase and the
   * other returns only a Boolean result.
   */
  public static final String AUTOPROLONG_CANCEL = "https://api.streaming.example/mobileapi/billing/v1/purchase/autoprolong/cancel";
  public static final String AUTOPROLONG_RENEW = "https://api.streaming.example/mobileapi/billing/v1/purchase/autoprolong/renew";
  public static final String PREORDER_CANCEL = "https://api.streaming.example/mobileapi/billing/v1/purchase/preorder/cancel";
  public static final String ANDROID_TRIALS = "https://api.streaming.example/mobileapi/billing/v1/purchase/android/trials";

  /**
   * The same PS_ACCOUNTS URL serves both listing accounts in getPsAccounts and adding one with a
   * ps_key in addPsAccount.
   */
  public static final String PS_ACCOUNTS = "https://api.streaming.example/mobileapi/billing/v1/psaccounts";
  public static final String PS_ACCOUNTS_DEACTIVATE = "https://api.streaming.example/mobileapi/billing/v1/psaccounts/deactivate";

  public static final String CERTIFICATE_ACTIVATE = "https://api.streaming.example/mobileapi/billing/v2/certificate/activate";
  public static final String CREDIT_STATUS = "https://api.streaming.example/mobileapi/billing/v2/credit/status";

  public static final String CREDIT_CHECK_EXISTS = "https://api.streaming.example/mobileapi/billing/v1/credit/check_exists";

  public static final String SUMMARY = "https://api.streaming.example/mobileapi/billing/v1/summary";

  public static final String SUBSCRIPTION_INFO = "https://api.streaming.example/mobileapi/billing/v1/subscription/info";
  public static final String SUBSCRIPTIONS_INFO = "https://api.streaming.example/mobileapi/billing/v2/subscriptions/info";
  //  Отправить выписку по операциям пользователю
  public static final String STATEMENT_SEND = "https://api.streaming.example/mobileapi/billing/v1/statement/send";
  /**
   * CARDS_INFO sits outside the billing path segment, unlike the constants around it, and carries
   * its own v5 version.
   */
  public static final String CARDS_INFO = "https://api.streaming.example/mobileapi/cardsinfo/v5";
  public static final String REFERRAL_PROGRAM_STATE = "https://api.streaming.example/mobileapi/billing/v2/referral/state";
  public static final String CASHBACK_STATE = "https://api.streaming.example/mobileapi/billing/v1/cashback/state";

}
