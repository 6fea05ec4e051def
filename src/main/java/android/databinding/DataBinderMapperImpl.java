/*
 * Converts between integer layout IDs and root-view tag strings in both directions. getDataBinder
 * switches on a layout ID, checks the root view's tag against the one or two exact tag strings
 * that ID allows, and constructs the matching binding class. getLayoutId switches on a tag string
 * and returns a layout ID from either the app R class or the uikit R class. Every nonzero ID that
 * getLayoutId returns is a case label in getDataBinder, and that case accepts the same tag. For
 * layouts with a w600dp variant, two tags share one ID and the tag alone picks the class.
 */
package android.databinding;

import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.ActivateCertificateLayoutBinding;
import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.appivi.databinding.BindContactCompletePageLayoutBinding;
import ru.valvonex.client.appivi.databinding.BindContactEnterSmsCodePageLayoutBinding;
import ru.valvonex.client.appivi.databinding.BindContactErrorPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.BindContactInfoPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.BindContactInputPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.CardViewEmptyResultsBinding;
import ru.valvonex.client.appivi.databinding.CardViewOfferTileBinding;
import ru.valvonex.client.appivi.databinding.CardViewSearchPresetBinding;
import ru.valvonex.client.appivi.databinding.CardViewSearchSuggestBinding;
import ru.valvonex.client.appivi.databinding.CastExpandedControllerLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.CastExpandedControllerLayoutBindingW600dpImpl;
import ru.valvonex.client.appivi.databinding.CastMiniControllerLayoutBinding;
import ru.valvonex.client.appivi.databinding.CastNextContentLayoutBinding;
import ru.valvonex.client.appivi.databinding.ChannelPlayerLayoutBinding;
import ru.valvonex.client.appivi.databinding.CreatePasswordPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.DialogLoginLandingBinding;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;
import ru.valvonex.client.appivi.databinding.EnterPasswordPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.EnterPrivacyPolicyPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.EnterRegistrationCompletePageLayoutBinding;
import ru.valvonex.client.appivi.databinding.EnterRegistrationWithTrialCompletePageLayoutBinding;
import ru.valvonex.client.appivi.databinding.EnterSmsCodePageLayoutBinding;
import ru.valvonex.client.appivi.databinding.EpisodeSingleFakeItemBinding;
import ru.valvonex.client.appivi.databinding.FragmentAboutBinding;
import ru.valvonex.client.appivi.databinding.FragmentActivateCertificateBinding;
import ru.valvonex.client.appivi.databinding.FragmentAgreementsBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthCodeBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthLoginBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthMethodBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthPasswordBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthPhoneBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthPolicyBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthRegisterBinding;
import ru.valvonex.client.appivi.databinding.FragmentAuthSuccessBinding;
import ru.valvonex.client.appivi.databinding.FragmentBaseBinding;
import ru.valvonex.client.appivi.databinding.FragmentCertificateAddCardBinding;
import ru.valvonex.client.appivi.databinding.FragmentCertificateErrorBinding;
import ru.valvonex.client.appivi.databinding.FragmentCertificateSuccessBinding;
import ru.valvonex.client.appivi.databinding.FragmentFinishPurchaseBinding;
import ru.valvonex.client.appivi.databinding.FragmentFirstSearchBinding;
import ru.valvonex.client.appivi.databinding.FragmentHelpScreenBinding;
import ru.valvonex.client.appivi.databinding.FragmentLandingTableBinding;
import ru.valvonex.client.appivi.databinding.FragmentOfflineCatalogLayoutBinding;
import ru.valvonex.client.appivi.databinding.FragmentPaymentCardBinding;
import ru.valvonex.client.appivi.databinding.FragmentSettingsLayoutBinding;
import ru.valvonex.client.appivi.databinding.FragmentSettingsScreenBinding;
import ru.valvonex.client.appivi.databinding.FragmentSimpleMovieDetailBinding;
import ru.valvonex.client.appivi.databinding.FragmentSlidingMovieDetailBinding;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionConfirmBinding;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionGalleryBinding;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionPollBinding;
import ru.valvonex.client.appivi.databinding.FragmentUserlistLayoutBinding;
import ru.valvonex.client.appivi.databinding.FragmentWelcomeScreenBinding;
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentBinding;
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentViewBinding;
import ru.valvonex.client.appivi.databinding.HorizontalDividerDarkBinding;
import ru.valvonex.client.appivi.databinding.HorizontalDividerLightBinding;
import ru.valvonex.client.appivi.databinding.ItemOtherEpisodePlayerBinding;
import ru.valvonex.client.appivi.databinding.ItemSeeAlsoPlayerBinding;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerBinding;
import ru.valvonex.client.appivi.databinding.ItemTableLandingFeatureBinding;
import ru.valvonex.client.appivi.databinding.ItemWelcomeScreenDescriptionBinding;
import ru.valvonex.client.appivi.databinding.MaterialPersonFragmentBinding;
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding;
import ru.valvonex.client.appivi.databinding.PlayerFastSeekPanelBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelCenterBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelLocalizationBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelQualityBinding;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelTopBinding;
import ru.valvonex.client.appivi.databinding.PlayerVolumePanelBinding;
import ru.valvonex.client.appivi.databinding.ProgressFabBinding;
import ru.valvonex.client.appivi.databinding.ProgressFabRedBinding;
import ru.valvonex.client.appivi.databinding.PromoBlockItemBinding;
import ru.valvonex.client.appivi.databinding.RestorePasswordPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.SeasonProductOptionsItemBinding;
import ru.valvonex.client.appivi.databinding.SplashLayoutBinding;
import ru.valvonex.client.appivi.databinding.StartPageLayoutBinding;
import ru.valvonex.client.appivi.databinding.SubscriptionCreditCardBinding;
import ru.valvonex.client.appivi.databinding.TvAwaitSmsPaymentLayoutBinding;
import ru.valvonex.client.appivi.databinding.TvChannelCastDayBinding;
import ru.valvonex.client.appivi.databinding.TvChannelItemBinding;
import ru.valvonex.client.appivi.databinding.TvChannelMainItemBinding;
import ru.valvonex.client.appivi.databinding.TvChannelPlayerItemBinding;
import ru.valvonex.client.appivi.databinding.TvChannelPlayerLayoutBinding;
import ru.valvonex.client.appivi.databinding.TvChannelProgramItemBinding;
import ru.valvonex.client.appivi.databinding.TvChannelTvItemBinding;
import ru.valvonex.client.appivi.databinding.TvChannelsLandingLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.TvChannelsLandingLayoutBindingW600dpImpl;
import ru.valvonex.client.appivi.databinding.TvChannelsLayoutBinding;
import ru.valvonex.client.appivi.databinding.TvPayBySmsLayoutBinding;
import ru.valvonex.client.appivi.databinding.UikitBaseGenreFragmentBinding;
import ru.valvonex.client.appivi.databinding.UikitBundlesFragmentBinding;
import ru.valvonex.client.appivi.databinding.UikitCollectionHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitFragmentFiltersBinding;
import ru.valvonex.client.appivi.databinding.UikitFragmentProfileBinding;
import ru.valvonex.client.appivi.databinding.UikitFragmentTvChannelBinding;
import ru.valvonex.client.appivi.databinding.UikitGenreHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitGenreHeaderViewBinding;
import ru.valvonex.client.appivi.databinding.UikitGridHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitGridHeaderViewBinding;
import ru.valvonex.client.appivi.databinding.UikitItemBarTileBinding;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterBinding;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterEvenBinding;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterThumbBinding;
import ru.valvonex.client.appivi.databinding.UikitItemEmptyResultsBinding;
import ru.valvonex.client.appivi.databinding.UikitItemEpisodeBinding;
import ru.valvonex.client.appivi.databinding.UikitItemFilterBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingFeatureBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingFirstBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingLeftBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingRightBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingRootBinding;
import ru.valvonex.client.appivi.databinding.UikitItemNotificationBinding;
import ru.valvonex.client.appivi.databinding.UikitItemPaymentCardOptionBinding;
import ru.valvonex.client.appivi.databinding.UikitItemPaymentOptionBinding;
import ru.valvonex.client.appivi.databinding.UikitItemPlateTileBinding;
import ru.valvonex.client.appivi.databinding.UikitItemPromoBinding;
import ru.valvonex.client.appivi.databinding.UikitItemShowAllBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBackBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterCollectionBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMiniPromoBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMoviePersonBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterTeaserBinding;
import ru.valvonex.client.appivi.databinding.UikitItemStubBinding;
import ru.valvonex.client.appivi.databinding.UikitItemSubscriptionBinding;
import ru.valvonex.client.appivi.databinding.UikitItemTabsBinding;
import ru.valvonex.client.appivi.databinding.UikitItemTileCompactBinding;
import ru.valvonex.client.appivi.databinding.UikitItemTileRegularBinding;
import ru.valvonex.client.appivi.databinding.UikitItemTitleBinding;
import ru.valvonex.client.appivi.databinding.UikitNotificationsTitleBinding;
import ru.valvonex.client.appivi.databinding.UikitProfileFooterBinding;
import ru.valvonex.client.appivi.databinding.UikitProfileHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitPurchasesTitleBinding;
import ru.valvonex.client.appivi.databinding.UikitRowBundlesHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitRowSubscriptionBinding;
import ru.valvonex.client.appivi.databinding.UikitRowSubscriptionFooterBinding;
import ru.valvonex.client.appivi.databinding.UikitRowTabsBinding;
import ru.valvonex.client.appivi.databinding.UikitRowTitleBinding;
import ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderBinding;
import ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderViewBinding;
import ru.valvonex.client.appivi.databinding.UikitWatchHistoryTitleBinding;
import ru.valvonex.client.appivi.databinding.UikitWatchLaterTitleBinding;
import ru.valvonex.client.appivi.databinding.ViewBillingByPurchaseTemplateBinding;
import ru.valvonex.client.appivi.databinding.ViewSplashPremiumBinding;
import ru.valvonex.client.appivi.databinding.ViewSplashSimpleBinding;
import ru.valvonex.uikit.databinding.TabItemBinding;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterEvenBinding;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterNoAnimBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterNoAnimBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbNoAnimBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbNoAnimBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubDoubleSlimPosterBinding;
import ru.valvonex.uikit.databinding.UiKitStubDoubleSlimPosterNoAnimBinding;
import ru.valvonex.uikit.databinding.UiKitStubFilterBinding;
import ru.valvonex.uikit.databinding.UiKitStubFilterNoAnimBinding;
import ru.valvonex.uikit.databinding.UiKitStubNotificationBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubNotificationBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubNotificationNoAnimBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubNotificationNoAnimBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubPromoBinding;
import ru.valvonex.uikit.databinding.UiKitStubPromoNoAnimBinding;
import ru.valvonex.uikit.databinding.UiKitStubSlimPosterBinding;
import ru.valvonex.uikit.databinding.UiKitStubSlimPosterNoAnimBinding;
import ru.valvonex.uikit.databinding.UiKitStubSlimThumbBinding;
import ru.valvonex.uikit.databinding.UiKitStubSlimThumbNoAnimBinding;

/**
 * Maps layout resource IDs to binding classes in two directions. getDataBinder builds the binding
 * for an inflated root view. getLayoutId turns a root tag string back into a layout ID. Both
 * tables cover the same layouts, including those whose IDs come from ru.valvonex.uikit.R, so they must
 * be edited together. If getLayoutId resolves a tag that getDataBinder then rejects, or
 * getDataBinder has a case whose tag getLayoutId does not list, the mismatch shows up only at run
 * time, as an exception or a 0 result.
 */
final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Takes no arguments and sets nothing, because the class declares no fields; each result
     * depends only on the arguments of that call.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Picks a case by layoutId alone, then reads the root's tag once and validates it; where a
     * layout has two variants, the tag rather than the ID decides the class. An ID with no case
     * skips every branch and returns null without touching view, so a null view paired with such
     * an ID yields null rather than a NullPointerException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every path that reaches the return assigns this variable: each case sets it just before
        // break, and default sets it to null. Cases that reject the tag leave by throwing instead,
        // so the variable is never read unassigned.
        ViewDataBinding binding;
        // Case labels mix R.layout and ru.valvonex.uikit.R.layout constants, which must be compile-time
        // constants to appear here. Java rejects duplicate case values, so two layouts with the
        // same ID across the two R classes would stop this switch from compiling. Case order does
        // not affect the result.
        switch(layoutId) {
            // Each single-variant case repeats these steps: read the tag, throw if it is null,
            // compare it with one exact literal, then build the binding. For this ID the one
            // accepted tag is "layout/activate_certificate_layout_0".
            case R.layout.activate_certificate_layout: {
                // getTag returns Object, so a tag holding a non-String value never equals the
                // literal below, and the call ends in the IllegalArgumentException, whose message
                // shows the value through String.valueOf.
                Object tag = view.getTag();
                // The null test runs before the string test so that a root with no tag gets its
                // own exception. The comparison itself would not fail on null, because the literal
                // is the receiver of equals.
                if(tag == null) {
                    // This message names no layout, unlike the IllegalArgumentException below, so
                    // for a root with no tag only the stack trace shows which case threw.
                    throw new RuntimeException("view must have a tag");
                }
                // The match is exact and case-sensitive. "layout/activate_certificate_layout_1"
                // and "Layout/activate_certificate_layout_0" both fail here and reach the throw.
                if(!"layout/activate_certificate_layout_0".equals(tag)) {
                    // The tag is known to be non-null here, so String.valueOf simply uses its
                    // toString. A view from the next case would give "Received:
                    // layout/base_page_fragment_layout_0".
                    throw new IllegalArgumentException("The tag for activate_certificate_layout is invalid. Received: " + String.valueOf(tag));
                }
                // The caller's bindingComponent and view go to the constructor unchanged; this
                // method neither checks nor replaces the component.
                binding = new ActivateCertificateLayoutBinding(bindingComponent, view);
                // Without this break, control would fall into the next case block, re-read the tag
                // and compare it with base_page_fragment_layout's literal. That comparison would
                // fail, so a valid view would end in IllegalArgumentException.
                break;
            }
            // Accepts only "layout/base_page_fragment_layout_0". getLayoutId maps that tag back to
            // this ID, so the trip from tag to ID to BasePageFragmentLayoutBinding closes for this
            // layout.
            case R.layout.base_page_fragment_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/base_page_fragment_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for base_page_fragment_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BasePageFragmentLayoutBinding(bindingComponent, view);
                break;
            }
            // This is the first of five bind_contact_ cases (complete, enter_sms_code, error,
            // info, input). Each accepts only its own tag, so a view tagged
            // "layout/bind_contact_error_page_layout_0" passed with this ID throws instead of
            // building the error binding.
            case R.layout.bind_contact_complete_page_layout: {
                // The tag is read into a local once and used by both tests, so the null test and
                // the string test see the same value even if the view's tag changes later.
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/bind_contact_complete_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bind_contact_complete_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BindContactCompletePageLayoutBinding(bindingComponent, view);
                break;
            }
            // This is a separate layout from enter_sms_code_page_layout further down. The two have
            // distinct IDs and tags, and neither case accepts the other's tag string.
            case R.layout.bind_contact_enter_sms_code_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/bind_contact_enter_sms_code_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bind_contact_enter_sms_code_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BindContactEnterSmsCodePageLayoutBinding(bindingComponent, view);
                break;
            }
            // Worked case: if the root's tag is an Integer 5, the null test passes, equals returns
            // false, and the exception reads "The tag for bind_contact_error_page_layout is
            // invalid. Received: 5".
            case R.layout.bind_contact_error_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/bind_contact_error_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bind_contact_error_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BindContactErrorPageLayoutBinding(bindingComponent, view);
                break;
            }
            // The binding is constructed only after both checks pass, so a rejected view never
            // reaches a constructor in this method.
            case R.layout.bind_contact_info_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/bind_contact_info_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bind_contact_info_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BindContactInfoPageLayoutBinding(bindingComponent, view);
                break;
            }
            // getLayoutId maps "layout/bind_contact_input_page_layout_0" back to this ID. An ID
            // obtained that way, passed here with the same view, lands in this case and passes its
            // check.
            case R.layout.bind_contact_input_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/bind_contact_input_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bind_contact_input_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new BindContactInputPageLayoutBinding(bindingComponent, view);
                break;
            }
            // This is not the same layout as uikit_item_empty_results later in the switch. Each ID
            // checks its own tag, so passing a root from one layout with the other's ID throws.
            case R.layout.card_view_empty_results: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/card_view_empty_results_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_view_empty_results is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CardViewEmptyResultsBinding(bindingComponent, view);
                break;
            }
            // Single-variant case: there is no w600dp branch, so
            // "layout-w600dp/card_view_offer_tile_0" is rejected here. getLayoutId has no entry
            // for that tag either, so it returns 0 for it.
            case R.layout.card_view_offer_tile: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/card_view_offer_tile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_view_offer_tile is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CardViewOfferTileBinding(bindingComponent, view);
                break;
            }
            // Worked rejection: this ID with a view tagged "layout/card_view_search_suggest_0"
            // throws IllegalArgumentException with "The tag for card_view_search_preset is
            // invalid. Received: layout/card_view_search_suggest_0".
            case R.layout.card_view_search_preset: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/card_view_search_preset_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_view_search_preset is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CardViewSearchPresetBinding(bindingComponent, view);
                break;
            }
            // The test is exact String equality, so a tag with a trailing space or different
            // letter case fails, even though it spells this layout's name.
            case R.layout.card_view_search_suggest: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/card_view_search_suggest_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_view_search_suggest is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CardViewSearchSuggestBinding(bindingComponent, view);
                break;
            }
            // This ID accepts two tags. The default tag is tested first, and any other tag falls
            // to the w600dp test, which throws if it also fails. For
            // "layout-w600dp/cast_expanded_controller_layout_0" the first test fails and the
            // second builds CastExpandedControllerLayoutBindingW600dpImpl.
            case R.layout.cast_expanded_controller_layout: {
                // The null test covers both variants, so a root with no tag fails before either
                // class is considered.
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // A default-tag match builds the default class and breaks from inside the if, so
                // the w600dp test below is skipped.
                if("layout/cast_expanded_controller_layout_0".equals(tag)) {
                    binding = new CastExpandedControllerLayoutBindingImpl(bindingComponent, view);
                    // In Java, a break inside an if within a switch block leaves the whole switch,
                    // so control goes straight to the return.
                    break;
                }
                // Reached for any non-null tag other than the default one. A tag equal to neither
                // literal, such as "layout-w600dp/cast_mini_controller_layout_0", throws here.
                if(!"layout-w600dp/cast_expanded_controller_layout_0".equals(tag)) {
                    // The message names the layout and the received tag but not the two allowed
                    // tags. Someone debugging must look at the two literals above.
                    throw new IllegalArgumentException("The tag for cast_expanded_controller_layout is invalid. Received: " + String.valueOf(tag));
                }
                // Both variant classes get the same bindingComponent and view; only the tag string
                // decided which one is built.
                binding = new CastExpandedControllerLayoutBindingW600dpImpl(bindingComponent, view);
                break;
            }
            // Unlike cast_expanded_controller_layout above, this layout has a single accepted tag,
            // and its "layout-w600dp/" form throws.
            case R.layout.cast_mini_controller_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/cast_mini_controller_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cast_mini_controller_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CastMiniControllerLayoutBinding(bindingComponent, view);
                break;
            }
            // Once the tag matches, binding holds a new CastNextContentLayoutBinding and break
            // leaves the switch. The method then returns it from its single return statement.
            case R.layout.cast_next_content_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/cast_next_content_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cast_next_content_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CastNextContentLayoutBinding(bindingComponent, view);
                break;
            }
            // This is separate from tv_channel_player_layout and tv_channel_player_item further
            // down. Each of the three IDs accepts only its own full tag string.
            case R.layout.channel_player_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/channel_player_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for channel_player_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ChannelPlayerLayoutBinding(bindingComponent, view);
                break;
            }
            // Only "layout/create_password_page_layout_0" maps to this ID in getLayoutId, so this
            // ID leads to one binding class.
            case R.layout.create_password_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/create_password_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for create_password_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new CreatePasswordPageLayoutBinding(bindingComponent, view);
                break;
            }
            // If view is null, the getTag call below throws NullPointerException before either
            // explicit check, because a matching ID causes the view to be dereferenced.
            case R.layout.dialog_login_landing: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/dialog_login_landing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_login_landing is invalid. Received: " + String.valueOf(tag));
                }
                binding = new DialogLoginLandingBinding(bindingComponent, view);
                break;
            }
            // Only the tag of the view passed in is checked. The method looks at no parent or
            // child views, so an included root is validated by its own tag alone.
            case R.layout.enter_page_button_include: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_page_button_include_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_page_button_include is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterPageButtonIncludeBinding(bindingComponent, view);
                break;
            }
            // IllegalArgumentException extends RuntimeException, so a caller catching
            // RuntimeException receives both the missing-tag failure and the wrong-tag failure.
            // Catching IllegalArgumentException alone separates the wrong-tag case.
            case R.layout.enter_password_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_password_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_password_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterPasswordPageLayoutBinding(bindingComponent, view);
                break;
            }
            // The same check as its neighbours. Adding a w600dp variant for this layout would need
            // a second tag test here, in the style of the cast_expanded_controller_layout case,
            // and a second tag entry in getLayoutId.
            case R.layout.enter_privacy_policy_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_privacy_policy_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_privacy_policy_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterPrivacyPolicyPageLayoutBinding(bindingComponent, view);
                break;
            }
            // Compare with the next case: "layout/enter_registration_complete_page_layout_0" and
            // "layout/enter_registration_with_trial_complete_page_layout_0" belong to separate
            // IDs, and each case throws on the other's tag.
            case R.layout.enter_registration_complete_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_registration_complete_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_registration_complete_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterRegistrationCompletePageLayoutBinding(bindingComponent, view);
                break;
            }
            // The literal below is long. A typo in it would still compile, and it would show up
            // only at run time, when a correctly tagged view is rejected here.
            case R.layout.enter_registration_with_trial_complete_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_registration_with_trial_complete_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_registration_with_trial_complete_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterRegistrationWithTrialCompletePageLayoutBinding(bindingComponent, view);
                break;
            }
            // getLayoutId's entry for "layout/enter_sms_code_page_layout_0" returns this ID. The
            // bind_contact_ variant earlier in the switch has its own entry and its own ID.
            case R.layout.enter_sms_code_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/enter_sms_code_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for enter_sms_code_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EnterSmsCodePageLayoutBinding(bindingComponent, view);
                break;
            }
            // The view arrives already built, and this method inflates nothing; it only checks the
            // tag and wraps the view in EpisodeSingleFakeItemBinding.
            case R.layout.episode_single_fake_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/episode_single_fake_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for episode_single_fake_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new EpisodeSingleFakeItemBinding(bindingComponent, view);
                break;
            }
            // Worked rejection: getDataBinder(component, view, R.layout.fragment_about) with the
            // view tagged "layout/fragment_agreements_0" throws, naming fragment_about and showing
            // the received fragment_agreements tag.
            case R.layout.fragment_about: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_about_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAboutBinding(bindingComponent, view);
                break;
            }
            // This is separate from activate_certificate_layout at the top of the switch: it has a
            // different ID, a different tag literal and a different binding class.
            case R.layout.fragment_activate_certificate: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_activate_certificate_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_activate_certificate is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentActivateCertificateBinding(bindingComponent, view);
                break;
            }
            // Position among the cases has no effect on the result, because the switch jumps
            // directly to the label equal to layoutId. New cases can go anywhere as long as no
            // label value repeats.
            case R.layout.fragment_agreements: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_agreements_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_agreements is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAgreementsBinding(bindingComponent, view);
                break;
            }
            // This is the first of eight fragment_auth_ cases (code, login, method, password,
            // phone, policy, register, success). A root tagged for one auth screen but passed with
            // another auth screen's ID throws.
            case R.layout.fragment_auth_code: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_code is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthCodeBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_login: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + String.valueOf(tag));
                }
                // Worked call: getDataBinder(component, view, R.layout.fragment_auth_login) with
                // the view tagged "layout/fragment_auth_login_0" passes both checks and returns
                // the FragmentAuthLoginBinding built here.
                binding = new FragmentAuthLoginBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_method: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only this exact literal passes. "layout/fragment_auth_method_0" is also the tag
                // that getLayoutId maps to R.layout.fragment_auth_method, so the two directions
                // agree for this screen.
                if(!"layout/fragment_auth_method_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_method is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthMethodBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_password: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_password is invalid. Received: " + String.valueOf(tag));
                }
                // A new binding object is created on every call that reaches this line. The mapper
                // keeps no cache, so two calls with the same view produce two distinct objects.
                binding = new FragmentAuthPasswordBinding(bindingComponent, view);
                break;
            }
            // No w600dp form exists for this layout. "layout-w600dp/fragment_auth_phone_0" throws
            // here, and getLayoutId returns 0 for that same string.
            case R.layout.fragment_auth_phone: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_phone is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthPhoneBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_policy: {
                Object tag = view.getTag();
                // The null test is separate from the string test, so a missing tag raises a plain
                // RuntimeException and a wrong tag raises IllegalArgumentException. Callers can
                // tell the two failures apart by type.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_policy_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_policy is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthPolicyBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_register: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // An empty or otherwise different tag fails this test and throws. Only the exact
                // register-screen literal builds FragmentAuthRegisterBinding.
                if(!"layout/fragment_auth_register_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_register is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthRegisterBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_auth_success: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_auth_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_auth_success is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentAuthSuccessBinding(bindingComponent, view);
                break;
            }
            // This is distinct from base_page_fragment_layout near the top.
            // "layout/fragment_base_0" is accepted only by this case, and only this case builds
            // FragmentBaseBinding.
            case R.layout.fragment_base: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_base_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentBaseBinding(bindingComponent, view);
                break;
            }
            // This is the first of three fragment_certificate_ cases (add_card, error, success).
            // Each has one tag and one binding class, and a view from one of the three is rejected
            // by the other two.
            case R.layout.fragment_certificate_add_card: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_certificate_add_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_certificate_add_card is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentCertificateAddCardBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_certificate_error: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_certificate_error_0".equals(tag)) {
                    // Worked message: a view tagged "layout/fragment_certificate_success_0" passed
                    // with this ID gives "The tag for fragment_certificate_error is invalid.
                    // Received: layout/fragment_certificate_success_0".
                    throw new IllegalArgumentException("The tag for fragment_certificate_error is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentCertificateErrorBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_certificate_success: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_certificate_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_certificate_success is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentCertificateSuccessBinding(bindingComponent, view);
                break;
            }
            // There is one accepted tag and one class here. getLayoutId maps
            // "layout/fragment_finish_purchase_0" to this ID, and no other tag maps to it.
            case R.layout.fragment_finish_purchase: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_finish_purchase_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_finish_purchase is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentFinishPurchaseBinding(bindingComponent, view);
                break;
            }
            // The bindingComponent plays no part in choosing the branch. Two calls that differ
            // only in component reach this same case and apply the same tag test.
            case R.layout.fragment_first_search: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_first_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_first_search is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentFirstSearchBinding(bindingComponent, view);
                break;
            }
            // A root whose tag names this layout under a different directory prefix, such as
            // "layout-land/", fails the equality test and throws.
            case R.layout.fragment_help_screen: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_help_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_help_screen is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentHelpScreenBinding(bindingComponent, view);
                break;
            }
            // This is separate from item_table_landing_feature and the uikit_item_landing_ cases.
            // The words the names share give them no shared ID or tag.
            case R.layout.fragment_landing_table: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_landing_table_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_landing_table is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentLandingTableBinding(bindingComponent, view);
                break;
            }
            // "_layout" is part of this layout's name, as the R.layout constant shows, so it must
            // stay in the literal ahead of the trailing _0 for the match to succeed.
            case R.layout.fragment_offline_catalog_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_offline_catalog_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_offline_catalog_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentOfflineCatalogLayoutBinding(bindingComponent, view);
                break;
            }
            // This is distinct from subscription_credit_card and uikit_item_payment_card_option.
            // Each of the three has its own ID and its own exact tag.
            case R.layout.fragment_payment_card: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_payment_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_payment_card is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentPaymentCardBinding(bindingComponent, view);
                break;
            }
            // A near neighbour of fragment_settings_screen below: a view tagged
            // "layout/fragment_settings_screen_0" passed with this ID throws instead of building
            // FragmentSettingsScreenBinding.
            case R.layout.fragment_settings_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_settings_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_settings_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentSettingsLayoutBinding(bindingComponent, view);
                break;
            }
            // Only "layout/fragment_settings_screen_0" passes. The settings_layout tag from the
            // case above is rejected here in the same way.
            case R.layout.fragment_settings_screen: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_settings_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_settings_screen is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentSettingsScreenBinding(bindingComponent, view);
                break;
            }
            // fragment_simple_movie_detail and fragment_sliding_movie_detail are separate IDs. A
            // root from the sliding layout passed with this ID fails the check and throws.
            case R.layout.fragment_simple_movie_detail: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_simple_movie_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_simple_movie_detail is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentSimpleMovieDetailBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_sliding_movie_detail: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_sliding_movie_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sliding_movie_detail is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentSlidingMovieDetailBinding(bindingComponent, view);
                break;
            }
            // This is the first of three fragment_unsubscription_ cases (confirm, gallery, poll).
            // Each accepts only its own tag.
            case R.layout.fragment_unsubscription_confirm: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_unsubscription_confirm_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_confirm is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentUnsubscriptionConfirmBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_unsubscription_gallery: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_unsubscription_gallery_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_gallery is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentUnsubscriptionGalleryBinding(bindingComponent, view);
                break;
            }
            // The poll screen's literal differs from its two neighbours only in the last word. A
            // view from the confirm or gallery screen therefore fails here, because equals
            // compares the whole string.
            case R.layout.fragment_unsubscription_poll: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_unsubscription_poll_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_poll is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentUnsubscriptionPollBinding(bindingComponent, view);
                break;
            }
            case R.layout.fragment_userlist_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_userlist_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_userlist_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentUserlistLayoutBinding(bindingComponent, view);
                break;
            }
            // This is a separate layout from item_welcome_screen_description further down. The
            // screen's tag and the item's tag are different strings with different IDs.
            case R.layout.fragment_welcome_screen: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/fragment_welcome_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + String.valueOf(tag));
                }
                binding = new FragmentWelcomeScreenBinding(bindingComponent, view);
                break;
            }
            // Worked contrast: "layout/header_choose_payment_view_0" passed with this ID throws,
            // although it begins with this case's tag text. Equality, not a prefix test, decides
            // the match.
            case R.layout.header_choose_payment: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/header_choose_payment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_choose_payment is invalid. Received: " + String.valueOf(tag));
                }
                binding = new HeaderChoosePaymentBinding(bindingComponent, view);
                break;
            }
            // This accepts "layout/header_choose_payment_view_0" only. The shorter
            // header_choose_payment tag is rejected here.
            case R.layout.header_choose_payment_view: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/header_choose_payment_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_choose_payment_view is invalid. Received: " + String.valueOf(tag));
                }
                binding = new HeaderChoosePaymentViewBinding(bindingComponent, view);
                break;
            }
            // The dark and light dividers are two IDs that differ only in the suffix. A
            // light-divider root passed with the dark ID throws, and the reverse throws too.
            case R.layout.horizontal_divider_dark: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/horizontal_divider_dark_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for horizontal_divider_dark is invalid. Received: " + String.valueOf(tag));
                }
                binding = new HorizontalDividerDarkBinding(bindingComponent, view);
                break;
            }
            case R.layout.horizontal_divider_light: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/horizontal_divider_light_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for horizontal_divider_light is invalid. Received: " + String.valueOf(tag));
                }
                binding = new HorizontalDividerLightBinding(bindingComponent, view);
                break;
            }
            // item_other_episode_player, item_see_also_player and item_settings_player are three
            // separate IDs. A root tagged for one of them and passed with another's ID throws.
            case R.layout.item_other_episode_player: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/item_other_episode_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_other_episode_player is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ItemOtherEpisodePlayerBinding(bindingComponent, view);
                break;
            }
            case R.layout.item_see_also_player: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/item_see_also_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_see_also_player is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ItemSeeAlsoPlayerBinding(bindingComponent, view);
                break;
            }
            case R.layout.item_settings_player: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/item_settings_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_settings_player is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ItemSettingsPlayerBinding(bindingComponent, view);
                break;
            }
            // This is an app layout separate from uikit_item_landing_feature. Each has its own
            // case and its own tag literal.
            case R.layout.item_table_landing_feature: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/item_table_landing_feature_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_table_landing_feature is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ItemTableLandingFeatureBinding(bindingComponent, view);
                break;
            }
            case R.layout.item_welcome_screen_description: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/item_welcome_screen_description_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_welcome_screen_description is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ItemWelcomeScreenDescriptionBinding(bindingComponent, view);
                break;
            }
            // There is a single accepted tag. getLayoutId returns this ID for
            // "layout/material_person_fragment_0" and for no other string.
            case R.layout.material_person_fragment: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/material_person_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for material_person_fragment is invalid. Received: " + String.valueOf(tag));
                }
                binding = new MaterialPersonFragmentBinding(bindingComponent, view);
                break;
            }
            // This is the first of nine player_ cases: adv_panel, fast_seek_panel, video_panel and
            // its five parts, and volume_panel. Each is an independent ID with one tag.
            case R.layout.player_adv_panel: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_adv_panel_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_adv_panel is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerAdvPanelBinding(bindingComponent, view);
                break;
            }
            case R.layout.player_fast_seek_panel: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_fast_seek_panel_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_fast_seek_panel is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerFastSeekPanelBinding(bindingComponent, view);
                break;
            }
            // The parent panel's tag, "layout/player_video_panel_0", is rejected by the _bottom,
            // _center, _localization, _quality and _top cases that follow. Each of those compares
            // against its own full literal, not a shared prefix.
            case R.layout.player_video_panel: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelBinding(bindingComponent, view);
                break;
            }
            // Worked rejection: this ID with the parent panel's tag throws with "The tag for
            // player_video_panel_bottom is invalid. Received: layout/player_video_panel_0".
            case R.layout.player_video_panel_bottom: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel_bottom is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelBottomBinding(bindingComponent, view);
                break;
            }
            case R.layout.player_video_panel_center: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel_center is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelCenterBinding(bindingComponent, view);
                break;
            }
            case R.layout.player_video_panel_localization: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_localization_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel_localization is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelLocalizationBinding(bindingComponent, view);
                break;
            }
            case R.layout.player_video_panel_quality: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_quality_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel_quality is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelQualityBinding(bindingComponent, view);
                break;
            }
            case R.layout.player_video_panel_top: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_video_panel_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_video_panel_top is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVideoPanelTopBinding(bindingComponent, view);
                break;
            }
            // The volume panel has one accepted tag. Its neighbour player_video_panel_top's tag is
            // rejected here.
            case R.layout.player_volume_panel: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/player_volume_panel_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for player_volume_panel is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PlayerVolumePanelBinding(bindingComponent, view);
                break;
            }
            // progress_fab and progress_fab_red are separate IDs. "layout/progress_fab_red_0"
            // passed with this ID throws, because the strings are not equal even though one begins
            // with the other's name.
            case R.layout.progress_fab: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/progress_fab_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for progress_fab is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ProgressFabBinding(bindingComponent, view);
                break;
            }
            case R.layout.progress_fab_red: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/progress_fab_red_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for progress_fab_red is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ProgressFabRedBinding(bindingComponent, view);
                break;
            }
            // This is not the same layout as uikit_item_promo or the ui_kit_stub_promo cases. All
            // three names mention promo, but each has its own ID, tag and class.
            case R.layout.promo_block_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/promo_block_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for promo_block_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new PromoBlockItemBinding(bindingComponent, view);
                break;
            }
            // A single-tag case. The restore-password root must carry exactly
            // "layout/restore_password_page_layout_0" to get RestorePasswordPageLayoutBinding.
            case R.layout.restore_password_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/restore_password_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for restore_password_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new RestorePasswordPageLayoutBinding(bindingComponent, view);
                break;
            }
            // getLayoutId maps "layout/season_product_options_item_0" back to this ID, and no
            // w600dp form exists for it.
            case R.layout.season_product_options_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/season_product_options_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for season_product_options_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new SeasonProductOptionsItemBinding(bindingComponent, view);
                break;
            }
            // This is distinct from view_splash_premium and view_splash_simple at the end of the
            // switch. Those are separate IDs, and their tags are rejected here.
            case R.layout.splash_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/splash_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new SplashLayoutBinding(bindingComponent, view);
                break;
            }
            // There is one accepted tag. Its reverse entry in getLayoutId returns
            // R.layout.start_page_layout for "layout/start_page_layout_0".
            case R.layout.start_page_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/start_page_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for start_page_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new StartPageLayoutBinding(bindingComponent, view);
                break;
            }
            // This is separate from uikit_item_subscription and the uikit_row_subscription cases.
            // None of their tags passes this check.
            case R.layout.subscription_credit_card: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/subscription_credit_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_credit_card is invalid. Received: " + String.valueOf(tag));
                }
                binding = new SubscriptionCreditCardBinding(bindingComponent, view);
                break;
            }
            // The ID comes from the app R class, while TabItemBinding is in
            // ru.valvonex.uikit.databinding. getLayoutId must return this same R.layout.tab_item for
            // "layout/tab_item_0", or the two directions name different IDs for one layout.
            case R.layout.tab_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only the default tag is accepted, because tab_item has no w600dp branch.
                // "layout-w600dp/tab_item_0" throws here and maps to 0 in getLayoutId.
                if(!"layout/tab_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TabItemBinding(bindingComponent, view);
                break;
            }
            // tv_await_sms_payment_layout and tv_pay_by_sms_layout are separate IDs with separate
            // tags, so a root from one passed with the other's ID throws.
            case R.layout.tv_await_sms_payment_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_await_sms_payment_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_await_sms_payment_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvAwaitSmsPaymentLayoutBinding(bindingComponent, view);
                break;
            }
            // This is the first of seven tv_channel_ cases: cast_day, item, main_item,
            // player_item, player_layout, program_item and tv_item. Each accepts only its own tag.
            case R.layout.tv_channel_cast_day: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_cast_day_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_cast_day is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelCastDayBinding(bindingComponent, view);
                break;
            }
            // "layout/tv_channel_item_0" is accepted here only. The longer tv_channel_main_item
            // and tv_channel_tv_item tags fail the equality test.
            case R.layout.tv_channel_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelItemBinding(bindingComponent, view);
                break;
            }
            case R.layout.tv_channel_main_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_main_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_main_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelMainItemBinding(bindingComponent, view);
                break;
            }
            // tv_channel_player_item and tv_channel_player_layout, just below, differ only in the
            // last word. Each rejects the other's tag.
            case R.layout.tv_channel_player_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_player_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_player_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelPlayerItemBinding(bindingComponent, view);
                break;
            }
            case R.layout.tv_channel_player_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_player_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_player_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelPlayerLayoutBinding(bindingComponent, view);
                break;
            }
            case R.layout.tv_channel_program_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_program_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_program_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelProgramItemBinding(bindingComponent, view);
                break;
            }
            case R.layout.tv_channel_tv_item: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channel_tv_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channel_tv_item is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelTvItemBinding(bindingComponent, view);
                break;
            }
            // Two tags are accepted, with the default one tested first.
            // "layout/tv_channels_landing_layout_0" builds TvChannelsLandingLayoutBindingImpl, and
            // "layout-w600dp/tv_channels_landing_layout_0" builds
            // TvChannelsLandingLayoutBindingW600dpImpl.
            case R.layout.tv_channels_landing_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // A default-tag match breaks out of the switch here, so the w600dp comparison runs
                // only for tags that failed this one.
                if("layout/tv_channels_landing_layout_0".equals(tag)) {
                    binding = new TvChannelsLandingLayoutBindingImpl(bindingComponent, view);
                    break;
                }
                // Any non-null tag that matches neither literal ends here, for example
                // "layout/tv_channels_layout_0" from the next case.
                if(!"layout-w600dp/tv_channels_landing_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channels_landing_layout is invalid. Received: " + String.valueOf(tag));
                }
                // getLayoutId returns this same ID for both tags, so the class chosen for a view
                // depends on the string carried by its root, not on the ID.
                binding = new TvChannelsLandingLayoutBindingW600dpImpl(bindingComponent, view);
                break;
            }
            // tv_channels_layout has one tag and no w600dp branch, unlike
            // tv_channels_landing_layout just above.
            case R.layout.tv_channels_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_channels_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_channels_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvChannelsLayoutBinding(bindingComponent, view);
                break;
            }
            // A single-tag case for the SMS payment screen. Its tag differs from
            // tv_await_sms_payment_layout's and is accepted only here.
            case R.layout.tv_pay_by_sms_layout: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/tv_pay_by_sms_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tv_pay_by_sms_layout is invalid. Received: " + String.valueOf(tag));
                }
                binding = new TvPayBySmsLayoutBinding(bindingComponent, view);
                break;
            }
            // From here to ui_kit_stub_slim_thumb_no_anim the IDs come from ru.valvonex.uikit.R. For
            // this stub the w600dp tag is tested first and the default one second. The order does
            // not change the outcome, since a tag can equal at most one literal, but the second
            // test is the one that throws. For example, "layout-w600dp/ui_kit_stub_broad_poster_0"
            // gives UiKitStubBroadPosterBindingW600dpImpl. "layout/ui_kit_stub_broad_poster_0"
            // gives UiKitStubBroadPosterBindingImpl. "layout/ui_kit_stub_broad_poster_even_0"
            // throws, because that tag belongs to the separate _even ID.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // A w600dp match builds the W600dp class and leaves the switch, so the default-tag
                // test below runs only for other strings.
                if("layout-w600dp/ui_kit_stub_broad_poster_0".equals(tag)) {
                    binding = new UiKitStubBroadPosterBindingW600dpImpl(bindingComponent, view);
                    break;
                }
                // Worked rejection: "layout/uikit_item_broad_poster_0", an app layout with a
                // similar name, fails here and throws with this stub's name in the message.
                if(!"layout/ui_kit_stub_broad_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster is invalid. Received: " + String.valueOf(tag));
                }
                // Built only when the tag is exactly the default literal, after the w600dp test
                // has already failed.
                binding = new UiKitStubBroadPosterBindingImpl(bindingComponent, view);
                break;
            }
            // Only the default tag is accepted. "layout-w600dp/ui_kit_stub_broad_poster_even_0"
            // throws here, and getLayoutId returns 0 for it.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_even: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_broad_poster_even_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster_even is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubBroadPosterEvenBinding(bindingComponent, view);
                break;
            }
            // The default tag is tested first here, the reverse of ui_kit_stub_broad_poster above.
            // Either order maps each tag to the same class; only the tag reaching the throwing
            // test differs.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/ui_kit_stub_broad_poster_no_anim_0".equals(tag)) {
                    binding = new UiKitStubBroadPosterNoAnimBindingImpl(bindingComponent, view);
                    break;
                }
                // For this stub the w600dp literal is the second and throwing test, so a
                // default-tag root never reaches it.
                if(!"layout-w600dp/ui_kit_stub_broad_poster_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubBroadPosterNoAnimBindingW600dpImpl(bindingComponent, view);
                break;
            }
            // The w600dp tag is tested first. "layout-w600dp/ui_kit_stub_broad_thumb_0" gives
            // UiKitStubBroadThumbBindingW600dpImpl, and "layout/ui_kit_stub_broad_thumb_0" gives
            // UiKitStubBroadThumbBindingImpl.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout-w600dp/ui_kit_stub_broad_thumb_0".equals(tag)) {
                    binding = new UiKitStubBroadThumbBindingW600dpImpl(bindingComponent, view);
                    break;
                }
                if(!"layout/ui_kit_stub_broad_thumb_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_broad_thumb is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubBroadThumbBindingImpl(bindingComponent, view);
                break;
            }
            // The default tag is tested first, matching the no_anim broad poster case rather than
            // the plain broad thumb case above. Both tags map to this one ID in getLayoutId.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout/ui_kit_stub_broad_thumb_no_anim_0".equals(tag)) {
                    binding = new UiKitStubBroadThumbNoAnimBindingImpl(bindingComponent, view);
                    break;
                }
                if(!"layout-w600dp/ui_kit_stub_broad_thumb_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_broad_thumb_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubBroadThumbNoAnimBindingW600dpImpl(bindingComponent, view);
                break;
            }
            // ui_kit_stub_double_slim_poster and its no_anim partner are separate single-tag IDs.
            // The no_anim root's tag is rejected here.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_double_slim_poster: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_double_slim_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_double_slim_poster is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubDoubleSlimPosterBinding(bindingComponent, view);
                break;
            }
            case ru.valvonex.uikit.R.layout.ui_kit_stub_double_slim_poster_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_double_slim_poster_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_double_slim_poster_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubDoubleSlimPosterNoAnimBinding(bindingComponent, view);
                break;
            }
            // This is a uikit R ID, separate from the app's uikit_item_filter further down. The
            // stub's tag starts with "layout/ui_kit_", while the app item's starts with
            // "layout/uikit_".
            case ru.valvonex.uikit.R.layout.ui_kit_stub_filter: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_filter is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubFilterBinding(bindingComponent, view);
                break;
            }
            case ru.valvonex.uikit.R.layout.ui_kit_stub_filter_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_filter_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_filter_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubFilterNoAnimBinding(bindingComponent, view);
                break;
            }
            // The w600dp tag is tested first, and "layout/ui_kit_stub_notification_0" falls to the
            // second, throwing test. A default root passes that test and builds
            // UiKitStubNotificationBindingImpl.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_notification: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout-w600dp/ui_kit_stub_notification_0".equals(tag)) {
                    binding = new UiKitStubNotificationBindingW600dpImpl(bindingComponent, view);
                    break;
                }
                if(!"layout/ui_kit_stub_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_notification is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubNotificationBindingImpl(bindingComponent, view);
                break;
            }
            // This also tests w600dp first, unlike the no_anim broad poster and broad thumb cases,
            // which test the default tag first. The outcome per tag is the same either way.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_notification_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if("layout-w600dp/ui_kit_stub_notification_no_anim_0".equals(tag)) {
                    binding = new UiKitStubNotificationNoAnimBindingW600dpImpl(bindingComponent, view);
                    break;
                }
                if(!"layout/ui_kit_stub_notification_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_notification_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubNotificationNoAnimBindingImpl(bindingComponent, view);
                break;
            }
            // ui_kit_stub_promo and ui_kit_stub_promo_no_anim are two single-tag IDs. Each case
            // rejects the other's tag.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_promo: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_promo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_promo is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubPromoBinding(bindingComponent, view);
                break;
            }
            case ru.valvonex.uikit.R.layout.ui_kit_stub_promo_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_promo_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_promo_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubPromoNoAnimBinding(bindingComponent, view);
                break;
            }
            // The uikit stub accepts "layout/ui_kit_stub_slim_poster_0" only. The app's
            // "layout/uikit_item_slim_poster_0" belongs to a different ID and throws here.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_slim_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_slim_poster is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubSlimPosterBinding(bindingComponent, view);
                break;
            }
            case ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_slim_poster_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_slim_poster_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubSlimPosterNoAnimBinding(bindingComponent, view);
                break;
            }
            // The slim thumb stub has one tag and no w600dp branch, unlike the broad thumb stub,
            // which accepts both.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_slim_thumb_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_slim_thumb is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubSlimThumbBinding(bindingComponent, view);
                break;
            }
            // This is the last case keyed on a uikit R constant. If the two R classes ever
            // produced equal values for any pair of these labels, the switch would not compile.
            case ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb_no_anim: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/ui_kit_stub_slim_thumb_no_anim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ui_kit_stub_slim_thumb_no_anim is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UiKitStubSlimThumbNoAnimBinding(bindingComponent, view);
                break;
            }
            // Back to app R IDs from here on. The uikit_ prefix here is part of app layout names
            // and is not the ru.valvonex.uikit.R module.
            case R.layout.uikit_base_genre_fragment: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Worked call: getDataBinder(component, view, R.layout.uikit_base_genre_fragment)
                // with the matching tag returns a UikitBaseGenreFragmentBinding. With
                // "layout/ui_kit_stub_filter_0" it throws.
                if(!"layout/uikit_base_genre_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_base_genre_fragment is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitBaseGenreFragmentBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_bundles_fragment: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_bundles_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_bundles_fragment is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitBundlesFragmentBinding(bindingComponent, view);
                break;
            }
            // The collection header has a single tag. getLayoutId maps
            // "layout/uikit_collection_header_0" back to this ID.
            case R.layout.uikit_collection_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_collection_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_collection_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitCollectionHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_fragment_filters: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_fragment_filters_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_fragment_filters is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitFragmentFiltersBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_fragment_profile: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_fragment_profile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_fragment_profile is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitFragmentProfileBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_fragment_tv_channel: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_fragment_tv_channel_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_fragment_tv_channel is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitFragmentTvChannelBinding(bindingComponent, view);
                break;
            }
            // uikit_genre_header and uikit_genre_header_view are separate IDs. The "_view" tag
            // fails here because equality requires the whole string.
            case R.layout.uikit_genre_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_genre_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_genre_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitGenreHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_genre_header_view: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_genre_header_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_genre_header_view is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitGenreHeaderViewBinding(bindingComponent, view);
                break;
            }
            // The same split as the genre headers: uikit_grid_header rejects
            // "layout/uikit_grid_header_view_0", and the case below rejects the shorter tag.
            case R.layout.uikit_grid_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_grid_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_grid_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitGridHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_grid_header_view: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_grid_header_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_grid_header_view is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitGridHeaderViewBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_bar_tile: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_bar_tile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_bar_tile is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemBarTileBinding(bindingComponent, view);
                break;
            }
            // Despite the similar name, this is an app R ID with one tag.
            // "layout-w600dp/uikit_item_broad_poster_0" throws here, unlike the uikit stub, which
            // accepts its w600dp tag.
            case R.layout.uikit_item_broad_poster: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_broad_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_broad_poster is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemBroadPosterBinding(bindingComponent, view);
                break;
            }
            // "layout/uikit_item_broad_poster_even_0" is accepted only here. It is a different
            // string from the stub's "layout/ui_kit_stub_broad_poster_even_0", and each case
            // rejects the other.
            case R.layout.uikit_item_broad_poster_even: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_broad_poster_even_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_broad_poster_even is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemBroadPosterEvenBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_broad_poster_thumb: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_broad_poster_thumb_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_broad_poster_thumb is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemBroadPosterThumbBinding(bindingComponent, view);
                break;
            }
            // The app's uikit_item_empty_results is separate from card_view_empty_results near the
            // top, and each rejects the other's tag.
            case R.layout.uikit_item_empty_results: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_empty_results_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_empty_results is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemEmptyResultsBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_episode: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_episode_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_episode is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemEpisodeBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_filter: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_filter is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemFilterBinding(bindingComponent, view);
                break;
            }
            // This is the first of five uikit_item_landing_ cases (feature, first, left, right,
            // root). Each accepts only its own tag.
            case R.layout.uikit_item_landing_feature: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_landing_feature_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_landing_feature is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemLandingFeatureBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_landing_first: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_landing_first_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_landing_first is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemLandingFirstBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_landing_left: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_landing_left_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_landing_left is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemLandingLeftBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_landing_right: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_landing_right_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_landing_right is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemLandingRightBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_landing_root: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_landing_root_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_landing_root is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemLandingRootBinding(bindingComponent, view);
                break;
            }
            // The app notification item is separate from the uikit notification stubs. Its one tag
            // has no w600dp partner.
            case R.layout.uikit_item_notification: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_notification is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemNotificationBinding(bindingComponent, view);
                break;
            }
            // uikit_item_payment_card_option and uikit_item_payment_option are separate IDs.
            // "layout/uikit_item_payment_option_0" passed with this ID throws.
            case R.layout.uikit_item_payment_card_option: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_payment_card_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_payment_card_option is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemPaymentCardOptionBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_payment_option: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_payment_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_payment_option is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemPaymentOptionBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_plate_tile: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_plate_tile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_plate_tile is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemPlateTileBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_promo: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_promo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_promo is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemPromoBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_show_all: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_show_all_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_show_all is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemShowAllBinding(bindingComponent, view);
                break;
            }
            // This is the first of seven uikit_item_slim_poster cases: the base layout, back,
            // collection, mini_promo, movie_person, person and teaser. Each accepts only its own
            // full tag.
            case R.layout.uikit_item_slim_poster: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_slim_poster_back: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_back_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_back is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterBackBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_slim_poster_collection: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_collection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_collection is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterCollectionBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_slim_poster_mini_promo: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_mini_promo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_mini_promo is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterMiniPromoBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_slim_poster_movie_person: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_movie_person_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_movie_person is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterMoviePersonBinding(bindingComponent, view);
                break;
            }
            // Worked contrast: "layout/uikit_item_slim_poster_movie_person_0" passed with this ID
            // throws, because the longer string is not equal to the person literal.
            case R.layout.uikit_item_slim_poster_person: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_person_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_person is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterPersonBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_slim_poster_teaser: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_slim_poster_teaser_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_teaser is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSlimPosterTeaserBinding(bindingComponent, view);
                break;
            }
            // The app's uikit_item_stub is not one of the uikit R stubs. It has a single tag and
            // an app R ID.
            case R.layout.uikit_item_stub: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_stub_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_stub is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemStubBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_subscription: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_subscription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_subscription is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemSubscriptionBinding(bindingComponent, view);
                break;
            }
            // uikit_item_tabs, uikit_row_tabs and tab_item are three separate IDs. Each case
            // accepts only its own tag.
            case R.layout.uikit_item_tabs: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_tabs_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_tabs is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemTabsBinding(bindingComponent, view);
                break;
            }
            // The compact and regular tiles are separate single-tag IDs. A regular tile root
            // passed with this ID throws.
            case R.layout.uikit_item_tile_compact: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_tile_compact_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_tile_compact is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemTileCompactBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_tile_regular: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_tile_regular_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_tile_regular is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemTileRegularBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_item_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_item_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_item_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitItemTitleBinding(bindingComponent, view);
                break;
            }
            // There is one accepted tag. Its reverse entry in getLayoutId returns
            // R.layout.uikit_notifications_title.
            case R.layout.uikit_notifications_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_notifications_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_notifications_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitNotificationsTitleBinding(bindingComponent, view);
                break;
            }
            // The profile footer and header, just below, are separate IDs. Each rejects the
            // other's tag.
            case R.layout.uikit_profile_footer: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_profile_footer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_profile_footer is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitProfileFooterBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_profile_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_profile_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_profile_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitProfileHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_purchases_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_purchases_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_purchases_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitPurchasesTitleBinding(bindingComponent, view);
                break;
            }
            // This is the first of five uikit_row_ cases: bundles_header, subscription,
            // subscription_footer, tabs and title. Each accepts only its own tag.
            case R.layout.uikit_row_bundles_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_row_bundles_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_row_bundles_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitRowBundlesHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_row_subscription: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_row_subscription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_row_subscription is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitRowSubscriptionBinding(bindingComponent, view);
                break;
            }
            // "layout/uikit_row_subscription_0", the row's own tag, is rejected here, because the
            // footer literal is longer and equality is exact.
            case R.layout.uikit_row_subscription_footer: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_row_subscription_footer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_row_subscription_footer is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitRowSubscriptionFooterBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_row_tabs: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_row_tabs_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_row_tabs is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitRowTabsBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_row_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_row_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_row_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitRowTitleBinding(bindingComponent, view);
                break;
            }
            // The tvchannels header and its "_view" variant are separate IDs. This case rejects
            // the "_view" tag.
            case R.layout.uikit_tvchannels_header: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_tvchannels_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_tvchannels_header is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitTvchannelsHeaderBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_tvchannels_header_view: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_tvchannels_header_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_tvchannels_header_view is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitTvchannelsHeaderViewBinding(bindingComponent, view);
                break;
            }
            // The watch-history and watch-later titles are separate IDs, and each rejects the
            // other's tag.
            case R.layout.uikit_watch_history_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_watch_history_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_watch_history_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitWatchHistoryTitleBinding(bindingComponent, view);
                break;
            }
            case R.layout.uikit_watch_later_title: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/uikit_watch_later_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for uikit_watch_later_title is invalid. Received: " + String.valueOf(tag));
                }
                binding = new UikitWatchLaterTitleBinding(bindingComponent, view);
                break;
            }
            // There is one accepted tag. getLayoutId returns this ID for
            // "layout/view_billing_by_purchase_template_0" only.
            case R.layout.view_billing_by_purchase_template: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/view_billing_by_purchase_template_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_billing_by_purchase_template is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ViewBillingByPurchaseTemplateBinding(bindingComponent, view);
                break;
            }
            case R.layout.view_splash_premium: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/view_splash_premium_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_splash_premium is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ViewSplashPremiumBinding(bindingComponent, view);
                break;
            }
            // This is the last case. Any layoutId not matched by a label above goes to default and
            // yields null.
            case R.layout.view_splash_simple: {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if(!"layout/view_splash_simple_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_splash_simple is invalid. Received: " + String.valueOf(tag));
                }
                binding = new ViewSplashSimpleBinding(bindingComponent, view);
                break;
            }
            // Reached for any ID with no case above, including 0. The view is not read on this
            // path, so a null result carries no check of the view at all.
            default: {
                // The caller receives null here instead of an exception, so it must test the
                // result before using it.
                binding = null;
            }
        }
        // This is the only normal exit. Every rejection leaves earlier by throwing, so a non-null
        // result has always passed its case's tag checks.
        return binding;
    }

    // Unknown or null tags map to 0.
    @Override
    public final int getLayoutId(String tag) {
        // 0 is Android's null resource ID, so it equals no R.layout constant returned below. A 0
        // result therefore cannot be taken for a real layout.
        int layoutId = 0;
        // In Java, a switch on a null String throws NullPointerException, so this guard is what
        // lets a null tag return 0 instead.
        if(tag != null) {
            // A String switch compares by hashCode and then equals, so an entry's position does
            // not change the result. Java rejects duplicate string labels at compile time, so each
            // tag maps to at most one ID.
            switch(tag) {
                // Keys are matched exactly, using the same literals getDataBinder compares
                // against. getLayoutId("layout/fragment_auth_login_0") returns
                // R.layout.fragment_auth_login, and getLayoutId("fragment_auth_login") returns 0.
                case "layout/fragment_auth_login_0": {
                    layoutId = R.layout.fragment_auth_login;
                    // Each entry breaks after assigning. Without the break, control would fall
                    // into the next entry and overwrite layoutId with an unrelated ID.
                    break;
                }
                case "layout/episode_single_fake_item_0": {
                    layoutId = R.layout.episode_single_fake_item;
                    break;
                }
                case "layout/uikit_notifications_title_0": {
                    layoutId = R.layout.uikit_notifications_title;
                    break;
                }
                case "layout/fragment_unsubscription_confirm_0": {
                    layoutId = R.layout.fragment_unsubscription_confirm;
                    break;
                }
                // This is an app R entry. The look-alike "layout/ui_kit_stub_slim_poster_0"
                // further down returns a uikit R constant, and the two must not be swapped.
                case "layout/uikit_item_slim_poster_0": {
                    layoutId = R.layout.uikit_item_slim_poster;
                    break;
                }
                case "layout/fragment_certificate_add_card_0": {
                    layoutId = R.layout.fragment_certificate_add_card;
                    break;
                }
                case "layout/uikit_row_title_0": {
                    layoutId = R.layout.uikit_row_title;
                    break;
                }
                // This is distinct from "layout/enter_sms_code_page_layout_0" further down. Each
                // tag returns its own ID, and getDataBinder checks each against its own literal.
                case "layout/bind_contact_enter_sms_code_page_layout_0": {
                    layoutId = R.layout.bind_contact_enter_sms_code_page_layout;
                    break;
                }
                case "layout/uikit_item_landing_feature_0": {
                    layoutId = R.layout.uikit_item_landing_feature;
                    break;
                }
                case "layout/base_page_fragment_layout_0": {
                    layoutId = R.layout.base_page_fragment_layout;
                    break;
                }
                case "layout/cast_mini_controller_layout_0": {
                    layoutId = R.layout.cast_mini_controller_layout;
                    break;
                }
                // This is the first of this layout's two tags. The w600dp form further down
                // returns the same ID, and getDataBinder tells the two apart by tag.
                case "layout/tv_channels_landing_layout_0": {
                    layoutId = R.layout.tv_channels_landing_layout;
                    break;
                }
                // IDs from ru.valvonex.uikit.R appear alongside app R IDs. Each tag must map to the
                // same R class constant that getDataBinder uses as its case label for that layout.
                case "layout/ui_kit_stub_slim_thumb_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb_no_anim;
                    break;
                }
                case "layout/uikit_item_payment_card_option_0": {
                    layoutId = R.layout.uikit_item_payment_card_option;
                    break;
                }
                case "layout/card_view_search_preset_0": {
                    layoutId = R.layout.card_view_search_preset;
                    break;
                }
                case "layout/fragment_userlist_layout_0": {
                    layoutId = R.layout.fragment_userlist_layout;
                    break;
                }
                case "layout/splash_layout_0": {
                    layoutId = R.layout.splash_layout;
                    break;
                }
                case "layout/uikit_genre_header_0": {
                    layoutId = R.layout.uikit_genre_header;
                    break;
                }
                // This returns the uikit R constant for the slim thumb stub. The app R class is
                // not consulted, so an app layout with a similar name cannot satisfy this key.
                case "layout/ui_kit_stub_slim_thumb_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb;
                    break;
                }
                // This is the w600dp tag of the no_anim broad poster stub. It returns the same
                // constant as "layout/ui_kit_stub_broad_poster_no_anim_0", so both roots reach one
                // case in getDataBinder.
                case "layout-w600dp/ui_kit_stub_broad_poster_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_no_anim;
                    break;
                }
                case "layout/uikit_bundles_fragment_0": {
                    layoutId = R.layout.uikit_bundles_fragment;
                    break;
                }
                case "layout/uikit_item_subscription_0": {
                    layoutId = R.layout.uikit_item_subscription;
                    break;
                }
                case "layout/fragment_auth_register_0": {
                    layoutId = R.layout.fragment_auth_register;
                    break;
                }
                case "layout/fragment_certificate_error_0": {
                    layoutId = R.layout.fragment_certificate_error;
                    break;
                }
                case "layout/uikit_row_bundles_header_0": {
                    layoutId = R.layout.uikit_row_bundles_header;
                    break;
                }
                case "layout/player_video_panel_quality_0": {
                    layoutId = R.layout.player_video_panel_quality;
                    break;
                }
                // This returns the light divider's ID. "layout/horizontal_divider_dark_0" has its
                // own entry further down with a different ID.
                case "layout/horizontal_divider_light_0": {
                    layoutId = R.layout.horizontal_divider_light;
                    break;
                }
                // This is the w600dp tag of the no_anim notification stub. It shares its ID with
                // the default tag below, which getDataBinder turns into the Impl class instead of
                // the W600dpImpl class.
                case "layout-w600dp/ui_kit_stub_notification_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_notification_no_anim;
                    break;
                }
                case "layout/header_choose_payment_0": {
                    layoutId = R.layout.header_choose_payment;
                    break;
                }
                case "layout/player_video_panel_0": {
                    layoutId = R.layout.player_video_panel;
                    break;
                }
                case "layout/bind_contact_info_page_layout_0": {
                    layoutId = R.layout.bind_contact_info_page_layout;
                    break;
                }
                case "layout/uikit_item_slim_poster_back_0": {
                    layoutId = R.layout.uikit_item_slim_poster_back;
                    break;
                }
                case "layout/uikit_item_promo_0": {
                    layoutId = R.layout.uikit_item_promo;
                    break;
                }
                case "layout/item_other_episode_player_0": {
                    layoutId = R.layout.item_other_episode_player;
                    break;
                }
                case "layout/uikit_row_subscription_0": {
                    layoutId = R.layout.uikit_row_subscription;
                    break;
                }
                case "layout/view_splash_simple_0": {
                    layoutId = R.layout.view_splash_simple;
                    break;
                }
                // This is the default tag of the no_anim broad thumb stub. Its w600dp partner
                // appears later and yields the same uikit R constant.
                case "layout/ui_kit_stub_broad_thumb_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_no_anim;
                    break;
                }
                case "layout/uikit_item_landing_first_0": {
                    layoutId = R.layout.uikit_item_landing_first;
                    break;
                }
                case "layout/bind_contact_complete_page_layout_0": {
                    layoutId = R.layout.bind_contact_complete_page_layout;
                    break;
                }
                case "layout/uikit_item_show_all_0": {
                    layoutId = R.layout.uikit_item_show_all;
                    break;
                }
                // This is the default tag of the no_anim broad poster stub. It returns the same ID
                // as the w600dp entry above it.
                case "layout/ui_kit_stub_broad_poster_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_no_anim;
                    break;
                }
                case "layout/fragment_base_0": {
                    layoutId = R.layout.fragment_base;
                    break;
                }
                case "layout/fragment_simple_movie_detail_0": {
                    layoutId = R.layout.fragment_simple_movie_detail;
                    break;
                }
                case "layout/uikit_item_slim_poster_teaser_0": {
                    layoutId = R.layout.uikit_item_slim_poster_teaser;
                    break;
                }
                // This is the w600dp tag of the broad poster stub. The default tag further down
                // returns this same constant, and getDataBinder builds the W600dpImpl class for
                // this one.
                case "layout-w600dp/ui_kit_stub_broad_poster_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster;
                    break;
                }
                case "layout/uikit_item_empty_results_0": {
                    layoutId = R.layout.uikit_item_empty_results;
                    break;
                }
                case "layout/enter_sms_code_page_layout_0": {
                    layoutId = R.layout.enter_sms_code_page_layout;
                    break;
                }
                // This is the default tag of the no_anim notification stub, paired with the w600dp
                // entry earlier. Both yield ui_kit_stub_notification_no_anim.
                case "layout/ui_kit_stub_notification_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_notification_no_anim;
                    break;
                }
                // Uses the app R constant, matching the R.layout.tab_item case label in
                // getDataBinder, even though the binding class comes from
                // ru.valvonex.uikit.databinding.
                case "layout/tab_item_0": {
                    layoutId = R.layout.tab_item;
                    break;
                }
                // This is the w600dp tag of the cast expanded controller. The default tag near the
                // end returns the same app R ID.
                case "layout-w600dp/cast_expanded_controller_layout_0": {
                    layoutId = R.layout.cast_expanded_controller_layout;
                    break;
                }
                // Worked contrast: "layout/progress_fab_0" returns R.layout.progress_fab here,
                // while "layout/progress_fab_red_0" further down returns the red variant's own ID.
                case "layout/progress_fab_0": {
                    layoutId = R.layout.progress_fab;
                    break;
                }
                case "layout/uikit_item_tile_compact_0": {
                    layoutId = R.layout.uikit_item_tile_compact;
                    break;
                }
                case "layout/create_password_page_layout_0": {
                    layoutId = R.layout.create_password_page_layout;
                    break;
                }
                case "layout/uikit_profile_footer_0": {
                    layoutId = R.layout.uikit_profile_footer;
                    break;
                }
                case "layout/fragment_finish_purchase_0": {
                    layoutId = R.layout.fragment_finish_purchase;
                    break;
                }
                case "layout/player_video_panel_bottom_0": {
                    layoutId = R.layout.player_video_panel_bottom;
                    break;
                }
                case "layout/material_person_fragment_0": {
                    layoutId = R.layout.material_person_fragment;
                    break;
                }
                case "layout/fragment_unsubscription_gallery_0": {
                    layoutId = R.layout.fragment_unsubscription_gallery;
                    break;
                }
                case "layout/tv_pay_by_sms_layout_0": {
                    layoutId = R.layout.tv_pay_by_sms_layout;
                    break;
                }
                case "layout/uikit_purchases_title_0": {
                    layoutId = R.layout.uikit_purchases_title;
                    break;
                }
                // This is the uikit stub filter. The app's "layout/uikit_item_filter_0" appears
                // further down and returns an app R ID.
                case "layout/ui_kit_stub_filter_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_filter;
                    break;
                }
                case "layout/channel_player_layout_0": {
                    layoutId = R.layout.channel_player_layout;
                    break;
                }
                case "layout/card_view_empty_results_0": {
                    layoutId = R.layout.card_view_empty_results;
                    break;
                }
                case "layout/ui_kit_stub_slim_poster_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster;
                    break;
                }
                case "layout/ui_kit_stub_double_slim_poster_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_double_slim_poster_no_anim;
                    break;
                }
                case "layout/uikit_item_slim_poster_movie_person_0": {
                    layoutId = R.layout.uikit_item_slim_poster_movie_person;
                    break;
                }
                case "layout/fragment_certificate_success_0": {
                    layoutId = R.layout.fragment_certificate_success;
                    break;
                }
                case "layout/enter_page_button_include_0": {
                    layoutId = R.layout.enter_page_button_include;
                    break;
                }
                case "layout/uikit_item_bar_tile_0": {
                    layoutId = R.layout.uikit_item_bar_tile;
                    break;
                }
                case "layout/uikit_row_subscription_footer_0": {
                    layoutId = R.layout.uikit_row_subscription_footer;
                    break;
                }
                case "layout/player_adv_panel_0": {
                    layoutId = R.layout.player_adv_panel;
                    break;
                }
                case "layout/uikit_item_slim_poster_collection_0": {
                    layoutId = R.layout.uikit_item_slim_poster_collection;
                    break;
                }
                case "layout/fragment_auth_success_0": {
                    layoutId = R.layout.fragment_auth_success;
                    break;
                }
                // This is the w600dp tag of the notification stub. Its default partner further
                // down returns the same constant.
                case "layout-w600dp/ui_kit_stub_notification_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_notification;
                    break;
                }
                case "layout/tv_channel_player_layout_0": {
                    layoutId = R.layout.tv_channel_player_layout;
                    break;
                }
                case "layout/tv_channel_tv_item_0": {
                    layoutId = R.layout.tv_channel_tv_item;
                    break;
                }
                case "layout/card_view_offer_tile_0": {
                    layoutId = R.layout.card_view_offer_tile;
                    break;
                }
                case "layout/fragment_auth_code_0": {
                    layoutId = R.layout.fragment_auth_code;
                    break;
                }
                case "layout/ui_kit_stub_filter_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_filter_no_anim;
                    break;
                }
                case "layout/season_product_options_item_0": {
                    layoutId = R.layout.season_product_options_item;
                    break;
                }
                case "layout/uikit_item_plate_tile_0": {
                    layoutId = R.layout.uikit_item_plate_tile;
                    break;
                }
                case "layout/uikit_collection_header_0": {
                    layoutId = R.layout.uikit_collection_header;
                    break;
                }
                case "layout/cast_next_content_layout_0": {
                    layoutId = R.layout.cast_next_content_layout;
                    break;
                }
                // This is the default tag of the broad poster stub, paired with the w600dp entry
                // above. getDataBinder builds UiKitStubBroadPosterBindingImpl for it.
                case "layout/ui_kit_stub_broad_poster_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster;
                    break;
                }
                case "layout/uikit_grid_header_0": {
                    layoutId = R.layout.uikit_grid_header;
                    break;
                }
                case "layout/uikit_item_payment_option_0": {
                    layoutId = R.layout.uikit_item_payment_option;
                    break;
                }
                case "layout/view_splash_premium_0": {
                    layoutId = R.layout.view_splash_premium;
                    break;
                }
                case "layout/fragment_offline_catalog_layout_0": {
                    layoutId = R.layout.fragment_offline_catalog_layout;
                    break;
                }
                case "layout/uikit_fragment_profile_0": {
                    layoutId = R.layout.uikit_fragment_profile;
                    break;
                }
                case "layout/bind_contact_error_page_layout_0": {
                    layoutId = R.layout.bind_contact_error_page_layout;
                    break;
                }
                case "layout/restore_password_page_layout_0": {
                    layoutId = R.layout.restore_password_page_layout;
                    break;
                }
                case "layout/item_table_landing_feature_0": {
                    layoutId = R.layout.item_table_landing_feature;
                    break;
                }
                case "layout/uikit_fragment_filters_0": {
                    layoutId = R.layout.uikit_fragment_filters;
                    break;
                }
                case "layout/ui_kit_stub_slim_poster_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_no_anim;
                    break;
                }
                case "layout/tv_channel_player_item_0": {
                    layoutId = R.layout.tv_channel_player_item;
                    break;
                }
                case "layout/item_see_also_player_0": {
                    layoutId = R.layout.item_see_also_player;
                    break;
                }
                case "layout/enter_password_page_layout_0": {
                    layoutId = R.layout.enter_password_page_layout;
                    break;
                }
                case "layout/enter_registration_with_trial_complete_page_layout_0": {
                    layoutId = R.layout.enter_registration_with_trial_complete_page_layout;
                    break;
                }
                case "layout/uikit_watch_history_title_0": {
                    layoutId = R.layout.uikit_watch_history_title;
                    break;
                }
                case "layout/fragment_auth_method_0": {
                    layoutId = R.layout.fragment_auth_method;
                    break;
                }
                case "layout/uikit_grid_header_view_0": {
                    layoutId = R.layout.uikit_grid_header_view;
                    break;
                }
                // This is the w600dp tag of the no_anim broad thumb stub, paired with the default
                // entry earlier.
                case "layout-w600dp/ui_kit_stub_broad_thumb_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_no_anim;
                    break;
                }
                // The red progress button's own entry. Removing it would make this tag return 0,
                // while getDataBinder would still accept it for R.layout.progress_fab_red.
                case "layout/progress_fab_red_0": {
                    layoutId = R.layout.progress_fab_red;
                    break;
                }
                // This is the default tag of the notification stub. It shares its ID with
                // "layout-w600dp/ui_kit_stub_notification_0".
                case "layout/ui_kit_stub_notification_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_notification;
                    break;
                }
                case "layout/fragment_settings_layout_0": {
                    layoutId = R.layout.fragment_settings_layout;
                    break;
                }
                case "layout/uikit_item_stub_0": {
                    layoutId = R.layout.uikit_item_stub;
                    break;
                }
                case "layout/uikit_item_slim_poster_mini_promo_0": {
                    layoutId = R.layout.uikit_item_slim_poster_mini_promo;
                    break;
                }
                case "layout/fragment_help_screen_0": {
                    layoutId = R.layout.fragment_help_screen;
                    break;
                }
                case "layout/uikit_item_tabs_0": {
                    layoutId = R.layout.uikit_item_tabs;
                    break;
                }
                case "layout/player_video_panel_center_0": {
                    layoutId = R.layout.player_video_panel_center;
                    break;
                }
                case "layout/uikit_item_episode_0": {
                    layoutId = R.layout.uikit_item_episode;
                    break;
                }
                case "layout/ui_kit_stub_double_slim_poster_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_double_slim_poster;
                    break;
                }
                case "layout/ui_kit_stub_promo_no_anim_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_promo_no_anim;
                    break;
                }
                case "layout/activate_certificate_layout_0": {
                    layoutId = R.layout.activate_certificate_layout;
                    break;
                }
                case "layout/fragment_payment_card_0": {
                    layoutId = R.layout.fragment_payment_card;
                    break;
                }
                case "layout/uikit_tvchannels_header_view_0": {
                    layoutId = R.layout.uikit_tvchannels_header_view;
                    break;
                }
                case "layout/fragment_welcome_screen_0": {
                    layoutId = R.layout.fragment_welcome_screen;
                    break;
                }
                case "layout/item_settings_player_0": {
                    layoutId = R.layout.item_settings_player;
                    break;
                }
                case "layout/player_video_panel_localization_0": {
                    layoutId = R.layout.player_video_panel_localization;
                    break;
                }
                // This is the default tag of the broad thumb stub. The w600dp entry near the end
                // returns the same uikit R constant.
                case "layout/ui_kit_stub_broad_thumb_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb;
                    break;
                }
                case "layout/start_page_layout_0": {
                    layoutId = R.layout.start_page_layout;
                    break;
                }
                case "layout/item_welcome_screen_description_0": {
                    layoutId = R.layout.item_welcome_screen_description;
                    break;
                }
                case "layout/uikit_item_landing_right_0": {
                    layoutId = R.layout.uikit_item_landing_right;
                    break;
                }
                case "layout/fragment_landing_table_0": {
                    layoutId = R.layout.fragment_landing_table;
                    break;
                }
                case "layout/uikit_item_tile_regular_0": {
                    layoutId = R.layout.uikit_item_tile_regular;
                    break;
                }
                case "layout/fragment_sliding_movie_detail_0": {
                    layoutId = R.layout.fragment_sliding_movie_detail;
                    break;
                }
                case "layout/uikit_tvchannels_header_0": {
                    layoutId = R.layout.uikit_tvchannels_header;
                    break;
                }
                case "layout/uikit_item_filter_0": {
                    layoutId = R.layout.uikit_item_filter;
                    break;
                }
                // This returns the app's even broad poster ID. The stub
                // "layout/ui_kit_stub_broad_poster_even_0" has a separate entry that returns a
                // uikit R constant.
                case "layout/uikit_item_broad_poster_even_0": {
                    layoutId = R.layout.uikit_item_broad_poster_even;
                    break;
                }
                case "layout/enter_privacy_policy_page_layout_0": {
                    layoutId = R.layout.enter_privacy_policy_page_layout;
                    break;
                }
                case "layout/uikit_item_slim_poster_person_0": {
                    layoutId = R.layout.uikit_item_slim_poster_person;
                    break;
                }
                case "layout/ui_kit_stub_promo_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_promo;
                    break;
                }
                case "layout/uikit_base_genre_fragment_0": {
                    layoutId = R.layout.uikit_base_genre_fragment;
                    break;
                }
                case "layout/tv_channels_layout_0": {
                    layoutId = R.layout.tv_channels_layout;
                    break;
                }
                case "layout/uikit_row_tabs_0": {
                    layoutId = R.layout.uikit_row_tabs;
                    break;
                }
                case "layout/fragment_settings_screen_0": {
                    layoutId = R.layout.fragment_settings_screen;
                    break;
                }
                case "layout/fragment_auth_policy_0": {
                    layoutId = R.layout.fragment_auth_policy;
                    break;
                }
                case "layout/tv_channel_cast_day_0": {
                    layoutId = R.layout.tv_channel_cast_day;
                    break;
                }
                case "layout/uikit_genre_header_view_0": {
                    layoutId = R.layout.uikit_genre_header_view;
                    break;
                }
                case "layout/tv_channel_item_0": {
                    layoutId = R.layout.tv_channel_item;
                    break;
                }
                case "layout/player_video_panel_top_0": {
                    layoutId = R.layout.player_video_panel_top;
                    break;
                }
                case "layout/fragment_auth_phone_0": {
                    layoutId = R.layout.fragment_auth_phone;
                    break;
                }
                // The even broad poster stub has only this default tag listed. A w600dp form of it
                // falls to default and returns 0.
                case "layout/ui_kit_stub_broad_poster_even_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_even;
                    break;
                }
                case "layout/horizontal_divider_dark_0": {
                    layoutId = R.layout.horizontal_divider_dark;
                    break;
                }
                case "layout/fragment_agreements_0": {
                    layoutId = R.layout.fragment_agreements;
                    break;
                }
                // This is the app's broad poster item, which has a single tag. Unlike the stub
                // with a similar name, no w600dp key leads to this ID.
                case "layout/uikit_item_broad_poster_0": {
                    layoutId = R.layout.uikit_item_broad_poster;
                    break;
                }
                case "layout/view_billing_by_purchase_template_0": {
                    layoutId = R.layout.view_billing_by_purchase_template;
                    break;
                }
                case "layout/tv_await_sms_payment_layout_0": {
                    layoutId = R.layout.tv_await_sms_payment_layout;
                    break;
                }
                case "layout/fragment_auth_password_0": {
                    layoutId = R.layout.fragment_auth_password;
                    break;
                }
                case "layout/card_view_search_suggest_0": {
                    layoutId = R.layout.card_view_search_suggest;
                    break;
                }
                case "layout/promo_block_item_0": {
                    layoutId = R.layout.promo_block_item;
                    break;
                }
                case "layout/uikit_fragment_tv_channel_0": {
                    layoutId = R.layout.uikit_fragment_tv_channel;
                    break;
                }
                case "layout/tv_channel_main_item_0": {
                    layoutId = R.layout.tv_channel_main_item;
                    break;
                }
                case "layout/dialog_login_landing_0": {
                    layoutId = R.layout.dialog_login_landing;
                    break;
                }
                case "layout/player_volume_panel_0": {
                    layoutId = R.layout.player_volume_panel;
                    break;
                }
                // This is the default tag of the cast expanded controller. It returns the same ID
                // as its w600dp entry, and getDataBinder picks
                // CastExpandedControllerLayoutBindingImpl for it.
                case "layout/cast_expanded_controller_layout_0": {
                    layoutId = R.layout.cast_expanded_controller_layout;
                    break;
                }
                case "layout/uikit_profile_header_0": {
                    layoutId = R.layout.uikit_profile_header;
                    break;
                }
                case "layout/enter_registration_complete_page_layout_0": {
                    layoutId = R.layout.enter_registration_complete_page_layout;
                    break;
                }
                case "layout/fragment_about_0": {
                    layoutId = R.layout.fragment_about;
                    break;
                }
                // This is the w600dp tag of the broad thumb stub. It returns the constant also
                // returned for the default tag earlier.
                case "layout-w600dp/ui_kit_stub_broad_thumb_0": {
                    layoutId = ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb;
                    break;
                }
                case "layout/uikit_item_title_0": {
                    layoutId = R.layout.uikit_item_title;
                    break;
                }
                case "layout/uikit_item_notification_0": {
                    layoutId = R.layout.uikit_item_notification;
                    break;
                }
                case "layout/bind_contact_input_page_layout_0": {
                    layoutId = R.layout.bind_contact_input_page_layout;
                    break;
                }
                // This is the w600dp tag of the TV channels landing layout. Together with the
                // default entry it is the only pair of app R tags here, besides the cast
                // controller's, that share one ID.
                case "layout-w600dp/tv_channels_landing_layout_0": {
                    layoutId = R.layout.tv_channels_landing_layout;
                    break;
                }
                case "layout/uikit_item_landing_left_0": {
                    layoutId = R.layout.uikit_item_landing_left;
                    break;
                }
                case "layout/fragment_first_search_0": {
                    layoutId = R.layout.fragment_first_search;
                    break;
                }
                case "layout/uikit_watch_later_title_0": {
                    layoutId = R.layout.uikit_watch_later_title;
                    break;
                }
                case "layout/player_fast_seek_panel_0": {
                    layoutId = R.layout.player_fast_seek_panel;
                    break;
                }
                case "layout/tv_channel_program_item_0": {
                    layoutId = R.layout.tv_channel_program_item;
                    break;
                }
                case "layout/header_choose_payment_view_0": {
                    layoutId = R.layout.header_choose_payment_view;
                    break;
                }
                case "layout/subscription_credit_card_0": {
                    layoutId = R.layout.subscription_credit_card;
                    break;
                }
                case "layout/uikit_item_broad_poster_thumb_0": {
                    layoutId = R.layout.uikit_item_broad_poster_thumb;
                    break;
                }
                case "layout/fragment_unsubscription_poll_0": {
                    layoutId = R.layout.fragment_unsubscription_poll;
                    break;
                }
                case "layout/uikit_item_landing_root_0": {
                    layoutId = R.layout.uikit_item_landing_root;
                    break;
                }
                // This is the last listed tag. Any tag added to getDataBinder needs an entry here,
                // or this method returns 0 for it.
                case "layout/fragment_activate_certificate_0": {
                    layoutId = R.layout.fragment_activate_certificate;
                    break;
                }
                // Any other string ends here with layoutId still 0, for example
                // "layout/fragment_about_1", or "layout-w600dp/fragment_about_0" for a layout with
                // a single variant.
                default: {
                    break;
                }
            }
        }
        // Returns either the ID assigned by a matching entry or the initial 0. A null tag reaches
        // this line directly from the guard.
        return layoutId;
    }
}
