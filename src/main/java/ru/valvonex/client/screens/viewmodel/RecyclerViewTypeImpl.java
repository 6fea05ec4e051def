/*
 * Enumerates the recycler view types the screens use, each constant pairing a layout resource id
 * with a maximum count of recycled views. Callers read the layout through getLayoutId, which
 * asserts the id is non-zero, and the limit through getMaxRecycledViews or the public field. The
 * integer view type comes from getViewType, which is the constant's ordinal, so declaration order
 * fixes every number. Many constants share one layout and differ only in limit and view type.
 * canHaveCollectionItem pairs three collection block types with the item types each accepts,
 * matching by constant and never by layout.
 */
package ru.valvonex.client.screens.viewmodel;

import androidx.annotation.LayoutRes;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.Assert;

/**
 * Two constants on the same layout still report different view types, since each has its own
 * ordinal: EMPTY and PAGES_EMPTY_BLOCK both use pages_empty_block_item yet are view types 0 and a
 * later number, with limits 0 and 5.
 */
public enum RecyclerViewTypeImpl implements RecyclerViewType {
    /**
     * Declared first, so its ordinal, and thus its view type, is 0.
     */
    EMPTY(R.layout.pages_empty_block_item, 0),

    /**
     * Stub types mostly take their layouts from the ui kit module's generated R class, while most
     * other types use this module's R, so each layout named must exist in the module whose R is
     * written out.
     */
    STUB_SLIM_POSTER_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_no_anim, 5),
    STUB_SLIM_POSTER_BUNDLE(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_bundle, 5),
    STUB_BROAD_POSTER_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_no_anim, 5),
    STUB_BROAD_POSTER_EVEN_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_even_no_anim, 5),
    STUB_BROAD_THUMB_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_no_anim, 5),
    STUB_BROAD_THUMB_EVEN_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_no_anim, 5),
    STUB_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_no_anim, 5),
    STUB_MINI_PROMO(ru.valvonex.uikit.R.layout.ui_kit_stub_mini_promo, 5),
    STUB_MINI_PROMO_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_mini_promo_no_anim, 5),
    STUB_SLIM_THUMB_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb_no_anim, 5),
    STUB_SLIM_POSTER_PERSON(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_person, 5),
    STUB_SLIM_POSTER_PERSON_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_person_no_anim, 5),
    STUB_SIMPLE_PLATE(ru.valvonex.uikit.R.layout.ui_kit_stub_simple_tile, 5),
    STUB_AVATAR(ru.valvonex.uikit.R.layout.ui_kit_stub_avatar, 5),
    STUB_NEW_CONTENT_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_new_content_no_anim, 5),

    STUB_SLIM_POSTER_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster, 5),
    /**
     * Shares ui_kit_stub_slim_poster with STUB_SLIM_POSTER_ANIM; the separate constant only gives
     * pagination stubs a view type of their own.
     */
    STUB_SLIM_POSTER_ANIM_PAGINATION(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster, 5),
    STUB_BROAD_POSTER_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster, 5),
    STUB_BROAD_POSTER_EVEN_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_poster_even, 5),
    STUB_PROMO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_mini_promo, 5),
    STUB_GENRE_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_genre, 5),
    STUB_BROAD_THUMB_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb, 5),
    STUB_BROAD_THUMB_EVEN_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_broad_thumb_even, 5),
    STUB_SLIM_THUMB_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_thumb, 5),
    STUB_DOUBLE_SLIM_POSTER_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_double_slim_poster, 5),
    STUB_NOTIFICATION_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_notification, 5),
    STUB_SLIM_BROADCAST_THUMB_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_broadcast_thumb, 5),
    STUB_SLIM_BROADCAST_THUMB_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_broadcast_thumb_no_anim, 1),
    STUB_THEME_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_theme, 5),
    /**
     * Takes its limit from STUB_SLIM_POSTER_ANIM, which is 5. This compiles only because that
     * constant is declared above: Java rejects a forward reference by simple name to a later enum
     * constant in a constant's arguments. Changing STUB_SLIM_POSTER_ANIM's limit changes this one
     * too.
     */
    STUB_FAKE_COLLECTION_ANIM(R.layout.pages_fake_loading_item, STUB_SLIM_POSTER_ANIM.getMaxRecycledViews()),
    STUB_FAKE_COLLECTION_NO_ANIM(R.layout.pages_fake_stub_item, 1),
    STUB_NEW_CONTENT_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_new_content, 5),

    STUB_LANDING_BUTTONS_ANIM(R.layout.pages_landing_buttons_loading, 5),

    STUB_SUPPORT_PHONE_ANIM(R.layout.support_phones_stub_item_layout, 1),

    /**
     * Same layout as EMPTY, but a limit of 5 instead of 0.
     */
    PAGES_EMPTY_BLOCK(R.layout.pages_empty_block_item, 5),
    PAGES_ONE_COLUMN_LOADING_BLOCK(R.layout.pages_one_column_loading_block_layout, 10),
    PAGES_TWO_COLUMN_LOADING_BLOCK(R.layout.pages_two_column_loading_block_layout, 10),
    PAGES_GRID_LOADING_BLOCK(R.layout.pages_grid_loading_block_layout, 1),
    PAGES_PROMO_LOADING_BLOCK(R.layout.pages_promo_loading_block_layout, 1),
    PAGES_MODERN_PROMO_LOADING_BLOCK(R.layout.pages_modern_promo_loading_block_layout, 1),
    PAGES_PROMO_BLOCK(R.layout.pages_promo_block_item, 1),
    PAGES_MODERN_PROMO_BLOCK(R.layout.pages_promo_block_item, 1),
    PAGES_BRANDING_BLOCK(R.layout.pages_branding_block, 3),
    PAGES_LANDING_BUTTONS_BLOCK(R.layout.pages_landing_buttons_block, 3),
    PAGES_AVATAR_GROUP_LOADING_BLOCK(R.layout.pages_avatar_group_loading_block_layout, 5),
    PAGES_PROMO_BROADCASTS_BLOCK(R.layout.pages_promo_broadcasts_block_item, 1),
    PAGES_PROMO_BROADCASTS_LOADING_BLOCK(R.layout.pages_promo_broadcasts_loading_block_layout, 1),
    PAGES_EMPTY_PROMO_BROADCASTS_BLOCK(R.layout.pages_empty_sport_promo_block_item, 1),
    PAGES_ERROR_PROMO_BROADCASTS_BLOCK(R.layout.pages_error_sport_promo_block_item, 1),

    PAGES_QUICK_LINKS_BLOCK(R.layout.pages_quick_links_block_item, 1),
    PAGES_QUICK_LINKS_LOADING_BLOCK(R.layout.pages_quick_links_loading_block_layout, 1),

    /**
     * Several block types inflate pages_one_column_block_item, among them the person, genre, theme
     * and TV channel blocks. Of those, this one alone has a limit of 20 and is among the blocks
     * canHaveCollectionItem accepts, holding COLLECTION_ITEM.
     */
    PAGES_COLLECTION_BLOCK(R.layout.pages_one_column_block_item, 20),

    PAGES_PERSON_BLOCK(R.layout.pages_one_column_block_item, 1),
    PAGES_GENRE_BLOCK(R.layout.pages_one_column_block_item, 1),

    PAGES_AVATAR_GROUP_BLOCK(R.layout.pages_avatar_group_block_item, 10),

    /**
     * pages_two_column_block_item also backs the continue-watch, watch-later, mini-promo and
     * broadcast blocks below, each with a limit of 1.
     */
    PAGES_FAKE_COLLECTION_BLOCK(R.layout.pages_two_column_block_item, 1),
    PAGES_FAKE_COLLECTION_WITH_BUTTON_BLOCK(R.layout.pages_fake_collection_with_button_block_item, 1),

    PAGES_THEME_BLOCK(R.layout.pages_one_column_block_item, 1),
    PAGES_CONTINUE_WATCH_BLOCK(R.layout.pages_two_column_block_item, 1),
    PAGES_WATCH_LATER_BLOCK(R.layout.pages_two_column_block_item, 1),
    PAGES_MINI_PROMO_BLOCK(R.layout.pages_two_column_block_item, 1),
    PAGES_BROADCAST_BLOCK(R.layout.pages_two_column_block_item, 1),
    PAGES_CATEGORY_BLOCK(R.layout.pages_category_block_item, 1),
    PAGES_NEW_CONTENT_BLOCK(R.layout.pages_new_content_block_item, 1),
    PAGES_COLLECTION_WATCH_ALL_ITEM(R.layout.pages_collection_watch_all_item, 5),
    PAGES_TV_CHANNELS_BLOCK(R.layout.pages_one_column_block_item, 5),

    PAGES_TV_CHANNELS_BLOCK_SINGLE_CATEGORY(R.layout.pages_tv_channels_single_block, 1),

    /**
     * The search collection and search person blocks share pages_search_block_item, with limits 2
     * and 1.
     */
    PAGES_SEARCH_COLLECTION_BLOCK(R.layout.pages_search_block_item, 2),
    PAGES_SEARCH_PERSON_BLOCK(R.layout.pages_search_block_item, 1),

    PAGES_SEARCH_EMPTY_BLOCK(R.layout.pages_search_empty_block_item, 1),
    PAGES_SEARCH_PRESETS_BLOCK(R.layout.pages_search_presets_block_layout, 1),

    PAGES_QUICK_LINK_ITEM(R.layout.pages_quick_link_item, 5),
    PAGES_QUICK_LINK_FILTERS_ITEM(R.layout.pages_quick_link_filters_item, 1),
    PAGES_CATEGORY_ITEM(R.layout.pages_category_item, 6),

    /**
     * The largest limit outside the collection items. ADDITIONAL_MATERIAL_ITEM reuses the same
     * episode_item_layout with a limit of 20.
     */
    EPISODE_ITEM(R.layout.episode_item_layout, 100),
    UPCOMING_EPISODE_ITEM(R.layout.upcoming_episode_item_layout, 20),
    ADDITIONAL_MATERIAL_ITEM(R.layout.episode_item_layout, 20),

    FADED_EPISODE_ITEM(R.layout.faded_episode_layout, 20),
    FADING_EPISODE_ITEM(R.layout.fading_episode_layout, 20),
    UPCOMING_FADING_EPISODE_ITEM(R.layout.upcoming_fading_episode_layout, 20),

    /**
     * These six types and PAGES_AUDIO_COLLECTION_ITEM at the end, seven in all, inflate
     * collection_item. Their limits run from 200 here and for COLLECTION_ITEM down to 0 for
     * COLLECTION_ITEM_FOR_PERSON. Of the seven, canHaveCollectionItem accepts only
     * COLLECTION_ITEM, and only for PAGES_COLLECTION_BLOCK.
     */
    PAGES_COLLECTION_ITEM(R.layout.collection_item, 200),
    COLLECTION_ITEM(R.layout.collection_item, 200),
    NEW_COLLECTION_ITEM(R.layout.collection_item, 20),
    GENRE_COLLECTION_ITEM(R.layout.collection_item, 20),
    ONBOARDING_RECOMMENDS_COLLECTION_ITEM(R.layout.collection_item, 10),
    COLLECTION_ITEM_FOR_PERSON(R.layout.collection_item, 0),
    /** The pages' horizontal and modern (vertical) poster items that CollectionItemStateFactory builds. */
    PAGES_HORIZONTAL_COLLECTION_ITEM(R.layout.pages_horizontal_collection_item, 20),
    PAGES_MODERN_COLLECTION_ITEM(R.layout.pages_modern_collection_item, 20),
    /** The collection's property filter chips (PropertyFiltersAdapter, PropertyFilterItemStateFactory). */
    PROPERTY_FILTER_ITEM(R.layout.property_filter_item, 10),
    /** View types the screens' adapters and state factories return, on the layouts their bindings inflate. */
    DOWNLOAD_CATALOG_SERIAL_EPISODE(R.layout.downloads_catalog_serial_screen_layout_item, 20),
    DOWNLOAD_START_SERIAL_EPISODE(R.layout.download_start_serial_episode_layout, 20),
    LIST_LANDING_ADVANTAGE_ITEM(R.layout.list_landing_advantage_layout, 5),
    TABLE_LANDING_ADVANTAGE_ITEM(R.layout.table_landing_advantage_layout, 5),
    LIVE_SEARCH_HORIZONTAL_ITEM(R.layout.live_search_horizontal_item, 10),
    LIVE_SEARCH_MODERN_COLLECTION_ITEM(R.layout.live_search_modern_collection_item, 10),
    PAGES_LOADING_BLOCK(R.layout.pages_loading_block_layout, 1),
    PAGES_BRANDING_LOADING_BLOCK(R.layout.pages_branding_loading_block_layout, 1),
    STUB_PROMO_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_promo_no_anim, 5),
    STUB_SLIM_POSTER_SQUARE(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_square, 5),

    OTHER_BUNDLE(R.layout.bundle_screen_other_bundle, 20),

    CONTINUE_WATCH_ITEM(R.layout.pages_continue_watch_item, 10),
    GENRE_ITEM(R.layout.pages_genre_item, 20),
    MINI_PROMO_ITEM(R.layout.pages_mini_promo_item, 10),
    THEME_ITEM(R.layout.pages_theme_item, 10),
    PROMO_ITEM(R.layout.pages_promo_item, 5),
    MODERN_PROMO_ITEM(R.layout.pages_modern_promo_item, 5),
    PERSON_ITEM(R.layout.pages_person_item, 20),
    WATCH_LATER_ITEM(R.layout.pages_watch_later_item, 10),
    PAGES_SEARCH_PRESET_ITEM(R.layout.pages_search_preset_item, 3),
    AVATAR_ITEM(R.layout.pages_avatar_item, 20),
    BROADCAST_ITEM(R.layout.pages_broadcast_item, 10),
    PROMO_BROADCAST_ITEM(R.layout.pages_promo_broadcast_item, 10),
    FAKE_COLLECTION_ITEM(R.layout.pages_fake_item, 10),
    FAKE_COLLECTION_WITH_BUTTON_ITEM(R.layout.pages_fake_with_button_item, 10),
    NEW_CONTENT_ITEM(R.layout.pages_new_content_item, 10),
    FILTER_CONTROL_ITEM(R.layout.filter_control_item, 10),
    FILTER_GENRE_ITEM(R.layout.filter_genre_item, 10),
    FILTER_TILE_ITEM(R.layout.filter_tile_item, 5),

    FILTER_CONTROL_BLOCK_ITEM(R.layout.filter_control_block_item, 1),
    FILTER_GENRE_BLOCK_ITEM(R.layout.filter_genre_block_item, 1),
    FILTER_TILE_BLOCK_ITEM(R.layout.filter_tile_block_item, 1),

    TV_CHANNEL_CATALOG_ITEM(R.layout.pages_tv_channel_item, 30),
    TV_CHANNELS_PROGRAM_ITEM(R.layout.tv_channel_program_item, 10),
    TV_CHANNELS_PLAYER_ITEM(R.layout.tv_channel_player_layout_item, 10),

    ON_BOARDING_ITEM(R.layout.on_boarding_item_layout, 20),
    REPORT_PLAYER_PROBLEM_ITEM(R.layout.report_player_problem_item_layout, 10),
    /**
     * The only constant with layout id 0. It still has a view type and a limit of 10, but
     * getLayoutId trips its assertion for it, so code that inflates this type must not ask it for
     * a layout.
     */
    PLAYER_EPISODE_ITEM(0, 10),
    SUPPORT_PHONES_ITEM(R.layout.support_phones_item_layout, 2),

    SEARCH_SUGGEST_ITEM(R.layout.search_suggest_item, 6),
    SEARCH_PRESET_ITEM(R.layout.search_preset_item, 6),
    CONTROL_BUTTON_ITEM(R.layout.control_button_item_layout, 12),

    INTEREST_ITEM(R.layout.interest_item_layout, 12),
    NOTIFICATION_ITEM(R.layout.notification_item_layout, 10),
    PROMOTION_FILTER_ITEM(R.layout.promotion_filter_item_layout, 10),
    PROMOTION_ITEM(R.layout.promotion_item_layout, 10),
    CONTENT_BUNDLE_FEATURE_ITEM(R.layout.content_bundle_feature_layout, 10),

    /**
     * Like EMPTY, COLLECTION_ITEM_FOR_PERSON, OFFER_TILE_MONTHLY and the segmented landing items,
     * these declare a limit of 0. If such a limit reaches
     * RecyclerView.RecycledViewPool.setMaxRecycledViews, the pool keeps no spare views of that
     * type.
     */
    SUBSCRIPTIONS_MANAGEMENT_CATEGORY_ITEM(R.layout.subscriptions_management_category_item, 0),
    SUBSCRIPTIONS_MANAGEMENT_SUBSCRIPTION_ITEM(R.layout.subscriptions_management_subscription_item, 0),

    PROFILE_TILE_ITEM(R.layout.profile_screen_adapter_item, 10),

    WATCH_LATER_USERLIST_ITEM(R.layout.watch_later_layout_item, 20),
    HISTORY_USERLIST_ITEM(R.layout.history_layout_item, 20),

    META_GENRE_ITEM(R.layout.meta_genre_item_layout, 20),
    META_GENRE_STUB_ITEM(R.layout.meta_genre_item_stub_layout, 20),
    SUBSCRIPTION_ONBOARDING_POSTER_ITEM(R.layout.suggestion_item_layout, 20),

    RECEIPT_ITEM(R.layout.receipt_item_layout, 20),

    CHAT_CERTIFICATE_AMOUNT_EXCEED_ACTION(R.layout.chat_certificate_amount_exceed_action_layout, 5),
    CHAT_CERTIFICATE_PAYMENT_METHOD(R.layout.chat_certificate_payment_method_layout, 5),
    CHAT_CHOOSE_PAYMENT_ITEM(R.layout.chat_choose_payment_item_layout, 5),
    CHAT_PAYMENT_AMOUNT_EXCEED_ACTION(R.layout.chat_payment_amount_exceed_action_layout, 5),

    PAGES_CAROUSEL_BLOCK(R.layout.pages_carousel_block_layout, 1),
    BLOCKS_CAROUSEL_ITEM(R.layout.blocks_carousel_item, 5),

    OFFER_TILE_MONTHLY(R.layout.offer_tile_monthly, 0),

    SEGMENTED_LANDING_MAIN_ITEM(R.layout.segmented_landing_main_item, 0),
    SEGMENTED_LANDING_TIMELINE_ITEM(R.layout.segmented_landing_timeline_item, 0),
    SEGMENTED_LANDING_FEATURE_ITEM(R.layout.segmented_landing_feature_item, 0),
    SEGMENTED_LANDING_POSTERS_ITEM(R.layout.segmented_landing_posters_item, 0),
    SEGMENTED_LANDING_TARIFF_ITEM(R.layout.segmented_landing_tariff_item, 0),
    SEGMENTED_LANDING_COPYRIGHT_ITEM(R.layout.segmented_landing_copyright_item, 0),

    CONTENT_CARD_BLOCK_ACTIONS(R.layout.content_card_actions_block_layout, 5),
    CONTENT_CARD_BLOCK_TITLE(R.layout.content_card_title_block_layout, 5),
    CONTENT_CARD_BLOCK_META(R.layout.content_card_meta_block_layout, 5),
    CONTENT_CARD_BLOCK_MEDALLIONS(R.layout.content_card_medallions_block_layout, 5),
    CONTENT_CARD_BLOCK_BUTTONS(R.layout.content_card_buttons_block_layout, 5),
    CONTENT_CARD_BLOCK_SYNOPSIS(R.layout.content_card_synopsis_block_layout, 5),
    CONTENT_CARD_BLOCK_EPISODES(R.layout.content_card_episodes_block_layout, 5),
    CONTENT_CARD_EMPTY_BLOCK_EPISODES(R.layout.content_card_empty_episodes_block_layout, 1),
    CONTENT_CARD_BLOCK_RATING(R.layout.content_card_rating_block_layout, 5),
    CONTENT_CARD_BLOCK_TECH_SHIELDS(R.layout.content_card_tech_shields_block_layout, 5),
    CONTENT_CARD_BLOCK_CREATORS(R.layout.content_card_creators_block_layout, 5),
    CONTENT_CARD_BLOCK_ADDITIONAL_MATERIALS(R.layout.content_card_additional_materials_block_layout, 5),
    CONTENT_CARD_BLOCK_BANNER(R.layout.content_card_banner_block_layout, 5),
    CONTENT_CARD_BLOCK_BUNDLES(R.layout.content_card_bundles_block_layout, 5),
    CONTENT_CARD_BLOCK_WATCH_ALSO(R.layout.content_card_watch_also_block_layout, 5),
    CONTENT_CARD_BLOCK_VERTICAL_EPISODES(R.layout.content_card_vertical_episodes_block_layout, 5),
    CONTENT_CARD_BLOCK_HORIZONTAL_EPISODES(R.layout.content_card_horizontal_episodes_block_layout, 5),
    CONTENT_CARD_BLOCK_BROADCASTS(R.layout.content_card_broadcast_block_layout, 5),

    CONTENT_CARD_LEFT_BLOCK(R.layout.content_card_left_block_layout, 5),
    CONTENT_CARD_RIGHT_BLOCK(R.layout.content_card_right_block_layout, 5),

    /**
     * The three medallion item types each have their own layout and a limit of 3.
     */
    CONTENT_CARD_MEDALLION_MATCH_ITEM(R.layout.content_card_medallion_match_item_layout, 3),
    CONTENT_CARD_MEDALLION_RATING_ITEM(R.layout.content_card_medallion_rating_item_layout, 3),
    CONTENT_CARD_MEDALLION_CREATOR_ITEM(R.layout.content_card_medallion_creator_item_layout, 3),

    CONTENT_CARD_PAGE_ITEM(R.layout.content_card_page_layout, 5),
    CONTENT_CARD_TRAILER_ITEM(R.layout.content_card_trailer_item_layout, 5),
    CONTENT_CARD_CREATOR_ITEM(R.layout.content_card_creator_item, 5),
    CONTENT_CARD_BUNDLE_ITEM(R.layout.content_card_bundle_item, 1),
    CONTENT_CARD_ADDITIONAL_MATERIAL_ITEM(R.layout.content_card_additional_material_item, 5),
    CONTENT_CARD_WATCH_ALSO_ITEM(R.layout.content_card_watch_also_item_layout, 20),
    CONTENT_CARD_HORIZONTAL_EPISODE_ITEM(R.layout.content_card_horizontal_episode_item, 5),
    CONTENT_CARD_BROADCAST_ITEM(R.layout.content_card_broadcast_item, 5),

    CONTENT_CARD_ALL_EPISODES_BUTTONS_ITEM(R.layout.content_card_all_episodes_buttons_item_layout, 3),
    CONTENT_CARD_ALL_EPISODES_ITEM(R.layout.content_card_all_episodes_item, 20),

    // The pages module's blocks and items (the modern pages render them in Compose by view type;
    // the layouts are those of their recycler forms: a block's, the one whose binding the pages'
    // PagesAdapter casts it to).
    BUNDLE_ITEM(R.layout.pages_bundle_item, 5),
    FILTER_ITEM(R.layout.pages_filter_item, 5),
    MODERN_PAGES_BRANDING_BLOCK(R.layout.modern_pages_branding_block, 3),
    MODERN_PAGES_BROADCAST_BLOCK(R.layout.modern_pages_two_column_block, 1),
    MODERN_PAGES_FAKE_COLLECTION_BLOCK(R.layout.modern_pages_two_column_block, 1),
    MODERN_PAGES_GENRE_BLOCK(R.layout.modern_pages_one_column_block, 1),
    MODERN_PAGES_GENRE_LOADING_BLOCK(R.layout.modern_pages_one_column_loading_block, 1),
    MODERN_PAGES_GRID_LOADING_BLOCK(R.layout.modern_pages_grid_loading_block, 1),
    MODERN_PAGES_LANDING_BUTTONS_BLOCK(R.layout.modern_pages_landing_buttons_block, 3),
    MODERN_PAGES_LANDING_BUTTONS_LOADING_BLOCK(R.layout.modern_pages_landing_buttons_loading_block, 1),
    MODERN_PAGES_MINI_PROMO_BLOCK(R.layout.modern_pages_two_column_block, 1),
    MODERN_PAGES_MINI_PROMO_LOADING_BLOCK(R.layout.modern_pages_two_column_loading_block, 1),
    MODERN_PAGES_NEW_CONTENT_BLOCK(R.layout.modern_pages_new_content_block, 1),
    MODERN_PAGES_NEW_CONTENT_LOADING_BLOCK(R.layout.modern_pages_new_content_loading_block, 1),
    /**
     * Five modern loading blocks share modern_pages_one_column_loading_block: the genre, person,
     * theme and TV channel ones and this one. Only this one has a limit of 10, like
     * PAGES_ONE_COLUMN_LOADING_BLOCK.
     */
    MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK(R.layout.modern_pages_one_column_loading_block, 10),
    MODERN_PAGES_PERSON_BLOCK(R.layout.modern_pages_one_column_block, 1),
    MODERN_PAGES_PERSON_LOADING_BLOCK(R.layout.modern_pages_one_column_loading_block, 1),
    MODERN_PAGES_PROMO_BLOCK(R.layout.modern_pages_promo_block, 1),
    MODERN_PAGES_PROMO_LOADING_BLOCK(R.layout.modern_pages_promo_loading_block, 1),
    MODERN_PAGES_QUICK_LINKS_BLOCK(R.layout.modern_pages_quick_links_block, 1),
    /**
     * Same layout and limit as MODERN_PAGES_QUICK_LINKS_BLOCK; only the view type differs.
     */
    MODERN_PAGES_QUICK_LINKS_BLOCK_V2(R.layout.modern_pages_quick_links_block, 1),
    MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK(R.layout.modern_pages_quick_links_loading_block, 1),
    MODERN_PAGES_SEARCH_COLLECTION_BLOCK(R.layout.modern_pages_grid_block, 2),
    MODERN_PAGES_SEARCH_PERSON_BLOCK(R.layout.modern_pages_grid_block, 1),
    MODERN_PAGES_THEME_BLOCK(R.layout.modern_pages_one_column_block, 1),
    MODERN_PAGES_THEME_LOADING_BLOCK(R.layout.modern_pages_one_column_loading_block, 1),
    MODERN_PAGES_TV_CHANNELS_BLOCK(R.layout.modern_pages_one_column_block, 5),
    MODERN_PAGES_TV_CHANNELS_LOADING_BLOCK(R.layout.modern_pages_one_column_loading_block, 1),
    MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK(R.layout.modern_pages_two_column_loading_block, 10),
    MODERN_PAGES_WATCH_LATER_BLOCK(R.layout.modern_pages_two_column_block, 1),
    MODERN_PAGES_WATCH_LATER_LOADING_BLOCK(R.layout.modern_pages_two_column_loading_block, 1),
    MODERN_UNFINISHED_ITEM_V2(R.layout.pages_modern_unfinished_item_v2, 10),
    NEW_TV_PROMO_ITEM(R.layout.pages_promo_item, 5),
    PAGES_BUNDLE_BLOCK(R.layout.pages_one_column_block_item, 1),
    /**
     * This block and PAGES_MODERN_COLLECTION_BLOCK both inflate modern_pages_one_column_block,
     * with limits 5 and 20. canHaveCollectionItem tells them apart by constant: this one takes
     * PAGES_HORIZONTAL_COLLECTION_ITEM, the other the modern item and its stub.
     */
    PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK(R.layout.modern_pages_one_column_block, 5),
    PAGES_FILTER_TUNE_ITEM(R.layout.pages_filter_tune_item, 1),
    PAGES_HORIZONTAL_COLLECTION_WATCH_ALL_ITEM(R.layout.pages_horizontal_collection_watch_all_item, 5),
    PAGES_LANDING_BUTTONS_LOADING_BLOCK(R.layout.pages_landing_buttons_loading_block, 1),
    PAGES_MODERN_COLLECTION_BLOCK(R.layout.modern_pages_one_column_block, 20),
    PAGES_MODERN_COLLECTION_WATCH_ALL_ITEM(R.layout.pages_modern_collection_watch_all_item, 5),
    PAGES_MODERN_TOP_10_BLOCK(R.layout.pages_top10_block, 1),
    PAGES_MODERN_TOP_10_ITEM(R.layout.pages_top10_item, 10),
    PAGES_MODERN_UNFINISHED_BLOCK_V2(R.layout.pages_modern_unfinished_block_v2, 1),
    PAGES_MODERN_UNFINISHED_LOADING_BLOCK_V2(R.layout.pages_modern_unfinished_loading_block_v2, 1),
    PAGES_NEW_CONTENT_LOADING_BLOCK(R.layout.pages_new_content_loading_block, 1),
    PAGES_NEW_TV_PROMO_BLOCK(R.layout.pages_promo_block_item, 1),
    PAGES_NEW_TV_PROMO_LOADING_BLOCK(R.layout.pages_promo_loading_block_layout, 1),
    PAGES_PLAIN_TEXT_BLOCK(R.layout.plain_text_block_layout, 1),
    PAGES_PLAIN_TEXT_ITEM_LAYOUT(R.layout.plain_text_item_layout, 5),
    PAGES_POPULAR_FILTER_BLOCK(R.layout.pages_one_column_block_item, 1),
    PAGES_QUICK_LINK_ITEM_V2(R.layout.pages_quick_link_item_v2, 5),
    PAGES_TWO_COLUMN_LOADING_BLOCK_HORIZONTAL_POSTER(R.layout.pages_two_column_loading_block_layout, 10),
    PAGES_UNFINISHED_BUTTON_BLOCK(R.layout.pages_one_column_block_item, 1),
    STUB_FILTER_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_filter_no_anim, 5),
    STUB_PAGES_MODERN_COLLECTION_ITEM(R.layout.pages_modern_collection_stub_item, 5),
    STUB_PAGES_MODERN_TOP_10_BLOCK(R.layout.pages_top10_stub_item, 1),
    STUB_PAGES_MODERN_UNFINISHED_ITEM_V2(R.layout.pages_modern_unfinished_stub_item_v2, 5),
    /**
     * Shares pages_top10_stub_item with STUB_PAGES_MODERN_TOP_10_BLOCK, with a limit of 5 against
     * that block's 1.
     */
    STUB_PAGES_TOP10_ITEM(R.layout.pages_top10_stub_item, 5),
    STUB_SLIM_POSTER_BUNDLE_NO_ANIM(ru.valvonex.uikit.R.layout.ui_kit_stub_slim_poster_bundle_no_anim, 5),
    // The filter screen's rows (FilterAdapter: check boxes for genres and countries, radio
    // buttons otherwise) and the pages' filter and motivation blocks (BlockStateFactory): the
    // watch-later and continue-watch motivations take the two-column motivation layout, as their
    // plain blocks take the two-column one; the filter ones the one-column motivation layout.
    FILTER_CHECKBOX_ITEM(R.layout.filter_checkbox_item, 10),
    FILTER_RADIO_BUTTON_ITEM(R.layout.filter_radio_button_item, 10),
    PAGES_CONTINUE_WATCH_MOTIVATION_BLOCK(R.layout.pages_two_column_motivation_block_item, 1),
    PAGES_FILTER_BLOCK(R.layout.pages_one_column_block_item, 1),
    PAGES_FILTER_MOTIVATION_BLOCK(R.layout.pages_one_column_motivation_block_item, 1),
    PAGES_POPULAR_FILTER_MOTIVATION_BLOCK(R.layout.pages_one_column_motivation_block_item, 1),
    PAGES_WATCH_LATER_MOTIVATION_BLOCK(R.layout.pages_two_column_motivation_block_item, 1),
    // The audio collections' items (AudioCollectionItemStateFactory): a CollectionItemState on
    // the collection_item poster that the pages' collection items use.
    PAGES_AUDIO_COLLECTION_ITEM(R.layout.collection_item, 20);

    /**
     * Public and final, so it can be read directly or through getMaxRecycledViews, with the same
     * value.
     */
    public final int mMaxRecycledViews;
    /**
     * Stored unchecked by the constructor; a value of 0 is caught only when getLayoutId is called.
     */
    @LayoutRes
    public final int mLayoutId;

    RecyclerViewTypeImpl(@LayoutRes final int layoutId, int maxRecycledViews) {
        mLayoutId = layoutId;
        mMaxRecycledViews = maxRecycledViews;
    }

    @Override
    public int getMaxRecycledViews() {
        return mMaxRecycledViews;
    }

    @Override
    public boolean isCustom() {
        return false;
    }

    /**
     * The check is made when the layout is asked for, not in the constructor, so a type with id 0
     * can still be declared and used for its view type and limit.
     */
    @Override
    public int getLayoutId() {
        Assert.assertFalse("RecyclerViewType without layoutId is used!", mLayoutId == 0);
        return mLayoutId;
    }

    /**
     * Whether a collection block of this type hosts items of the given type: each pages collection
     * block shows the items its state factory builds for it (and the modern block its stubs).
     */
    public boolean canHaveCollectionItem(final RecyclerViewTypeImpl itemType) {
        // The match is by constant, not by layout. PAGES_COLLECTION_BLOCK accepts COLLECTION_ITEM,
        // but it rejects PAGES_COLLECTION_ITEM, which shares the collection_item layout. Every
        // block type not listed, such as PAGES_PERSON_BLOCK, returns false, and so does a null
        // itemType, since the checks use ==.
        switch (this) {
            case PAGES_MODERN_COLLECTION_BLOCK:
                return itemType == PAGES_MODERN_COLLECTION_ITEM || itemType == STUB_PAGES_MODERN_COLLECTION_ITEM;
            case PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK:
                return itemType == PAGES_HORIZONTAL_COLLECTION_ITEM;
            case PAGES_COLLECTION_BLOCK:
                return itemType == COLLECTION_ITEM;
            default:
                return false;
        }
    }

    /**
     * The view type is the ordinal: for example STUB_SLIM_POSTER_NO_ANIM, second in the list, is
     * 1. Reordering, inserting or removing a constant renumbers every constant after it.
     */
    @Override
    public int getViewType() {
        return this.ordinal();
    }
}
