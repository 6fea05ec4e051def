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
 * answers for the 24 layouts it registers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal keys for the switch in getDataBinder. They must stay distinct and above 0, because
     * 0 is the missing-key result of INTERNAL_LAYOUT_ID_LOOKUP. Their values have no meaning
     * outside this class.
     */
    private static final int LAYOUT_BASEPAGEFRAGMENTLAYOUT = 1;

    private static final int LAYOUT_CASTEXPANDEDCONTROLLERLAYOUT = 2;

    private static final int LAYOUT_CASTMINICONTROLLERLAYOUT = 3;

    private static final int LAYOUT_CASTNEXTCONTENTLAYOUT = 4;

    private static final int LAYOUT_CONTROLSPANEL = 5;

    private static final int LAYOUT_DIALCONTROL = 6;

    private static final int LAYOUT_FIRSTSPLASHSCREEN = 7;

    private static final int LAYOUT_ITEMOTHEREPISODEPLAYER = 8;

    private static final int LAYOUT_ITEMSETTINGSPLAYERQUALITYLANG = 9;

    private static final int LAYOUT_ITEMSETTINGSPLAYERSETTINGSSPEED = 10;

    private static final int LAYOUT_MAINACTIVITY = 11;

    private static final int LAYOUT_PLAYERADVBOTTOMPANEL = 12;

    private static final int LAYOUT_PLAYERADVPANEL = 13;

    private static final int LAYOUT_PLAYERBLOCKINGPANEL = 14;

    private static final int LAYOUT_PLAYERFASTSEEKPANEL = 15;

    private static final int LAYOUT_PLAYERSEEKBARWITHCONTROLS = 16;

    private static final int LAYOUT_PLAYERSETTINGSTABPAGELAYOUT = 17;

    private static final int LAYOUT_PLAYERVIDEOPANEL = 18;

    private static final int LAYOUT_PLAYERVIDEOPANELBOTTOM = 19;

    private static final int LAYOUT_PLAYERVIDEOPANELCENTER = 20;

    private static final int LAYOUT_PLAYERVIDEOPANELTOP = 21;

    private static final int LAYOUT_PLAYERVIDEOSETTINGS = 22;

    private static final int LAYOUT_PLAYERVOLUMEPANEL = 23;

    private static final int LAYOUT_SPLASHLAYOUT = 24;

    /**
     * Keyed by R.layout id, valued by the LAYOUT_ constants. The capacity of 24 equals the number
     * of puts below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Each layout appears in four places: a LAYOUT_ constant, a put here, a case in
        // getDataBinder, and one or more tags in InnerLayoutIdLookup. Leaving out the put makes
        // getDataBinder return null for that layout. Leaving out the case makes it fall through
        // the switch and also return null.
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
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not one of this
        // package's layouts". That is why the LAYOUT_ constants start at 1 and the check below is
        // > 0. A layout from any other module falls through to return null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag picks the layout variant, so a tagged root view is required once the layout
            // id is recognised. Unknown layout ids return null without reading the tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws. Since the lookup only yields 1 to 24,
            // and each of those values has a case, a known layout never leaves the switch. Each
            // tag string here must equal the matching key in InnerLayoutIdLookup character for
            // character.
            switch(localizedLayoutId) {
                case  LAYOUT_BASEPAGEFRAGMENTLAYOUT: {
                    if ("layout/base_page_fragment_layout_0".equals(tag)) {
                        return new BasePageFragmentLayoutBindingImpl(component, view);
                    }
                    // A known layout id with an unexpected tag is an error, not a null result. The
                    // message includes the tag that was received.
                    throw new IllegalArgumentException("The tag for base_page_fragment_layout is invalid. Received: " + tag);
                }
                // This layout has two variants, and the tag's folder prefix decides which binding
                // class is built. A view inflated from the w600dp folder gets
                // CastExpandedControllerLayoutBindingW600dpImpl, and every other match gets the
                // default class. A tag that matches neither prefix throws.
                case  LAYOUT_CASTEXPANDEDCONTROLLERLAYOUT: {
                    if ("layout/cast_expanded_controller_layout_0".equals(tag)) {
                        return new CastExpandedControllerLayoutBindingImpl(component, view);
                    }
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
                // Two variants, chosen by tag prefix as in the cast expanded controller case. A
                // view tagged "layout-w512dp/player_adv_bottom_panel_0" gets the W512dp binding.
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
                // Two variants, chosen by tag prefix.
                // "layout-w512dp/player_seekbar_with_controls_0" builds the W512dp binding, and
                // "layout/player_seekbar_with_controls_0" builds the default one.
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
            }
        }
        // Reached only when the layout id is not registered in this class.
        return null;
    }

    /**
     * Multi-root variant. None of this class's layouts is handled here, so every path ends in
     * null. A recognised layout id still requires the first view to carry a tag, and throws if it
     * has none.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the layout id is looked up, so a missing tag is never
        // reported for it.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag to its R.layout id, returning 0 for a null or unknown tag.
     * Width-qualified tags map to the same id as the default variant. For example,
     * "layout-w600dp/cast_expanded_controller_layout_0" and
     * "layout/cast_expanded_controller_layout_0" both give
     * R.layout.cast_expanded_controller_layout.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key, and that null is turned into 0 before
        // unboxing. Returning tmpVal directly for an absent key would throw a
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the mappers for other packages, with new instances built on each call. The initial
     * capacity of 82 equals the number of add calls below. A new module with its own layouts needs
     * an entry here, or its bindings are not found through this list.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(82);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        result.add(new ru.valvonex.vitrinatv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds BR ids 0 through 77, with 0 named "_all". The capacity of 78 matches that count. The
     * private constructor prevents instances.
     */
    public static class InnerBrLookup {
        static {
            // The BR id names are built here but not kept in a field.
            SparseArray<String> sKeys = new SparseArray<String>(78);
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
            sKeys.put(77, "whoIsWatchingState");
        }

        private InnerBrLookup() {}
    }

    /**
     * Tag-to-layout table used by getLayoutId. It has 27 keys: one per layout (24), plus the three
     * width-qualified variants (w600dp cast_expanded_controller_layout, w512dp
     * player_adv_bottom_panel and w512dp player_seekbar_with_controls). Several keys may share one
     * R.layout value, but each tag key must be unique, because a repeated put overwrites the
     * earlier entry.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Keys are the exact tag strings tested in getDataBinder. Changing one here without
            // changing the other leaves getLayoutId and getDataBinder disagreeing about that
            // layout.
            sKeys.put("layout/base_page_fragment_layout_0", R.layout.base_page_fragment_layout);
            sKeys.put("layout/cast_expanded_controller_layout_0", R.layout.cast_expanded_controller_layout);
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
        }

        /**
         * Only static members are used, so instances are not allowed.
         */
        private InnerLayoutIdLookup() {}
    }
}
