/*
 * Selects the generated binding object for an already-inflated view, from the integer layout id
 * the view was inflated from. A single static method switches on that id. Layouts with only one
 * resource variant are handed to the static bind(view, bindingComponent) of their binding class.
 * Layouts with several variants instead read the root view's tag and construct the implementation
 * class whose resource-directory string equals that tag. No state is kept between calls, so calls
 * need no particular order, and an unknown id yields null while a known multi-variant layout with
 * a missing or unrecognised tag throws.
 */
package android.databinding;

import android.view.View;

/**
 * Maps a layout id to its generated binding. Layouts with several resource
 * configurations are told apart by the tag of the root view.
 */
final class DataBinderMapper {
    final static int TARGET_MIN_SDK = 17;
    /**
     * The constructor does nothing and the class has no instance fields, so an instance holds no
     * state that getDataBinder could read; the method is static and is called without one.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for view, where layoutId must be the id of the layout the view was
     * inflated from. bindingComponent is passed unchanged to whichever bind method or constructor
     * is chosen, and the method never inspects it itself. There are three outcomes: a binding,
     * null when layoutId matches no case, or an exception when a multi-variant layout's tag is
     * missing or matches none of its variants.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires every case label to be a compile-time constant and forbids duplicate
        // labels, so each layout id used here must be a distinct constant; two layouts sharing an
        // id would stop the class compiling. Every case ends in a return or a throw, so none falls
        // through into the next.
        switch(layoutId) {
                // Single-variant layouts delegate to the binding class's static bind, with view
                // first and bindingComponent second. This is the reverse of the constructor calls
                // used for multi-variant layouts below, so a line cannot be moved between the two
                // styles without reordering its arguments.
                case ru.valvonex.client.R.layout.activate_certificate_layout:return ru.valvonex.client.databinding.ActivateCertificateLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.branding_layout:return ru.valvonex.client.databinding.BrandingLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.bundle_item:return ru.valvonex.client.databinding.BundleItemBinding.bind(view, bindingComponent);
                // This layout exists in three resource directories, so the layout id alone cannot
                // say which view tree was inflated; the root view's tag, of the form
                // directory/name_0, picks the implementation. For example, a view inflated from
                // the layout-w512dp variant carries the tag
                // layout-w512dp/bundle_un_bought_layout_0 and receives the W512dp implementation.
                case ru.valvonex.client.R.layout.bundle_un_bought_layout: {
                    // getTag returns an Object that is never cast, so a tag of any type reaches
                    // the comparisons below without a ClassCastException.
                    final Object tag = view.getTag();
                    // A null tag is reported separately from a wrong tag, with a RuntimeException
                    // rather than the IllegalArgumentException thrown when no variant matches, so
                    // a caller catching only IllegalArgumentException does not see this case.
                    if(tag == null) {
                        // Unlike the mismatch message further down, this message does not name the
                        // layout, so only the requested layout id locates the failure.
                        throw new RuntimeException("view must have a tag");
                    }
                    // The literal is the receiver of equals, so the comparison works for a
                    // non-null tag of any type, and a non-String tag equals none of the literals
                    // and ends at the throw below. The literals are distinct, so at most one
                    // branch matches and the order of the checks cannot change the result.
                    if ("layout-w512dp/bundle_un_bought_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingW512dpImpl(bindingComponent, view);
                    }
                    // The unqualified layout directory is just one more literal here. It gets no
                    // preference and is not used as a fallback when a qualified tag is
                    // unrecognised.
                    if ("layout/bundle_un_bought_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingImpl(bindingComponent, view);
                    }
                    // Each match constructs a new implementation object, passing the component
                    // first and the view second.
                    if ("layout-w880dp/bundle_un_bought_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.BundleUnBoughtLayoutBindingW880dpImpl(bindingComponent, view);
                    }
                    // Reached when the tag is non-null but names no variant of this layout, for
                    // example a tag belonging to another layout such as layout/card_dialog_0. The
                    // concatenation calls the tag's toString, so the message shows what the view
                    // actually carried.
                    throw new IllegalArgumentException("The tag for bundle_un_bought_layout is invalid. Received: " + tag);
                }
                // Two variants: the layout-w720dp directory, which Android selects when the
                // available width is at least 720dp, and the default directory.
                case ru.valvonex.client.R.layout.card_dialog: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The w720dp check comes before the default one, so a default-directory view
                    // tagged layout/card_dialog_0 fails this comparison and matches on the next.
                    if ("layout-w720dp/card_dialog_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.CardDialogBindingW720dpImpl(bindingComponent, view);
                    }
                    if ("layout/card_dialog_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.CardDialogBindingImpl(bindingComponent, view);
                    }
                    // As in every multi-variant case, the message names the layout, which ties a
                    // failure to the requested id, and the appended tag shows the mismatch.
                    throw new IllegalArgumentException("The tag for card_dialog is invalid. Received: " + tag);
                }
                // Back to single-variant layouts: no tag is read on this path, so a view without a
                // tag is accepted here.
                case ru.valvonex.client.R.layout.card_dialog_with_button:return ru.valvonex.client.databinding.CardDialogWithButtonBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.card_list_item:return ru.valvonex.client.databinding.CardListItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.card_managing_layout:return ru.valvonex.client.databinding.CardManagingLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.catalog_collection_card_content_layout:return ru.valvonex.client.databinding.CatalogCollectionCardContentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.collection_item:return ru.valvonex.client.databinding.CollectionItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.collections_layout:return ru.valvonex.client.databinding.CollectionsLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.content_filter_checkable_list_item:return ru.valvonex.client.databinding.ContentFilterCheckableListItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.content_filter_drawer_layout:return ru.valvonex.client.databinding.ContentFilterDrawerLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.continue_play_item:return ru.valvonex.client.databinding.ContinuePlayItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.copyright_include:return ru.valvonex.client.databinding.CopyrightIncludeBinding.bind(view, bindingComponent);
                // Here the default tag is tested first and the w600dp variant second; the two
                // literals cannot both match, so this ordering has no effect.
                case ru.valvonex.client.R.layout.count_bundle_layout: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/count_bundle_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.CountBundleLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp/count_bundle_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.CountBundleLayoutBindingW600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for count_bundle_layout is invalid. Received: " + tag);
                }
                case ru.valvonex.client.R.layout.create_password_page_layout:return ru.valvonex.client.databinding.CreatePasswordPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.credit_card:return ru.valvonex.client.databinding.CreditCardBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.dialog_login_landing:return ru.valvonex.client.databinding.DialogLoginLandingBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.dialog_registration_motivation:return ru.valvonex.client.databinding.DialogRegistrationMotivationBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.download_control_view:return ru.valvonex.client.databinding.DownloadControlViewBinding.bind(view, bindingComponent);
                // These variants are split by orientation rather than width, since layout-land is
                // the landscape directory. A view inflated in portrait from the default directory
                // carries layout/downloads_settings_fragment_layout_0 and gets the plain
                // implementation.
                case ru.valvonex.client.R.layout.downloads_settings_fragment_layout: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The qualifier part must equal the directory exactly, so a tag naming any
                    // other directory, even one that also contains land, fails this check.
                    if ("layout-land/downloads_settings_fragment_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.DownloadsSettingsFragmentLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/downloads_settings_fragment_layout_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.DownloadsSettingsFragmentLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for downloads_settings_fragment_layout is invalid. Received: " + tag);
                }
                // Layouts named as includes go through the same bind path as full screens, because
                // the mapper draws no distinction between included and top-level layouts.
                case ru.valvonex.client.R.layout.enter_page_button_include:return ru.valvonex.client.databinding.EnterPageButtonIncludeBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.enter_page_fragment_layout:return ru.valvonex.client.databinding.EnterPageFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.enter_password_page_layout:return ru.valvonex.client.databinding.EnterPasswordPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.enter_privacy_policy_page_layout:return ru.valvonex.client.databinding.EnterPrivacyPolicyPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.enter_registration_complete_page_layout:return ru.valvonex.client.databinding.EnterRegistrationCompletePageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.enter_sms_code_page_layout:return ru.valvonex.client.databinding.EnterSmsCodePageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.faq_answer_fragment:return ru.valvonex.client.databinding.FaqAnswerFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.faq_fragment:return ru.valvonex.client.databinding.FaqFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.faq_item:return ru.valvonex.client.databinding.FaqItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_about_layout:return ru.valvonex.client.databinding.FragmentAboutLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_agreements:return ru.valvonex.client.databinding.FragmentAgreementsBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_catalog_page_layout:return ru.valvonex.client.databinding.FragmentCatalogPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_category_page_layout:return ru.valvonex.client.databinding.FragmentCategoryPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_help_layout:return ru.valvonex.client.databinding.FragmentHelpLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_notifications:return ru.valvonex.client.databinding.FragmentNotificationsBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_offline_catalog_layout:return ru.valvonex.client.databinding.FragmentOfflineCatalogLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_offline_no_connection_layout:return ru.valvonex.client.databinding.FragmentOfflineNoConnectionLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_on_boarding_like_films:return ru.valvonex.client.databinding.FragmentOnBoardingLikeFilmsBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_settings_layout:return ru.valvonex.client.databinding.FragmentSettingsLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_statement:return ru.valvonex.client.databinding.FragmentStatementBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_userlist_layout:return ru.valvonex.client.databinding.FragmentUserlistLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.fragment_welcome_screen:return ru.valvonex.client.databinding.FragmentWelcomeScreenBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.horizontal_divider_dark:return ru.valvonex.client.databinding.HorizontalDividerDarkBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.horizontal_divider_light:return ru.valvonex.client.databinding.HorizontalDividerLightBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.include_about_subscription:return ru.valvonex.client.databinding.IncludeAboutSubscriptionBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.include_card_list:return ru.valvonex.client.databinding.IncludeCardListBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.include_subscription_payd_type:return ru.valvonex.client.databinding.IncludeSubscriptionPaydTypeBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.item_content_on_boarding:return ru.valvonex.client.databinding.ItemContentOnBoardingBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.item_notifications_list:return ru.valvonex.client.databinding.ItemNotificationsListBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.item_season_download:return ru.valvonex.client.databinding.ItemSeasonDownloadBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.item_welcome_screen_description:return ru.valvonex.client.databinding.ItemWelcomeScreenDescriptionBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.login_by_include:return ru.valvonex.client.databinding.LoginByIncludeBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.login_code_confirmation_fragment_layout:return ru.valvonex.client.databinding.LoginCodeConfirmationFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.main_page_continue_play:return ru.valvonex.client.databinding.MainPageContinuePlayBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.main_page_evo_push:return ru.valvonex.client.databinding.MainPageEvoPushBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.main_page_fragment:return ru.valvonex.client.databinding.MainPageFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.main_page_queue_and_related_block:return ru.valvonex.client.databinding.MainPageQueueAndRelatedBlockBinding.bind(view, bindingComponent);
                // Two variants, the default directory and layout-w720dp. A new resource directory
                // for this layout needs its own tag branch here, or views inflated from it end at
                // the IllegalArgumentException.
                case ru.valvonex.client.R.layout.managing_subscription: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The default tag comes first and w720dp second, the reverse of the
                    // card_dialog order, with the same outcome.
                    if ("layout/managing_subscription_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.ManagingSubscriptionBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w720dp/managing_subscription_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.ManagingSubscriptionBindingW720dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for managing_subscription is invalid. Received: " + tag);
                }
                case ru.valvonex.client.R.layout.material_autocomplete_item:return ru.valvonex.client.databinding.MaterialAutocompleteItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_bundle_header_item:return ru.valvonex.client.databinding.MaterialBundleHeaderItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_bundle_page_layout:return ru.valvonex.client.databinding.MaterialBundlePageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_content_description_button:return ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_content_description_creators:return ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_content_description_description:return ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_content_description_inside_collection:return ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_content_description_raiting:return ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_award_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardAwardLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_awards_page_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardAwardsPageLayoutBinding.bind(view, bindingComponent);
                // The largest case has four variants: the default directory and three
                // minimum-width directories at 540dp, 640dp and 1024dp. Android chooses one of
                // them when inflating, and this code only recognises which by its tag. It never
                // compares widths itself, so the order of the checks has no effect on which
                // variant is returned.
                case ru.valvonex.client.R.layout.material_film_serial_card_content_description_head_and_buttons: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/material_film_serial_card_content_description_head_and_buttons_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w640dp/material_film_serial_card_content_description_head_and_buttons_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl(bindingComponent, view);
                    }
                    if ("layout-w540dp/material_film_serial_card_content_description_head_and_buttons_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(bindingComponent, view);
                    }
                    if ("layout-w1024dp/material_film_serial_card_content_description_head_and_buttons_0".equals(tag)) {
                        // The w1024dp literal is checked last even though it is the widest
                        // qualifier, because correctness rests only on exact string equality.
                        return new ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for material_film_serial_card_content_description_head_and_buttons is invalid. Received: " + tag);
                }
                case ru.valvonex.client.R.layout.material_film_serial_card_content_description_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_content_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardContentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_creator_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_creators_page_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorsPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_double_episode_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardDoubleEpisodeLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_episodes_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardEpisodesLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_review_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardReviewLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_reviews_page_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardReviewsPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_see_also_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardSeeAlsoLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_single_episode_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardSingleEpisodeLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_trailer_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardTrailerLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_film_serial_card_trailers_page_layout:return ru.valvonex.client.databinding.MaterialFilmSerialCardTrailersPageLayoutBinding.bind(view, bindingComponent);
                // Activity-level layouts are resolved in the same way as fragments and list items,
                // since only the id matters to this method.
                case ru.valvonex.client.R.layout.material_main_activity:return ru.valvonex.client.databinding.MaterialMainActivityBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_person_fragment:return ru.valvonex.client.databinding.MaterialPersonFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_text_fragment_layout:return ru.valvonex.client.databinding.MaterialTextFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.material_web_view_fragment_layout:return ru.valvonex.client.databinding.MaterialWebViewFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.my_cards_fragment:return ru.valvonex.client.databinding.MyCardsFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.my_cards_list_item:return ru.valvonex.client.databinding.MyCardsListItemBinding.bind(view, bindingComponent);
                // These variants combine screen-size and orientation qualifiers. layout-large and
                // layout-large-land are separate directories with separate implementations, so a
                // large landscape view carries the large-land tag, not the large one.
                case ru.valvonex.client.R.layout.my_ivi_fragment: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // equals is exact, so a tag that merely starts with the same directory prefix,
                    // such as the large-land tag tested below, does not match this literal.
                    if ("layout-large/my_ivi_fragment_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentBindingLargeImpl(bindingComponent, view);
                    }
                    if ("layout/my_ivi_fragment_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentBindingImpl(bindingComponent, view);
                    }
                    if ("layout-large-land/my_ivi_fragment_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentBindingLargeLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_ivi_fragment is invalid. Received: " + tag);
                }
                // This case uses the same three directories as the previous one but checks them in
                // a different order, which changes nothing because exactly one literal can match a
                // given tag.
                case ru.valvonex.client.R.layout.my_ivi_fragment_inner: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/my_ivi_fragment_inner_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentInnerBindingImpl(bindingComponent, view);
                    }
                    if ("layout-large-land/my_ivi_fragment_inner_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentInnerBindingLargeLandImpl(bindingComponent, view);
                    }
                    if ("layout-large/my_ivi_fragment_inner_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviFragmentInnerBindingLargeImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_ivi_fragment_inner is invalid. Received: " + tag);
                }
                // Only two directories are recognised here, the default one and layout-large-land,
                // with no layout-large branch, so a tag naming any other directory reaches the
                // throw.
                case ru.valvonex.client.R.layout.my_ivi_include: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout-large-land/my_ivi_include_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviIncludeBindingLargeLandImpl(bindingComponent, view);
                    }
                    if ("layout/my_ivi_include_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.MyIviIncludeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_ivi_include is invalid. Received: " + tag);
                }
                // From here to the end of the switch, single-variant layouts surround the last
                // multi-variant case. Each bind line stands alone, so lines can be added or
                // removed without affecting the others.
                case ru.valvonex.client.R.layout.notifications_control_fragment_layout:return ru.valvonex.client.databinding.NotificationsControlFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.offline_file_episode_list_item:return ru.valvonex.client.databinding.OfflineFileEpisodeListItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.offline_file_list_item:return ru.valvonex.client.databinding.OfflineFileListItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.offline_series_catalog_layout:return ru.valvonex.client.databinding.OfflineSeriesCatalogLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.offline_series_catalog_season_item:return ru.valvonex.client.databinding.OfflineSeriesCatalogSeasonItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.person_bio_layout:return ru.valvonex.client.databinding.PersonBioLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.phone_page:return ru.valvonex.client.databinding.PhonePageBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.phone_page_international:return ru.valvonex.client.databinding.PhonePageInternationalBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.profile_fragment:return ru.valvonex.client.databinding.ProfileFragmentBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.profile_id_vid_include:return ru.valvonex.client.databinding.ProfileIdVidIncludeBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.progress_fab:return ru.valvonex.client.databinding.ProgressFabBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.promo_block_item:return ru.valvonex.client.databinding.PromoBlockItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.promo_pager_layout:return ru.valvonex.client.databinding.PromoPagerLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.restore_password_page_layout:return ru.valvonex.client.databinding.RestorePasswordPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.search_fragment_layout:return ru.valvonex.client.databinding.SearchFragmentLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.search_result_item:return ru.valvonex.client.databinding.SearchResultItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.season_header_item:return ru.valvonex.client.databinding.SeasonHeaderItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.season_product_options_item:return ru.valvonex.client.databinding.SeasonProductOptionsItemBinding.bind(view, bindingComponent);
                // This case is split by orientation into default and landscape variants, and here
                // the default tag is tested first, unlike the downloads settings case, with no
                // effect on the outcome.
                case ru.valvonex.client.R.layout.send_report_fragment: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The tag only chooses the class; nothing from it is passed on, and the
                    // constructor receives just the component and the view.
                    if ("layout/send_report_fragment_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.SendReportFragmentBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/send_report_fragment_0".equals(tag)) {
                        return new ru.valvonex.client.databinding.SendReportFragmentBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for send_report_fragment is invalid. Received: " + tag);
                }
                case ru.valvonex.client.R.layout.setting_item:return ru.valvonex.client.databinding.SettingItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.setting_storage_info_item:return ru.valvonex.client.databinding.SettingStorageInfoItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.splash_layout:return ru.valvonex.client.databinding.SplashLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.start_page_layout:return ru.valvonex.client.databinding.StartPageLayoutBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.subscription_card:return ru.valvonex.client.databinding.SubscriptionCardBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.subscription_purchase_option:return ru.valvonex.client.databinding.SubscriptionPurchaseOptionBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.user_list_item:return ru.valvonex.client.databinding.UserListItemBinding.bind(view, bindingComponent);
                case ru.valvonex.client.R.layout.view_splash_premium:return ru.valvonex.client.databinding.ViewSplashPremiumBinding.bind(view, bindingComponent);
                // This is the last case; the switch has no default label, so any id not listed
                // drops out of the switch to the return below.
                case ru.valvonex.client.R.layout.view_splash_simple:return ru.valvonex.client.databinding.ViewSplashSimpleBinding.bind(view, bindingComponent);
        }
        // Null signals an id matched by no case, and no exception is raised for it, so a caller
        // that uses the result without checking for null fails later rather than here.
        return null;
    }
}
