/*
 * Resolves a data-binding root view to the binding object that wraps it, for the layouts this
 * package owns. getDataBinder turns the caller's R.layout id into a small case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string against a literal, and builds the
 * matching binding. Ids missing from that table are tried in TV_BINDINGS, whose tags are checked
 * through InnerLayoutIdLookup rather than literals. getLayoutId goes the other way, from a tag to
 * a layout id, and convertBrIdToString turns a bindable property id into its name through
 * InnerBrLookup. All tables are filled by static initializers, and the tv helper writes into two
 * of them at once, so the order of those initializers matters.
 */
package ru.valvonex.client.appivi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.CastExpandedControllerLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.CastExpandedControllerLayoutBindingW600dpImpl;
import ru.valvonex.client.appivi.databinding.CastMiniControllerLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.CastNextContentLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.ControlsPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.DialControlBindingImpl;
import ru.valvonex.client.appivi.databinding.FirstSplashScreenBindingImpl;
import ru.valvonex.client.appivi.databinding.ItemOtherEpisodePlayerBindingImpl;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerQualityLangBindingImpl;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerSettingsSpeedBindingImpl;
import ru.valvonex.client.appivi.databinding.MainActivityBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerAdvBottomPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerAdvBottomPanelBindingW512dpImpl;
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerBlockingPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerFastSeekPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerSeekbarWithControlsBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerSeekbarWithControlsBindingW512dpImpl;
import ru.valvonex.client.appivi.databinding.PlayerSettingsTabPageLayoutBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelCenterBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelTopBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVideoSettingsBindingImpl;
import ru.valvonex.client.appivi.databinding.PlayerVolumePanelBindingImpl;
import ru.valvonex.client.appivi.databinding.SplashLayoutBindingImpl;

/**
 * Maps this package's data-binding layouts to their binding classes, both by layout resource id
 * and by view tag. Mappers for other packages are listed by collectDependencies; this class only
 * answers for the 64 layouts it registers, and for the TV screens' layouts in TV_BINDINGS.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
     * getDataBinder treats any value above 0 as a registered layout, so a constant of 0 would make
     * its layout look unregistered and skip the switch entirely.
     */
    private static final int LAYOUT_BASEPAGEFRAGMENTLAYOUT = 1;

    /**
     * R.layout.cast_expanded_controller_layout has two binding classes. The case for this value
     * picks CastExpandedControllerLayoutBindingImpl or its W600dp variant by the folder prefix in
     * the root view's tag, because both folders share one layout id.
     */
    private static final int LAYOUT_CASTEXPANDEDCONTROLLERLAYOUT = 2;

    private static final int LAYOUT_CASTMINICONTROLLERLAYOUT = 3;

    private static final int LAYOUT_CASTNEXTCONTENTLAYOUT = 4;

    /**
     * Worked path: getDataBinder(component, view, R.layout.controls_panel) reads 5 from
     * INTERNAL_LAYOUT_ID_LOOKUP and enters this case. It returns a ControlsPanelBindingImpl only
     * if the view's tag is exactly "layout/controls_panel_0".
     */
    private static final int LAYOUT_CONTROLSPANEL = 5;

    private static final int LAYOUT_DIALCONTROL = 6;

    /**
     * Distinct from LAYOUT_SPLASHLAYOUT (24). first_splash_screen and splash_layout are separate
     * resources with separate tags and separate binding classes.
     */
    private static final int LAYOUT_FIRSTSPLASHSCREEN = 7;

    private static final int LAYOUT_ITEMOTHEREPISODEPLAYER = 8;

    private static final int LAYOUT_ITEMSETTINGSPLAYERQUALITYLANG = 9;

    private static final int LAYOUT_ITEMSETTINGSPLAYERSETTINGSSPEED = 10;

    private static final int LAYOUT_MAINACTIVITY = 11;

    /**
     * Like value 2, this layout has a default binding and a width-qualified one, and a tag from
     * layout-w512dp selects PlayerAdvBottomPanelBindingW512dpImpl. InnerLayoutIdLookup holds both
     * tags under the same R.layout id.
     */
    private static final int LAYOUT_PLAYERADVBOTTOMPANEL = 12;

    private static final int LAYOUT_PLAYERADVPANEL = 13;

    private static final int LAYOUT_PLAYERBLOCKINGPANEL = 14;

    private static final int LAYOUT_PLAYERFASTSEEKPANEL = 15;

    /**
     * Another layout with two binding classes. player_seekbar_with_controls resolves to the w512dp
     * class when the tag carries that folder prefix.
     */
    private static final int LAYOUT_PLAYERSEEKBARWITHCONTROLS = 16;

    private static final int LAYOUT_PLAYERSETTINGSTABPAGELAYOUT = 17;

    /**
     * Values 18 to 21 are four separate resources: player_video_panel and its bottom, center and
     * top parts. Each has its own tag and binding class, so none can stand in for another.
     */
    private static final int LAYOUT_PLAYERVIDEOPANEL = 18;

    private static final int LAYOUT_PLAYERVIDEOPANELBOTTOM = 19;

    private static final int LAYOUT_PLAYERVIDEOPANELCENTER = 20;

    private static final int LAYOUT_PLAYERVIDEOPANELTOP = 21;

    private static final int LAYOUT_PLAYERVIDEOSETTINGS = 22;

    private static final int LAYOUT_PLAYERVOLUMEPANEL = 23;

    /**
     * Values 1 to 24 build classes imported at the top. From 25 on, the cases name their binding
     * classes by full package path, and apart from value 59 they call constructors of classes
     * without an Impl suffix.
     */
    private static final int LAYOUT_SPLASHLAYOUT = 24;

    // The TV screens' bindings (androidx ViewDataBinding classes of their own, built directly from
    // the inflated root).
    private static final int LAYOUT_CARDVIEWEMPTYRESULTS = 25;

    private static final int LAYOUT_FRAGMENTABOUT = 26;

    private static final int LAYOUT_FRAGMENTBILLINGBYCARD = 27;

    private static final int LAYOUT_FRAGMENTFIRSTSEARCH = 28;

    private static final int LAYOUT_FRAGMENTSIMPLEMOVIEDETAIL = 29;

    private static final int LAYOUT_FRAGMENTSLIDINGMOVIEDETAIL = 30;

    private static final int LAYOUT_FRAGMENTUNSUBSCRIPTIONCONFIRM = 31;

    private static final int LAYOUT_FRAGMENTUNSUBSCRIPTIONGALLERY = 32;

    private static final int LAYOUT_FRAGMENTUNSUBSCRIPTIONPOLL = 33;

    /**
     * Not the same resource as header_choose_payment, which tv() registers. The two differ by the
     * _view suffix in both id and tag.
     */
    private static final int LAYOUT_HEADERCHOOSEPAYMENTVIEW = 34;

    /**
     * A different resource from fragment_welcome_screen, which TV_BINDINGS serves. Only this item
     * layout goes through the switch.
     */
    private static final int LAYOUT_ITEMWELCOMESCREENDESCRIPTION = 35;

    /**
     * uikit_fragment_tv_channel is handled by the switch, while the separate fragment_tv_channel
     * resource is handled by the TV_BINDINGS path.
     */
    private static final int LAYOUT_UIKITFRAGMENTTVCHANNEL = 36;

    private static final int LAYOUT_UIKITGENREHEADER = 37;

    /**
     * Distinct from uikit_genre_header (37) and from header_genre and header_genre_view in
     * TV_BINDINGS. That makes four genre-header resources, each resolved by exactly one of the two
     * paths.
     */
    private static final int LAYOUT_UIKITGENREHEADERVIEW = 38;

    private static final int LAYOUT_UIKITGRIDHEADER = 39;

    private static final int LAYOUT_UIKITGRIDHEADERVIEW = 40;

    private static final int LAYOUT_UIKITITEMBARTILE = 41;

    private static final int LAYOUT_UIKITITEMEPISODE = 42;

    private static final int LAYOUT_UIKITITEMFILTER = 43;

    private static final int LAYOUT_UIKITITEMLANDINGFIRST = 44;

    private static final int LAYOUT_UIKITITEMLANDINGLEFT = 45;

    private static final int LAYOUT_UIKITITEMLANDINGRIGHT = 46;

    private static final int LAYOUT_UIKITITEMLANDINGROOT = 47;

    private static final int LAYOUT_UIKITITEMPROMO = 48;

    /**
     * The name says uikit slim poster, but INTERNAL_LAYOUT_ID_LOOKUP registers this value under
     * R.layout.tv_item_slim_poster, and its case expects the tag "layout/tv_item_slim_poster_0".
     * Tags follow the resource name, not the constant's name.
     */
    private static final int LAYOUT_UIKITITEMSLIMPOSTER = 49;

    private static final int LAYOUT_UIKITITEMSLIMPOSTERMINIPROMO = 50;

    private static final int LAYOUT_UIKITITEMSLIMPOSTERMOVIEPERSON = 51;

    /**
     * Same pattern as value 49. The resource is R.layout.tv_item_stub, so the accepted tag is
     * "layout/tv_item_stub_0", while the binding built is UikitItemStubBinding.
     */
    private static final int LAYOUT_UIKITITEMSTUB = 52;

    private static final int LAYOUT_UIKITITEMTILEPACKAGE = 53;

    private static final int LAYOUT_UIKITPROFILEFOOTER = 54;

    private static final int LAYOUT_UIKITPROFILEHEADER = 55;

    private static final int LAYOUT_UIKITPURCHASESTITLE = 56;

    private static final int LAYOUT_UIKITROWSUBSCRIPTION = 57;

    private static final int LAYOUT_UIKITROWSUBSCRIPTIONFOOTER = 58;

    /**
     * The only case from 25 on whose binding class, UikitRowTabsBindingImpl, comes from the
     * ru.valvonex.arch.databinding package rather than this app's databinding package.
     */
    private static final int LAYOUT_UIKITROWTABS = 59;

    private static final int LAYOUT_UIKITTVCHANNELSHEADER = 60;

    private static final int LAYOUT_UIKITTVCHANNELSHEADERVIEW = 61;

    /**
     * Kept apart from R.layout.fragment_auth_register, which is served by TV_BINDINGS. The two
     * resources have different ids and different tags, so each path handles only its own.
     */
    private static final int LAYOUT_FRAGMENTAUTHREGISTERSUCCESS = 62;

    private static final int LAYOUT_TVAWAITSMSPAYMENTLAYOUT = 63;

    /**
     * Highest case number. A new switch-handled layout needs constant 65, a put in
     * INTERNAL_LAYOUT_ID_LOOKUP, a case that returns or throws, and its tag key in
     * InnerLayoutIdLookup. A layout whose put is missing never reaches the switch. One with a put
     * but no case falls out of the switch into the TV_BINDINGS lookup, and returns null if it is
     * not there either.
     */
    private static final int LAYOUT_TVPAYBYSMSLAYOUT = 64;

    /**
     * Keyed by R.layout id, valued by the LAYOUT_ constants. The capacity of 64 equals the number
     * of puts below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

    static {
        // Runs after the SparseIntArray above is created, because static initializers execute in
        // textual order. Each R.layout id must appear once here, since a second put for the same
        // id replaces the earlier case number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_page_fragment_layout, LAYOUT_BASEPAGEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_expanded_controller_layout, LAYOUT_CASTEXPANDEDCONTROLLERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_mini_controller_layout, LAYOUT_CASTMINICONTROLLERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_next_content_layout, LAYOUT_CASTNEXTCONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controls_panel, LAYOUT_CONTROLSPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dial_control, LAYOUT_DIALCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_splash_screen, LAYOUT_FIRSTSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_episode_player, LAYOUT_ITEMOTHEREPISODEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_player_quality_lang, LAYOUT_ITEMSETTINGSPLAYERQUALITYLANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_player_settings_speed, LAYOUT_ITEMSETTINGSPLAYERSETTINGSSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_adv_bottom_panel, LAYOUT_PLAYERADVBOTTOMPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_adv_panel, LAYOUT_PLAYERADVPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_blocking_panel, LAYOUT_PLAYERBLOCKINGPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_fast_seek_panel, LAYOUT_PLAYERFASTSEEKPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_seekbar_with_controls, LAYOUT_PLAYERSEEKBARWITHCONTROLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_settings_tab_page_layout, LAYOUT_PLAYERSETTINGSTABPAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_video_panel, LAYOUT_PLAYERVIDEOPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_video_panel_bottom, LAYOUT_PLAYERVIDEOPANELBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_video_panel_center, LAYOUT_PLAYERVIDEOPANELCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_video_panel_top, LAYOUT_PLAYERVIDEOPANELTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_video_settings, LAYOUT_PLAYERVIDEOSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_volume_panel, LAYOUT_PLAYERVOLUMEPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_layout, LAYOUT_SPLASHLAYOUT);
        // First of the entries numbered 25 and up. These ids resolve through the same switch, so
        // giving one of them to tv() as well would have no effect: TV_BINDINGS is read only when
        // this lookup returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_empty_results, LAYOUT_CARDVIEWEMPTYRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_by_card, LAYOUT_FRAGMENTBILLINGBYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_search, LAYOUT_FRAGMENTFIRSTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_movie_detail, LAYOUT_FRAGMENTSIMPLEMOVIEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding_movie_detail, LAYOUT_FRAGMENTSLIDINGMOVIEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsubscription_confirm, LAYOUT_FRAGMENTUNSUBSCRIPTIONCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsubscription_gallery, LAYOUT_FRAGMENTUNSUBSCRIPTIONGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsubscription_poll, LAYOUT_FRAGMENTUNSUBSCRIPTIONPOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_choose_payment_view, LAYOUT_HEADERCHOOSEPAYMENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_screen_description, LAYOUT_ITEMWELCOMESCREENDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_fragment_tv_channel, LAYOUT_UIKITFRAGMENTTVCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_genre_header, LAYOUT_UIKITGENREHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_genre_header_view, LAYOUT_UIKITGENREHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_grid_header, LAYOUT_UIKITGRIDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_grid_header_view, LAYOUT_UIKITGRIDHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_bar_tile, LAYOUT_UIKITITEMBARTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_episode, LAYOUT_UIKITITEMEPISODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_filter, LAYOUT_UIKITITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_landing_first, LAYOUT_UIKITITEMLANDINGFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_landing_left, LAYOUT_UIKITITEMLANDINGLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_landing_right, LAYOUT_UIKITITEMLANDINGRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_landing_root, LAYOUT_UIKITITEMLANDINGROOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_promo, LAYOUT_UIKITITEMPROMO);
        // The key is the tv_item_slim_poster resource although the value's name says uikit.
        // getDataBinder then requires the tv_item_slim_poster tag for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_slim_poster, LAYOUT_UIKITITEMSLIMPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_slim_poster_mini_promo, LAYOUT_UIKITITEMSLIMPOSTERMINIPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_slim_poster_movie_person, LAYOUT_UIKITITEMSLIMPOSTERMOVIEPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_stub, LAYOUT_UIKITITEMSTUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_tile_package, LAYOUT_UIKITITEMTILEPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_profile_footer, LAYOUT_UIKITPROFILEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_profile_header, LAYOUT_UIKITPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_purchases_title, LAYOUT_UIKITPURCHASESTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_row_subscription, LAYOUT_UIKITROWSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_row_subscription_footer, LAYOUT_UIKITROWSUBSCRIPTIONFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_row_tabs, LAYOUT_UIKITROWTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_tvchannels_header, LAYOUT_UIKITTVCHANNELSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_tvchannels_header_view, LAYOUT_UIKITTVCHANNELSHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_register_success, LAYOUT_FRAGMENTAUTHREGISTERSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_await_sms_payment_layout, LAYOUT_TVAWAITSMSPAYMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_pay_by_sms_layout, LAYOUT_TVPAYBYSMSLAYOUT);
    }

    /**
     * The TV screens' layouts whose bindings have Impl classes, keyed by R.layout id: the Impl each
     * one builds. Their tags go into InnerLayoutIdLookup; getDataBinder answers them after the switch.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> TV_BINDINGS = new SparseArray<>();

    static {
        // Each call below stores a factory in TV_BINDINGS and a tag in InnerLayoutIdLookup.sKeys.
        // The first access to that nested field initializes InnerLayoutIdLookup and runs its own
        // static block, so its 67 base keys are in place before these tags are added. The TV tags
        // exist only once this outer class has finished initializing. TV_BINDINGS is declared
        // above this block, so it is already non-null when tv() runs.
        tv("card_view_avatar_upright_block", R.layout.card_view_avatar_upright_block, ru.valvonex.client.appivi.databinding.CardViewAvatarUprightBlockBindingImpl::new);
        tv("card_view_broadcast", R.layout.card_view_broadcast, ru.valvonex.client.appivi.databinding.CardViewBroadcastBindingImpl::new);
        tv("card_view_choose_avatar", R.layout.card_view_choose_avatar, ru.valvonex.client.appivi.databinding.CardViewChooseAvatarBindingImpl::new);
        tv("card_view_fake", R.layout.card_view_fake, ru.valvonex.client.appivi.databinding.CardViewFakeBindingImpl::new);
        tv("card_view_header_row_purchases", R.layout.card_view_header_row_purchases, ru.valvonex.client.appivi.databinding.CardViewHeaderRowPurchasesBindingImpl::new);
        tv("card_view_offer_tile", R.layout.card_view_offer_tile, ru.valvonex.client.appivi.databinding.CardViewOfferTileBindingImpl::new);
        tv("card_view_purchases_statement", R.layout.card_view_purchases_statement, ru.valvonex.client.appivi.databinding.CardViewPurchasesStatementBindingImpl::new);
        tv("card_view_recommendation_settings_action", R.layout.card_view_recommendation_settings_action, ru.valvonex.client.appivi.databinding.CardViewRecommendationSettingsActionBindingImpl::new);
        tv("card_view_search_preset", R.layout.card_view_search_preset, ru.valvonex.client.appivi.databinding.CardViewSearchPresetBindingImpl::new);
        tv("card_view_search_suggest", R.layout.card_view_search_suggest, ru.valvonex.client.appivi.databinding.CardViewSearchSuggestBindingImpl::new);
        tv("card_view_subscription_widget", R.layout.card_view_subscription_widget, ru.valvonex.client.appivi.databinding.CardViewSubscriptionWidgetBindingImpl::new);
        tv("card_view_upcoming", R.layout.card_view_upcoming, ru.valvonex.client.appivi.databinding.CardViewUpcomingBindingImpl::new);
        tv("fragment_activate_certificate", R.layout.fragment_activate_certificate, ru.valvonex.client.appivi.databinding.FragmentActivateCertificateBindingImpl::new);
        tv("fragment_auth_code", R.layout.fragment_auth_code, ru.valvonex.client.appivi.databinding.FragmentAuthCodeBindingImpl::new);
        tv("fragment_auth_domru", R.layout.fragment_auth_domru, ru.valvonex.client.appivi.databinding.FragmentAuthDomruBindingImpl::new);
        tv("fragment_auth_login", R.layout.fragment_auth_login, ru.valvonex.client.appivi.databinding.FragmentAuthLoginBindingImpl::new);
        tv("fragment_auth_method", R.layout.fragment_auth_method, ru.valvonex.client.appivi.databinding.FragmentAuthMethodBindingImpl::new);
        tv("fragment_auth_method_no_qr", R.layout.fragment_auth_method_no_qr, ru.valvonex.client.appivi.databinding.FragmentAuthMethodNoQrBindingImpl::new);
        tv("fragment_auth_password", R.layout.fragment_auth_password, ru.valvonex.client.appivi.databinding.FragmentAuthPasswordBindingImpl::new);
        tv("fragment_auth_phone", R.layout.fragment_auth_phone, ru.valvonex.client.appivi.databinding.FragmentAuthPhoneBindingImpl::new);
        tv("fragment_auth_policy", R.layout.fragment_auth_policy, ru.valvonex.client.appivi.databinding.FragmentAuthPolicyBindingImpl::new);
        tv("fragment_auth_register", R.layout.fragment_auth_register, ru.valvonex.client.appivi.databinding.FragmentAuthRegisterBindingImpl::new);
        tv("fragment_auth_success", R.layout.fragment_auth_success, ru.valvonex.client.appivi.databinding.FragmentAuthSuccessBindingImpl::new);
        // fragment_base and fragment_base_grid are separate entries. A tag of one passed with the
        // other's id is rejected by the id comparison in getDataBinder.
        tv("fragment_base", R.layout.fragment_base, ru.valvonex.client.appivi.databinding.FragmentBaseBindingImpl::new);
        tv("fragment_base_grid", R.layout.fragment_base_grid, ru.valvonex.client.appivi.databinding.FragmentBaseGridBindingImpl::new);
        tv("fragment_broadcast_detail", R.layout.fragment_broadcast_detail, ru.valvonex.client.appivi.databinding.FragmentBroadcastDetailBindingImpl::new);
        tv("fragment_broadcast_player", R.layout.fragment_broadcast_player, ru.valvonex.client.appivi.databinding.FragmentBroadcastPlayerBindingImpl::new);
        tv("fragment_bundles", R.layout.fragment_bundles, ru.valvonex.client.appivi.databinding.FragmentBundlesBindingImpl::new);
        tv("fragment_cartina_profile", R.layout.fragment_cartina_profile, ru.valvonex.client.appivi.databinding.FragmentCartinaProfileBindingImpl::new);
        tv("fragment_certificate_add_card", R.layout.fragment_certificate_add_card, ru.valvonex.client.appivi.databinding.FragmentCertificateAddCardBindingImpl::new);
        tv("fragment_certificate_error", R.layout.fragment_certificate_error, ru.valvonex.client.appivi.databinding.FragmentCertificateErrorBindingImpl::new);
        tv("fragment_certificate_success", R.layout.fragment_certificate_success, ru.valvonex.client.appivi.databinding.FragmentCertificateSuccessBindingImpl::new);
        tv("fragment_choose_age", R.layout.fragment_choose_age, ru.valvonex.client.appivi.databinding.FragmentChooseAgeBindingImpl::new);
        tv("fragment_choose_gender", R.layout.fragment_choose_gender, ru.valvonex.client.appivi.databinding.FragmentChooseGenderBindingImpl::new);
        tv("fragment_choose_interest", R.layout.fragment_choose_interest, ru.valvonex.client.appivi.databinding.FragmentChooseInterestBindingImpl::new);
        tv("fragment_choose_payment_domru", R.layout.fragment_choose_payment_domru, ru.valvonex.client.appivi.databinding.FragmentChoosePaymentDomruBindingImpl::new);
        tv("fragment_communications", R.layout.fragment_communications, ru.valvonex.client.appivi.databinding.FragmentCommunicationsBindingImpl::new);
        tv("fragment_device_info", R.layout.fragment_device_info, ru.valvonex.client.appivi.databinding.FragmentDeviceInfoBindingImpl::new);
        tv("fragment_email_otp", R.layout.fragment_email_otp, ru.valvonex.client.appivi.databinding.FragmentEmailOtpBindingImpl::new);
        tv("fragment_finish_purchase", R.layout.fragment_finish_purchase, ru.valvonex.client.appivi.databinding.FragmentFinishPurchaseBindingImpl::new);
        tv("fragment_gdpr_agreement", R.layout.fragment_gdpr_agreement, ru.valvonex.client.appivi.databinding.FragmentGdprAgreementBindingImpl::new);
        tv("fragment_gdpr_cookies_agreement", R.layout.fragment_gdpr_cookies_agreement, ru.valvonex.client.appivi.databinding.FragmentGdprCookiesAgreementBindingImpl::new);
        tv("fragment_help_screen", R.layout.fragment_help_screen, ru.valvonex.client.appivi.databinding.FragmentHelpScreenBindingImpl::new);
        tv("fragment_landing_table", R.layout.fragment_landing_table, ru.valvonex.client.appivi.databinding.FragmentLandingTableBindingImpl::new);
        tv("fragment_loading", R.layout.fragment_loading, ru.valvonex.client.appivi.databinding.FragmentLoadingBindingImpl::new);
        tv("fragment_payment_card", R.layout.fragment_payment_card, ru.valvonex.client.appivi.databinding.FragmentPaymentCardBindingImpl::new);
        tv("fragment_player_problems", R.layout.fragment_player_problems, ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsBindingImpl::new);
        tv("fragment_player_problems_poll", R.layout.fragment_player_problems_poll, ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollBindingImpl::new);
        // The _embed variants have their own resources and tags. Each name must match its resource
        // exactly, because tv() builds the tag from the name.
        tv("fragment_player_problems_poll_embed", R.layout.fragment_player_problems_poll_embed, ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollEmbedBindingImpl::new);
        tv("fragment_player_problems_result", R.layout.fragment_player_problems_result, ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultBindingImpl::new);
        tv("fragment_player_problems_result_embed", R.layout.fragment_player_problems_result_embed, ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultEmbedBindingImpl::new);
        tv("fragment_profile_create", R.layout.fragment_profile_create, ru.valvonex.client.appivi.databinding.FragmentProfileCreateBindingImpl::new);
        tv("fragment_profile_create_result", R.layout.fragment_profile_create_result, ru.valvonex.client.appivi.databinding.FragmentProfileCreateResultBindingImpl::new);
        tv("fragment_profile_edit", R.layout.fragment_profile_edit, ru.valvonex.client.appivi.databinding.FragmentProfileEditBindingImpl::new);
        tv("fragment_profile_edit_nick", R.layout.fragment_profile_edit_nick, ru.valvonex.client.appivi.databinding.FragmentProfileEditNickBindingImpl::new);
        tv("fragment_recommendation_rate", R.layout.fragment_recommendation_rate, ru.valvonex.client.appivi.databinding.FragmentRecommendationRateBindingImpl::new);
        tv("fragment_recommendation_result", R.layout.fragment_recommendation_result, ru.valvonex.client.appivi.databinding.FragmentRecommendationResultBindingImpl::new);
        tv("fragment_recommendation_settings", R.layout.fragment_recommendation_settings, ru.valvonex.client.appivi.databinding.FragmentRecommendationSettingsBindingImpl::new);
        tv("fragment_search_start", R.layout.fragment_search_start, ru.valvonex.client.appivi.databinding.FragmentSearchStartBindingImpl::new);
        // Unlike its neighbours, this factory is FragmentSimpleFieldBinding's own constructor, not
        // an Impl class. It still has to accept (DataBindingComponent, View) and produce a
        // ViewDataBinding to fit the BiFunction type.
        tv("fragment_simple_field", R.layout.fragment_simple_field, ru.valvonex.client.appivi.databinding.FragmentSimpleFieldBinding::new);
        tv("fragment_settings_screen", R.layout.fragment_settings_screen, ru.valvonex.client.appivi.databinding.FragmentSettingsScreenBindingImpl::new);
        tv("fragment_tv_channel", R.layout.fragment_tv_channel, ru.valvonex.client.appivi.databinding.FragmentTvChannelBindingImpl::new);
        tv("fragment_valvoro_quality", R.layout.fragment_valvoro_quality, ru.valvonex.client.appivi.databinding.FragmentValvoroQualityBindingImpl::new);
        tv("fragment_vpk", R.layout.fragment_vpk, ru.valvonex.client.appivi.databinding.FragmentVpkBindingImpl::new);
        tv("fragment_welcome_screen", R.layout.fragment_welcome_screen, ru.valvonex.client.appivi.databinding.FragmentWelcomeScreenBindingImpl::new);
        tv("fragment_who_is_watching", R.layout.fragment_who_is_watching, ru.valvonex.client.appivi.databinding.FragmentWhoIsWatchingBindingImpl::new);
        tv("header_choose_payment", R.layout.header_choose_payment, ru.valvonex.client.appivi.databinding.HeaderChoosePaymentBindingImpl::new);
        tv("header_collection", R.layout.header_collection, ru.valvonex.client.appivi.databinding.HeaderCollectionBindingImpl::new);
        tv("header_collection_branding", R.layout.header_collection_branding, ru.valvonex.client.appivi.databinding.HeaderCollectionBrandingBindingImpl::new);
        tv("header_genre", R.layout.header_genre, ru.valvonex.client.appivi.databinding.HeaderGenreBindingImpl::new);
        tv("header_genre_view", R.layout.header_genre_view, ru.valvonex.client.appivi.databinding.HeaderGenreViewBindingImpl::new);
        tv("header_subscription_management_list_header", R.layout.header_subscription_management_list_header, ru.valvonex.client.appivi.databinding.HeaderSubscriptionManagementListHeaderBindingImpl::new);
        tv("item_valvoro_quality", R.layout.item_valvoro_quality, ru.valvonex.client.appivi.databinding.ItemValvoroQualityBindingImpl::new);
        tv("layout_movie_detail_video_container", R.layout.layout_movie_detail_video_container, ru.valvonex.client.appivi.databinding.LayoutMovieDetailVideoContainerBindingImpl::new);
        tv("layout_purchases_empty", R.layout.layout_purchases_empty, ru.valvonex.client.appivi.databinding.LayoutPurchasesEmptyBindingImpl::new);
        tv("layout_purchases_header", R.layout.layout_purchases_header, ru.valvonex.client.appivi.databinding.LayoutPurchasesHeaderBindingImpl::new);
        tv("payment_tile_card_view", R.layout.payment_tile_card_view, ru.valvonex.client.appivi.databinding.PaymentTileCardViewBindingImpl::new);
        tv("row_action", R.layout.row_action, ru.valvonex.client.appivi.databinding.RowActionBindingImpl::new);
        tv("row_avatars_footer", R.layout.row_avatars_footer, ru.valvonex.client.appivi.databinding.RowAvatarsFooterBindingImpl::new);
        // The name argument is spelled exactly like the resource on the same line. tv() builds the
        // accepted tag from that spelling, so both must stay in step.
        tv("row_broadcast_detail_headaer", R.layout.row_broadcast_detail_headaer, ru.valvonex.client.appivi.databinding.RowBroadcastDetailHeadaerBindingImpl::new);
        tv("row_choose_quality_footer", R.layout.row_choose_quality_footer, ru.valvonex.client.appivi.databinding.RowChooseQualityFooterBindingImpl::new);
        tv("row_profile_footer", R.layout.row_profile_footer, ru.valvonex.client.appivi.databinding.RowProfileFooterBindingImpl::new);
        tv("row_subscription_footer", R.layout.row_subscription_footer, ru.valvonex.client.appivi.databinding.RowSubscriptionFooterBindingImpl::new);
        tv("row_subscription_header", R.layout.row_subscription_header, ru.valvonex.client.appivi.databinding.RowSubscriptionHeaderBindingImpl::new);
        tv("row_subscription_trial_not_available_footer", R.layout.row_subscription_trial_not_available_footer, ru.valvonex.client.appivi.databinding.RowSubscriptionTrialNotAvailableFooterBindingImpl::new);
        tv("row_subscription_trial_not_available_header", R.layout.row_subscription_trial_not_available_header, ru.valvonex.client.appivi.databinding.RowSubscriptionTrialNotAvailableHeaderBindingImpl::new);
        tv("tv_channel_tv_item", R.layout.tv_channel_tv_item, ru.valvonex.client.appivi.databinding.TvChannelTvItemBindingImpl::new);
        tv("uikit_fragment_filters", R.layout.uikit_fragment_filters, ru.valvonex.client.appivi.databinding.UikitFragmentFiltersBindingImpl::new);
        tv("uikit_item_broad_poster", R.layout.uikit_item_broad_poster, ru.valvonex.client.appivi.databinding.UikitItemBroadPosterBindingImpl::new);
        // The factory here comes from ru.valvonex.arch.databinding, while the tag and layout id
        // belong to this app's uikit_item_broad_poster_even resource.
        tv("uikit_item_broad_poster_even", R.layout.uikit_item_broad_poster_even, ru.valvonex.arch.databinding.UikitItemBroadPosterEvenBindingImpl::new);
        tv("uikit_item_broad_poster_thumb", R.layout.uikit_item_broad_poster_thumb, ru.valvonex.client.appivi.databinding.UikitItemBroadPosterThumbBindingImpl::new);
        tv("uikit_item_empty_results", R.layout.uikit_item_empty_results, ru.valvonex.client.appivi.databinding.UikitItemEmptyResultsBindingImpl::new);
        tv("uikit_item_fading_episode", R.layout.uikit_item_fading_episode, ru.valvonex.client.appivi.databinding.UikitItemFadingEpisodeBindingImpl::new);
        tv("uikit_item_landing_feature", R.layout.uikit_item_landing_feature, ru.valvonex.client.appivi.databinding.UikitItemLandingFeatureBindingImpl::new);
        tv("uikit_item_notification", R.layout.uikit_item_notification, ru.valvonex.client.appivi.databinding.UikitItemNotificationBindingImpl::new);
        tv("uikit_item_payment_card_option", R.layout.uikit_item_payment_card_option, ru.valvonex.client.appivi.databinding.UikitItemPaymentCardOptionBindingImpl::new);
        tv("uikit_item_payment_option", R.layout.uikit_item_payment_option, ru.valvonex.client.appivi.databinding.UikitItemPaymentOptionBindingImpl::new);
        tv("uikit_item_plate_tile", R.layout.uikit_item_plate_tile, ru.valvonex.client.appivi.databinding.UikitItemPlateTileBindingImpl::new);
        tv("uikit_item_search_empty", R.layout.uikit_item_search_empty, ru.valvonex.client.appivi.databinding.UikitItemSearchEmptyBindingImpl::new);
        tv("uikit_item_show_all", R.layout.uikit_item_show_all, ru.valvonex.client.appivi.databinding.UikitItemShowAllBindingImpl::new);
        tv("uikit_item_slim_poster_back", R.layout.uikit_item_slim_poster_back, ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBackBindingImpl::new);
        tv("uikit_item_slim_poster_collection", R.layout.uikit_item_slim_poster_collection, ru.valvonex.client.appivi.databinding.UikitItemSlimPosterCollectionBindingImpl::new);
        tv("uikit_item_slim_poster_person", R.layout.uikit_item_slim_poster_person, ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBindingImpl::new);
        tv("uikit_item_slim_poster_thumb", R.layout.uikit_item_slim_poster_thumb, ru.valvonex.client.appivi.databinding.UikitItemSlimPosterThumbBindingImpl::new);
        tv("uikit_item_subscription", R.layout.uikit_item_subscription, ru.valvonex.client.appivi.databinding.UikitItemSubscriptionBindingImpl::new);
        tv("uikit_item_tile_compact", R.layout.uikit_item_tile_compact, ru.valvonex.client.appivi.databinding.UikitItemTileCompactBindingImpl::new);
        tv("uikit_item_tile_regular", R.layout.uikit_item_tile_regular, ru.valvonex.client.appivi.databinding.UikitItemTileRegularBindingImpl::new);
        tv("uikit_notifications_title", R.layout.uikit_notifications_title, ru.valvonex.client.appivi.databinding.UikitNotificationsTitleBindingImpl::new);
        tv("uikit_row_bundles_header", R.layout.uikit_row_bundles_header, ru.valvonex.client.appivi.databinding.UikitRowBundlesHeaderBindingImpl::new);
        tv("uikit_row_title", R.layout.uikit_row_title, ru.valvonex.client.appivi.databinding.UikitRowTitleBindingImpl::new);
        tv("uikit_watch_history_title", R.layout.uikit_watch_history_title, ru.valvonex.client.appivi.databinding.UikitWatchHistoryTitleBindingImpl::new);
        tv("uikit_watch_later_title", R.layout.uikit_watch_later_title, ru.valvonex.client.appivi.databinding.UikitWatchLaterTitleBindingImpl::new);
        // The name argument, not the class name, decides the tag. This entry is looked up as
        // "layout/view_payment_template_0" and builds ViewBillingByPurchaseTemplateBindingImpl.
        tv("view_payment_template", R.layout.view_payment_template, ru.valvonex.client.appivi.databinding.ViewBillingByPurchaseTemplateBindingImpl::new);
    }

    /**
     * Registers one TV layout in two tables at once. The tag is built as "layout/" + name + "_0",
     * so name "fragment_base" gives "layout/fragment_base_0". name must equal the resource name
     * the layout's root tag carries, or every getDataBinder call for that layout throws
     * IllegalArgumentException. Only the plain layout folder is registered, so a width-qualified
     * copy of a TV layout would have no accepted tag.
     */
    private static void tv(String name, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> impl) {
        // SparseArray.put replaces any factory already stored for this id, so calling tv twice
        // with one layoutId keeps only the later factory.
        TV_BINDINGS.put(layoutId, impl);
        // HashMap.put replaces any id already stored under this tag, including one of the 67 base
        // keys. A name clashing with another entry therefore redirects that tag to this layoutId,
        // and getLayoutId follows the latest put.
        InnerLayoutIdLookup.sKeys.put("layout/" + name + "_0", layoutId);
    }

    /**
     * Builds the binding for one inflated root view. The switch path checks the tag against
     * literal strings, which lets one layout id choose between folder variants. The TV_BINDINGS
     * path checks that the id registered for the tag equals layoutId. A null tag throws
     * RuntimeException on either path, a wrong tag throws IllegalArgumentException, and a layout
     * id known to neither table returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For R.layout.player_video_panel_top this yields 21. For a TV layout such as
        // R.layout.fragment_base it yields 0, SparseIntArray's default for a missing key, and
        // control skips to the TV_BINDINGS lookup.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive case numbers enter the switch. The same test leaves the tag unread for
        // layouts this table does not know.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by every comparison in the switch. It may be any
            // Object; a non-String tag fails every equals test and ends in the case's throw.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported with a plain RuntimeException, separate from the
                // IllegalArgumentException used for a tag that is present but wrong. As a result,
                // null never reaches the messages built below.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws. Since the lookup only yields 1 to 64,
            // and each of those values has a case, a known layout never leaves the switch. Each
            // tag string here must equal the matching key in InnerLayoutIdLookup character for
            // character.
            switch(localizedLayoutId) {
                // Each case compares the tag with its literal. Calling equals on the literal means
                // a non-String tag causes no exception. Any mismatch falls to the throw, whose
                // message names the resource and echoes the received tag.
                case  LAYOUT_BASEPAGEFRAGMENTLAYOUT: {
                    if ("layout/base_page_fragment_layout_0".equals(tag)) {
                        return new BasePageFragmentLayoutBindingImpl(component, view);
                    }
                    // Example: a view tagged "layout/controls_panel_0" but passed with
                    // R.layout.base_page_fragment_layout reaches this line, and the message
                    // reports "layout/controls_panel_0" as received.
                    throw new IllegalArgumentException("The tag for base_page_fragment_layout is invalid. Received: " + tag);
                }
                // The two checks below exclude each other because the tags differ only in their
                // folder part. The default folder yields CastExpandedControllerLayoutBindingImpl
                // and layout-w600dp yields the W600dp class, both for the same R.layout id.
                case  LAYOUT_CASTEXPANDEDCONTROLLERLAYOUT: {
                    if ("layout/cast_expanded_controller_layout_0".equals(tag)) {
                        return new CastExpandedControllerLayoutBindingImpl(component, view);
                    }
                    // Tag for the layout copy kept in the layout-w600dp folder. Without this
                    // check, views inflated from that copy would throw IllegalArgumentException.
                    if ("layout-w600dp/cast_expanded_controller_layout_0".equals(tag)) {
                        return new CastExpandedControllerLayoutBindingW600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cast_expanded_controller_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CASTMINICONTROLLERLAYOUT: {
                    if ("layout/cast_mini_controller_layout_0".equals(tag)) {
                        return new CastMiniControllerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cast_mini_controller_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CASTNEXTCONTENTLAYOUT: {
                    if ("layout/cast_next_content_layout_0".equals(tag)) {
                        return new CastNextContentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cast_next_content_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLSPANEL: {
                    if ("layout/controls_panel_0".equals(tag)) {
                        return new ControlsPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controls_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALCONTROL: {
                    if ("layout/dial_control_0".equals(tag)) {
                        return new DialControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dial_control is invalid. Received: " + tag);
                }
                case  LAYOUT_FIRSTSPLASHSCREEN: {
                    if ("layout/first_splash_screen_0".equals(tag)) {
                        return new FirstSplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for first_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOTHEREPISODEPLAYER: {
                    if ("layout/item_other_episode_player_0".equals(tag)) {
                        return new ItemOtherEpisodePlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_other_episode_player is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGSPLAYERQUALITYLANG: {
                    if ("layout/item_settings_player_quality_lang_0".equals(tag)) {
                        return new ItemSettingsPlayerQualityLangBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_player_quality_lang is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGSPLAYERSETTINGSSPEED: {
                    if ("layout/item_settings_player_settings_speed_0".equals(tag)) {
                        return new ItemSettingsPlayerSettingsSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_player_settings_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITY: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                // Same two-folder choice as value 2, here with the layout-w512dp prefix. Both tags
                // are also keys in InnerLayoutIdLookup, mapped to
                // R.layout.player_adv_bottom_panel.
                case  LAYOUT_PLAYERADVBOTTOMPANEL: {
                    if ("layout/player_adv_bottom_panel_0".equals(tag)) {
                        return new PlayerAdvBottomPanelBindingImpl(component, view);
                    }
                    if ("layout-w512dp/player_adv_bottom_panel_0".equals(tag)) {
                        return new PlayerAdvBottomPanelBindingW512dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_adv_bottom_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERADVPANEL: {
                    if ("layout/player_adv_panel_0".equals(tag)) {
                        return new PlayerAdvPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_adv_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERBLOCKINGPANEL: {
                    if ("layout/player_blocking_panel_0".equals(tag)) {
                        return new PlayerBlockingPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_blocking_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERFASTSEEKPANEL: {
                    if ("layout/player_fast_seek_panel_0".equals(tag)) {
                        return new PlayerFastSeekPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_fast_seek_panel is invalid. Received: " + tag);
                }
                // Another layout with a width-qualified variant. A tag of
                // "layout-w512dp/player_seekbar_with_controls_0" returns
                // PlayerSeekbarWithControlsBindingW512dpImpl.
                case  LAYOUT_PLAYERSEEKBARWITHCONTROLS: {
                    if ("layout/player_seekbar_with_controls_0".equals(tag)) {
                        return new PlayerSeekbarWithControlsBindingImpl(component, view);
                    }
                    if ("layout-w512dp/player_seekbar_with_controls_0".equals(tag)) {
                        return new PlayerSeekbarWithControlsBindingW512dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_seekbar_with_controls is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERSETTINGSTABPAGELAYOUT: {
                    if ("layout/player_settings_tab_page_layout_0".equals(tag)) {
                        return new PlayerSettingsTabPageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_settings_tab_page_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVIDEOPANEL: {
                    if ("layout/player_video_panel_0".equals(tag)) {
                        return new PlayerVideoPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_video_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVIDEOPANELBOTTOM: {
                    if ("layout/player_video_panel_bottom_0".equals(tag)) {
                        return new PlayerVideoPanelBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_video_panel_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVIDEOPANELCENTER: {
                    if ("layout/player_video_panel_center_0".equals(tag)) {
                        return new PlayerVideoPanelCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_video_panel_center is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVIDEOPANELTOP: {
                    if ("layout/player_video_panel_top_0".equals(tag)) {
                        return new PlayerVideoPanelTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_video_panel_top is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVIDEOSETTINGS: {
                    if ("layout/player_video_settings_0".equals(tag)) {
                        return new PlayerVideoSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_video_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYERVOLUMEPANEL: {
                    if ("layout/player_volume_panel_0".equals(tag)) {
                        return new PlayerVolumePanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for player_volume_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_SPLASHLAYOUT: {
                    if ("layout/splash_layout_0".equals(tag)) {
                        return new SplashLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + tag);
                }
                // From this case on, bindings are constructed by fully qualified name, each still
                // taking the same (component, view) pair. The tag check works as in the cases
                // above.
                case  LAYOUT_CARDVIEWEMPTYRESULTS: {
                    if ("layout/card_view_empty_results_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.CardViewEmptyResultsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_view_empty_results is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentAboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBILLINGBYCARD: {
                    if ("layout/fragment_billing_by_card_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentBillingByCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing_by_card is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFIRSTSEARCH: {
                    if ("layout/fragment_first_search_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentFirstSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_first_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIMPLEMOVIEDETAIL: {
                    if ("layout/fragment_simple_movie_detail_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentSimpleMovieDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_simple_movie_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSLIDINGMOVIEDETAIL: {
                    if ("layout/fragment_sliding_movie_detail_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentSlidingMovieDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sliding_movie_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNSUBSCRIPTIONCONFIRM: {
                    if ("layout/fragment_unsubscription_confirm_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNSUBSCRIPTIONGALLERY: {
                    if ("layout/fragment_unsubscription_gallery_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUNSUBSCRIPTIONPOLL: {
                    if ("layout/fragment_unsubscription_poll_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionPollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unsubscription_poll is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADERCHOOSEPAYMENTVIEW: {
                    if ("layout/header_choose_payment_view_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.HeaderChoosePaymentViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_choose_payment_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWELCOMESCREENDESCRIPTION: {
                    if ("layout/item_welcome_screen_description_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.ItemWelcomeScreenDescriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_welcome_screen_description is invalid. Received: " + tag);
                }
                // Handles uikit_fragment_tv_channel only. The fragment_tv_channel resource goes
                // through tv() and the lookup after this switch.
                case  LAYOUT_UIKITFRAGMENTTVCHANNEL: {
                    if ("layout/uikit_fragment_tv_channel_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitFragmentTvChannelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_fragment_tv_channel is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITGENREHEADER: {
                    if ("layout/uikit_genre_header_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitGenreHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_genre_header is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITGENREHEADERVIEW: {
                    if ("layout/uikit_genre_header_view_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitGenreHeaderViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_genre_header_view is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITGRIDHEADER: {
                    if ("layout/uikit_grid_header_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitGridHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_grid_header is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITGRIDHEADERVIEW: {
                    if ("layout/uikit_grid_header_view_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitGridHeaderViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_grid_header_view is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMBARTILE: {
                    if ("layout/uikit_item_bar_tile_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemBarTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_bar_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMEPISODE: {
                    if ("layout/uikit_item_episode_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemEpisodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_episode is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMFILTER: {
                    if ("layout/uikit_item_filter_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMLANDINGFIRST: {
                    if ("layout/uikit_item_landing_first_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemLandingFirstBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_landing_first is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMLANDINGLEFT: {
                    if ("layout/uikit_item_landing_left_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemLandingLeftBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_landing_left is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMLANDINGRIGHT: {
                    if ("layout/uikit_item_landing_right_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemLandingRightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_landing_right is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMLANDINGROOT: {
                    if ("layout/uikit_item_landing_root_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemLandingRootBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_landing_root is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMPROMO: {
                    if ("layout/uikit_item_promo_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_promo is invalid. Received: " + tag);
                }
                // The accepted tag uses the tv_item_slim_poster resource name, matching the key
                // INTERNAL_LAYOUT_ID_LOOKUP was given for this case.
                case  LAYOUT_UIKITITEMSLIMPOSTER: {
                    if ("layout/tv_item_slim_poster_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tv_item_slim_poster is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMSLIMPOSTERMINIPROMO: {
                    if ("layout/uikit_item_slim_poster_mini_promo_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMiniPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_mini_promo is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMSLIMPOSTERMOVIEPERSON: {
                    if ("layout/uikit_item_slim_poster_movie_person_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMoviePersonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_slim_poster_movie_person is invalid. Received: " + tag);
                }
                // Also keyed by a tv_ resource, so the check expects "layout/tv_item_stub_0"
                // rather than a uikit-named tag.
                case  LAYOUT_UIKITITEMSTUB: {
                    if ("layout/tv_item_stub_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemStubBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tv_item_stub is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITITEMTILEPACKAGE: {
                    if ("layout/uikit_item_tile_package_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitItemTilePackageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_item_tile_package is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITPROFILEFOOTER: {
                    if ("layout/uikit_profile_footer_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitProfileFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_profile_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITPROFILEHEADER: {
                    if ("layout/uikit_profile_header_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitProfileHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_profile_header is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITPURCHASESTITLE: {
                    if ("layout/uikit_purchases_title_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitPurchasesTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_purchases_title is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITROWSUBSCRIPTION: {
                    if ("layout/uikit_row_subscription_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitRowSubscriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_row_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITROWSUBSCRIPTIONFOOTER: {
                    if ("layout/uikit_row_subscription_footer_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitRowSubscriptionFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_row_subscription_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITROWTABS: {
                    if ("layout/uikit_row_tabs_0".equals(tag)) {
                        // Builds UikitRowTabsBindingImpl from the ru.valvonex.arch.databinding
                        // package instead of a class in this app's databinding package.
                        return new ru.valvonex.arch.databinding.UikitRowTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_row_tabs is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITTVCHANNELSHEADER: {
                    if ("layout/uikit_tvchannels_header_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_tvchannels_header is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITTVCHANNELSHEADERVIEW: {
                    if ("layout/uikit_tvchannels_header_view_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_tvchannels_header_view is invalid. Received: " + tag);
                }
                // Only the _success resource is handled here. fragment_auth_register itself
                // resolves through TV_BINDINGS.
                case  LAYOUT_FRAGMENTAUTHREGISTERSUCCESS: {
                    if ("layout/fragment_auth_register_success_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.FragmentAuthRegisterSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_register_success is invalid. Received: " + tag);
                }
                case  LAYOUT_TVAWAITSMSPAYMENTLAYOUT: {
                    if ("layout/tv_await_sms_payment_layout_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.TvAwaitSmsPaymentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tv_await_sms_payment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TVPAYBYSMSLAYOUT: {
                    if ("layout/tv_pay_by_sms_layout_0".equals(tag)) {
                        return new ru.valvonex.client.appivi.databinding.TvPayBySmsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tv_pay_by_sms_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when INTERNAL_LAYOUT_ID_LOOKUP had no entry, because every case above
        // returns or throws. SparseArray.get returns null for an id that tv() never registered.
        final BiFunction<DataBindingComponent, View, ViewDataBinding> tvBinding = TV_BINDINGS.get(layoutId);
        if (tvBinding != null) {
            // The tag is read here, after the table lookup, so an unknown layout id returns null
            // below without touching the view.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag is checked by looking it up in the shared tag table and comparing the id
            // found with layoutId. Integer.equals compares values, while == on two Integer objects
            // compares identity, and only -128..127 are cached. A tag that is not a key, including
            // a non-String tag, yields null and fails. Example: layoutId R.layout.fragment_base
            // with tag "layout/fragment_base_grid_0" finds R.layout.fragment_base_grid, which
            // differs, so this throws even though the tag is known.
            if (!Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            // Runs the constructor reference stored by tv(), for example
            // FragmentBaseBindingImpl::new for R.layout.fragment_base, passing the caller's
            // component and view unchanged.
            return tvBinding.apply(component, view);
        }
        // Null means neither table knows layoutId. The caller gets no binding and no exception
        // from this mapper.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before INTERNAL_LAYOUT_ID_LOOKUP is consulted, which is what
        // makes reading views[0] below safe.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for ids registered in
            // INTERNAL_LAYOUT_ID_LOOKUP. This overload does not consult TV_BINDINGS.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same RuntimeException as the single-view overload when the first root view
                // carries no tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside the keys in InnerBrLookup. So 76 gives
        // "vm", while 78 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps a root view's tag to its R.layout id. It covers both the 67 base tags and the tags tv()
     * added, so a result here can be passed straight back to getDataBinder. Zero stands for an
     * unknown tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // Example: "layout-w600dp/cast_expanded_controller_layout_0" and
        // "layout/cast_expanded_controller_layout_0" both give
        // R.layout.cast_expanded_controller_layout. "layout/fragment_base_0" gives
        // R.layout.fragment_base once tv() has run.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test keeps auto-unboxing from throwing NullPointerException for a tag that is
        // not a key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists the mappers of the other packages this one relies on. Each call builds a new ArrayList
     * holding new mapper instances, so no list or mapper is shared between calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Initial capacity 82 equals the number of add calls below, so the list does not grow
        // while it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(82);
        // The androidx base-adapters mapper sits in the same list as the project's own package
        // mappers. Each of those is a separate class with the same simple name in its own package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Beyond listing ru.valvonex.arch's mapper, getDataBinder also builds classes from its
        // databinding package directly, for uikit_row_tabs and uikit_item_broad_poster_even.
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.pages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenabout.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenadultprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbroadcast.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbroadcastplayer.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenbundle.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencaptcha.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencatalogfilters.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencertificateactivation.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchat.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchooseaccountpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenchooseavatar.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenconfirmemailpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencreateprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendeleteaccountpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendeviceinfo.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadchoose.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadscatalog.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadscatalogserial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadsonboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadstart.DataBinderMapperImpl());
        result.add(new ru.valvonex.screendownloadstartserial.DataBinderMapperImpl());
        result.add(new ru.valvonex.screeneditprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenfadedcontent.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenfaq.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenflow.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenforeigncountry.DataBinderMapperImpl());
        result.add(new ru.valvonex.screengdpragreement.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhelp.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhistory.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenhtmltext.DataBinderMapperImpl());
        result.add(new ru.valvonex.screeninfinity.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenlanding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenlongclickcontent.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmain.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmodalinformer.DataBinderMapperImpl());
        result.add(new ru.valvonex.screennotifications.DataBinderMapperImpl());
        result.add(new ru.valvonex.screennotificationssettings.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenperson.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpincode.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenplayererrors.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupconstructor.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupdeleteprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupdrmnotsupported.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupleave.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupsettingssaved.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpopupupdatefirmware.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenprofile.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenprofileonboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenpurchases.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrateapppopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenratecontentpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreceiptinfopopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreceiptslist.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrecommendationrate.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenrecommendations.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreferralprogram.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenremotewarning.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchcatalog.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensearchsemantic.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenseasonpaymentvariants.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensettings.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenstatementpopup.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscription.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscriptiononboarding.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensubscriptionsmanagement.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensupervpk.DataBinderMapperImpl());
        result.add(new ru.valvonex.screensupportphones.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentargetstorageselection.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentvchannels.DataBinderMapperImpl());
        result.add(new ru.valvonex.screentvplus.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwatchlater.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwebview.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenwhoiswatching.DataBinderMapperImpl());
        // The uikit package has its own mapper, separate from the uikit_ layouts this class
        // registers in its own tables.
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        result.add(new ru.valvonex.vitrinatv.DataBinderMapperImpl());
        // Returned as the ArrayList itself, typed as List, with no copy or wrapper.
        return result;
    }

    /**
     * Holds the names of bindable property ids for convertBrIdToString. Keys run from 0 to 77 with
     * no gaps, so a new property takes the next free id, and the capacity below should rise with
     * it.
     */
    public static class InnerBrLookup {
        /**
         * Initial capacity 78 covers keys 0 through 77. The field is package-private, so only code
         * in this package can read it directly.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(78);

        static {
            // Id 0 maps to "_all", the name data binding uses for a change to every property at
            // once.
            sKeys.put(0, "_all");
            sKeys.put(1, "BundleRecyclerState");
            sKeys.put(2, "CollectionRecyclerState");
            sKeys.put(3, "CollectionState");
            sKeys.put(4, "ProfitState");
            sKeys.put(5, "PurchaseOptionsState");
            sKeys.put(6, "authDependentState");
            sKeys.put(7, "backgroundState");
            sKeys.put(8, "balanceState");
            sKeys.put(9, "betaState");
            sKeys.put(10, "button");
            sKeys.put(11, "buttonState");
            sKeys.put(12, "buttonTitleState");
            sKeys.put(13, "buttonsState");
            sKeys.put(14, "channelInfo");
            sKeys.put(15, "closeButtonState");
            sKeys.put(16, "contactsState");
            sKeys.put(17, "contentCardState");
            sKeys.put(18, "contentInfoState");
            sKeys.put(19, "contentSynopsisState");
            sKeys.put(20, "counterState");
            sKeys.put(21, "creatorsState");
            sKeys.put(22, "deleteModeState");
            sKeys.put(23, "description");
            sKeys.put(24, "descriptionState");
            sKeys.put(25, "downloadState");
            sKeys.put(26, "emailButtonState");
            sKeys.put(27, "episode");
            sKeys.put(28, "expandVisibleState");
            sKeys.put(29, "fadingEpisodesState");
            sKeys.put(30, "fadingState");
            sKeys.put(31, "header");
            sKeys.put(32, "headerState");
            sKeys.put(33, "iconState");
            sKeys.put(34, "info");
            sKeys.put(35, "informer");
            sKeys.put(36, "inputState");
            sKeys.put(37, "item");
            sKeys.put(38, "itemState");
            sKeys.put(39, "languageSubtitleAndQualityState");
            sKeys.put(40, "loading");
            sKeys.put(41, "loadingState");
            sKeys.put(42, "loginButtonState");
            sKeys.put(43, "notificationsAndPromotionsState");
            sKeys.put(44, "onboardingTileState");
            sKeys.put(45, "otherBundlesState");
            sKeys.put(46, "personState");
            sKeys.put(47, "personTabsAndContent");
            sKeys.put(48, "phoneButtonState");
            sKeys.put(49, "place");
            sKeys.put(50, "playerInfo");
            sKeys.put(51, "processingState");
            sKeys.put(52, "profileState");
            sKeys.put(53, "profilesState");
            sKeys.put(54, "progressState");
            sKeys.put(55, "queryState");
            sKeys.put(56, "referee");
            sKeys.put(57, "referralProgramTileState");
            sKeys.put(58, "referralState");
            sKeys.put(59, "removeAllButtonState");
            sKeys.put(60, "selectedState");
            sKeys.put(61, "showAgeRating");
            sKeys.put(62, "state");
            sKeys.put(63, "subscriptionsTileState");
            sKeys.put(64, "supportInfo");
            sKeys.put(65, "tileState");
            sKeys.put(66, "titleState");
            sKeys.put(67, "toolbarViewModel");
            sKeys.put(68, "trailerState");
            sKeys.put(69, "tvChannelItemState");
            sKeys.put(70, "tvChannelPlayerState");
            sKeys.put(71, "tvChannelProgramItemState");
            sKeys.put(72, "tvPlayerMode");
            sKeys.put(73, "userInfo");
            sKeys.put(74, "userlistMotivationState");
            sKeys.put(75, "valvoroState");
            sKeys.put(76, "vm");
            // Highest id. A put with an existing key would replace that name rather than add a new
            // one.
            sKeys.put(77, "whoIsWatchingState");
        }

        /**
         * Private, so the class serves only as a holder of its static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Tag-to-layout table used by getLayoutId. It has 67 keys: one per layout (64), plus the three
     * width-qualified variants (w600dp cast_expanded_controller_layout, w512dp
     * player_adv_bottom_panel and w512dp player_seekbar_with_controls). Several keys may share one
     * R.layout value, but each tag key must be unique, because a repeated put overwrites the
     * earlier entry.
     */
    public static class InnerLayoutIdLookup {
        /**
         * 67 is only the initial capacity: tv() adds one key per TV layout on top of the 67 puts
         * below, and the HashMap grows as needed. The field is public and mutable, so every writer
         * must keep tags unique.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

        static {
            // Filled when InnerLayoutIdLookup is first initialized, which the outer class's tv()
            // calls trigger. These base entries therefore always precede the TV entries.
            sKeys.put("layout/base_page_fragment_layout_0", R.layout.base_page_fragment_layout);
            sKeys.put("layout/cast_expanded_controller_layout_0", R.layout.cast_expanded_controller_layout);
            // A second key for the same layout id. getLayoutId returns
            // R.layout.cast_expanded_controller_layout for either folder's tag, while
            // getDataBinder tells the two apart by their literal strings.
            sKeys.put("layout-w600dp/cast_expanded_controller_layout_0", R.layout.cast_expanded_controller_layout);
            sKeys.put("layout/cast_mini_controller_layout_0", R.layout.cast_mini_controller_layout);
            sKeys.put("layout/cast_next_content_layout_0", R.layout.cast_next_content_layout);
            sKeys.put("layout/controls_panel_0", R.layout.controls_panel);
            sKeys.put("layout/dial_control_0", R.layout.dial_control);
            sKeys.put("layout/first_splash_screen_0", R.layout.first_splash_screen);
            sKeys.put("layout/item_other_episode_player_0", R.layout.item_other_episode_player);
            sKeys.put("layout/item_settings_player_quality_lang_0", R.layout.item_settings_player_quality_lang);
            sKeys.put("layout/item_settings_player_settings_speed_0", R.layout.item_settings_player_settings_speed);
            sKeys.put("layout/main_activity_0", R.layout.main_activity);
            sKeys.put("layout/player_adv_bottom_panel_0", R.layout.player_adv_bottom_panel);
            sKeys.put("layout-w512dp/player_adv_bottom_panel_0", R.layout.player_adv_bottom_panel);
            sKeys.put("layout/player_adv_panel_0", R.layout.player_adv_panel);
            sKeys.put("layout/player_blocking_panel_0", R.layout.player_blocking_panel);
            sKeys.put("layout/player_fast_seek_panel_0", R.layout.player_fast_seek_panel);
            sKeys.put("layout/player_seekbar_with_controls_0", R.layout.player_seekbar_with_controls);
            sKeys.put("layout-w512dp/player_seekbar_with_controls_0", R.layout.player_seekbar_with_controls);
            sKeys.put("layout/player_settings_tab_page_layout_0", R.layout.player_settings_tab_page_layout);
            sKeys.put("layout/player_video_panel_0", R.layout.player_video_panel);
            sKeys.put("layout/player_video_panel_bottom_0", R.layout.player_video_panel_bottom);
            sKeys.put("layout/player_video_panel_center_0", R.layout.player_video_panel_center);
            sKeys.put("layout/player_video_panel_top_0", R.layout.player_video_panel_top);
            sKeys.put("layout/player_video_settings_0", R.layout.player_video_settings);
            sKeys.put("layout/player_volume_panel_0", R.layout.player_volume_panel);
            sKeys.put("layout/splash_layout_0", R.layout.splash_layout);
            // Entries from here correspond to switch cases 25 and up. Their tags must match the
            // case literals exactly, or getLayoutId and getDataBinder would disagree about which
            // tags are valid.
            sKeys.put("layout/card_view_empty_results_0", R.layout.card_view_empty_results);
            sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
            sKeys.put("layout/fragment_billing_by_card_0", R.layout.fragment_billing_by_card);
            sKeys.put("layout/fragment_first_search_0", R.layout.fragment_first_search);
            sKeys.put("layout/fragment_simple_movie_detail_0", R.layout.fragment_simple_movie_detail);
            sKeys.put("layout/fragment_sliding_movie_detail_0", R.layout.fragment_sliding_movie_detail);
            sKeys.put("layout/fragment_unsubscription_confirm_0", R.layout.fragment_unsubscription_confirm);
            sKeys.put("layout/fragment_unsubscription_gallery_0", R.layout.fragment_unsubscription_gallery);
            sKeys.put("layout/fragment_unsubscription_poll_0", R.layout.fragment_unsubscription_poll);
            sKeys.put("layout/header_choose_payment_view_0", R.layout.header_choose_payment_view);
            sKeys.put("layout/item_welcome_screen_description_0", R.layout.item_welcome_screen_description);
            sKeys.put("layout/uikit_fragment_tv_channel_0", R.layout.uikit_fragment_tv_channel);
            sKeys.put("layout/uikit_genre_header_0", R.layout.uikit_genre_header);
            sKeys.put("layout/uikit_genre_header_view_0", R.layout.uikit_genre_header_view);
            sKeys.put("layout/uikit_grid_header_0", R.layout.uikit_grid_header);
            sKeys.put("layout/uikit_grid_header_view_0", R.layout.uikit_grid_header_view);
            sKeys.put("layout/uikit_item_bar_tile_0", R.layout.uikit_item_bar_tile);
            sKeys.put("layout/uikit_item_episode_0", R.layout.uikit_item_episode);
            sKeys.put("layout/uikit_item_filter_0", R.layout.uikit_item_filter);
            sKeys.put("layout/uikit_item_landing_first_0", R.layout.uikit_item_landing_first);
            sKeys.put("layout/uikit_item_landing_left_0", R.layout.uikit_item_landing_left);
            sKeys.put("layout/uikit_item_landing_right_0", R.layout.uikit_item_landing_right);
            sKeys.put("layout/uikit_item_landing_root_0", R.layout.uikit_item_landing_root);
            sKeys.put("layout/uikit_item_promo_0", R.layout.uikit_item_promo);
            // Tag and id both use the tv_item_slim_poster resource, which the switch serves as
            // LAYOUT_UIKITITEMSLIMPOSTER.
            sKeys.put("layout/tv_item_slim_poster_0", R.layout.tv_item_slim_poster);
            sKeys.put("layout/uikit_item_slim_poster_mini_promo_0", R.layout.uikit_item_slim_poster_mini_promo);
            sKeys.put("layout/uikit_item_slim_poster_movie_person_0", R.layout.uikit_item_slim_poster_movie_person);
            sKeys.put("layout/tv_item_stub_0", R.layout.tv_item_stub);
            sKeys.put("layout/uikit_item_tile_package_0", R.layout.uikit_item_tile_package);
            sKeys.put("layout/uikit_profile_footer_0", R.layout.uikit_profile_footer);
            sKeys.put("layout/uikit_profile_header_0", R.layout.uikit_profile_header);
            sKeys.put("layout/uikit_purchases_title_0", R.layout.uikit_purchases_title);
            sKeys.put("layout/uikit_row_subscription_0", R.layout.uikit_row_subscription);
            sKeys.put("layout/uikit_row_subscription_footer_0", R.layout.uikit_row_subscription_footer);
            sKeys.put("layout/uikit_row_tabs_0", R.layout.uikit_row_tabs);
            sKeys.put("layout/uikit_tvchannels_header_0", R.layout.uikit_tvchannels_header);
            sKeys.put("layout/uikit_tvchannels_header_view_0", R.layout.uikit_tvchannels_header_view);
            sKeys.put("layout/fragment_auth_register_success_0", R.layout.fragment_auth_register_success);
            sKeys.put("layout/tv_await_sms_payment_layout_0", R.layout.tv_await_sms_payment_layout);
            sKeys.put("layout/tv_pay_by_sms_layout_0", R.layout.tv_pay_by_sms_layout);
        }

        /**
         * No instances; only the static map is used.
         */
        private InnerLayoutIdLookup() {}
    }
}
