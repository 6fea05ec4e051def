/*
 * A fixed table from icon name strings to int drawable ids, plus a lookup that turns a name into
 * its id. The static block fills a local HashMap with every entry and only then assigns it to
 * ITEMS, so the table is complete before any code can read it. getRes is a single hash lookup on
 * that shared map and returns 0 when the name has no entry. Java runs the static block when the
 * class is first used, so callers need no setup call before getRes.
 */
package ru.valvonex.uikit.generated;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class is used as a holder for the table and the lookup, and no
 * instance carries any state.
 */
public class UiKitIcon {
    // Icon names mapped to their drawable resource ids
    public static final Map<String, Integer> ITEMS;

    static {
        // The map is built in a local and assigned to ITEMS once at the end, because a static
        // final field may be assigned only once. The raw HashMap type lets that final assignment
        // to Map<String, Integer> compile. Each int literal below is autoboxed to an Integer on
        // put.
        HashMap tempMap = new HashMap();
        // Keys match only as exact, case-sensitive strings, so "UI_KIT_1080_32_MEXICO" or a name
        // with trailing spaces finds no entry. If the same name were put twice, HashMap would keep
        // only the later value.
        tempMap.put("ui_kit_1080_32_mexico", 2131231954);
        tempMap.put("ui_kit_3d_32_mexico", 2131231955);
        tempMap.put("ui_kit_4k_32_mexico", 2131231956);
        tempMap.put("ui_kit_51_32_mexico", 2131231957);
        tempMap.put("ui_kit_720_32_mexico", 2131231958);
        // A base name can appear with several suffixes, and each is its own key with its own
        // value. There is no prefix or fallback matching, so getRes("ui_kit_add") returns 0 even
        // though "ui_kit_add_16" exists.
        tempMap.put("ui_kit_add_16", 2131231959);
        tempMap.put("ui_kit_add_16_sofala", 2131231960);
        tempMap.put("ui_kit_add_20", 2131231961);
        tempMap.put("ui_kit_add_32", 2131231962);
        tempMap.put("ui_kit_add_40", 2131231963);
        tempMap.put("ui_kit_add_56", 2131231964);
        tempMap.put("ui_kit_add_72", 2131231965);
        tempMap.put("ui_kit_agreement_16_red", 2131231971);
        tempMap.put("ui_kit_agreement_16_white", 2131231972);
        // Parts such as 16x6 are plain characters inside the key. Nothing in this class splits or
        // parses a name, so "ui_kit_arrowdown_6x16" is a different key and is not present.
        tempMap.put("ui_kit_arrowdown_16x6", 2131231978);
        tempMap.put("ui_kit_arrowdown_16x6_white", 2131231979);
        tempMap.put("ui_kit_arrowdown_20x8_white", 2131231980);
        tempMap.put("ui_kit_arrowdown_32x12_white", 2131231981);
        tempMap.put("ui_kit_arrowleft_6x16", 2131231982);
        tempMap.put("ui_kit_arrowleft_8x20_white", 2131231983);
        tempMap.put("ui_kit_arrowleftsquare_16", 2131231984);
        tempMap.put("ui_kit_arrowright_6x16", 2131231985);
        tempMap.put("ui_kit_arrowright_6x16_white", 2131231986);
        tempMap.put("ui_kit_arrowright_8x20_white", 2131231987);
        tempMap.put("ui_kit_arrowrightsquare_16", 2131231988);
        tempMap.put("ui_kit_arrowup_16x6", 2131231989);
        tempMap.put("ui_kit_arrowup_16x6_white", 2131231990);
        tempMap.put("ui_kit_arrowup_20x8_white", 2131231991);
        tempMap.put("ui_kit_arrowup_32x12_white", 2131231992);
        tempMap.put("ui_kit_avatar_16", 2131231993);
        tempMap.put("ui_kit_avatar_16_madrid", 2131231994);
        tempMap.put("ui_kit_avatar_20", 2131231995);
        tempMap.put("ui_kit_avatar_40_white", 2131231996);
        tempMap.put("ui_kit_avatar_56_red", 2131231997);
        // Entries are listed in name order, but a HashMap does not keep insertion order, so code
        // that iterates ITEMS gets its entries in hash order rather than in this order.
        tempMap.put("ui_kit_back_stb_16", 2131231998);
        tempMap.put("ui_kit_back_stb_20_white", 2131231999);
        tempMap.put("ui_kit_browser_20_axum", 2131232000);
        tempMap.put("ui_kit_browser_20_red", 2131232001);
        tempMap.put("ui_kit_browser_32_red", 2131232002);
        tempMap.put("ui_kit_browser_56_red", 2131232003);
        tempMap.put("ui_kit_bugreport_56_red", 2131232004);
        tempMap.put("ui_kit_card_20_red", 2131232005);
        tempMap.put("ui_kit_cartoons_20_white", 2131232006);
        tempMap.put("ui_kit_catalog_16", 2131232007);
        tempMap.put("ui_kit_catalog_20_red", 2131232008);
        tempMap.put("ui_kit_certificate_32_red", 2131232009);
        tempMap.put("ui_kit_check_16", 2131232011);
        tempMap.put("ui_kit_close_16", 2131232012);
        tempMap.put("ui_kit_close_16_hanoi", 2131232013);
        tempMap.put("ui_kit_close_16_white", 2131232014);
        tempMap.put("ui_kit_close_20", 2131232015);
        tempMap.put("ui_kit_close_20_white", 2131232016);
        tempMap.put("ui_kit_close_32_hobart", 2131232017);
        tempMap.put("ui_kit_closecircle_20", 2131232018);
        tempMap.put("ui_kit_closecircle_20_whitebana", 2131232019);
        tempMap.put("ui_kit_closecircle_28", 2131232020);
        tempMap.put("ui_kit_collection_20_red", 2131232022);
        tempMap.put("ui_kit_collection_64_madrid", 2131232023);
        tempMap.put("ui_kit_consoles_40_red", 2131232024);
        tempMap.put("ui_kit_contextactions_4x16_dublin", 2131232025);
        tempMap.put("ui_kit_contextactions_4x16_white", 2131232026);
        tempMap.put("ui_kit_copy_16", 2131232028);
        tempMap.put("ui_kit_delete_16", 2131232029);
        tempMap.put("ui_kit_delete_20", 2131232031);
        tempMap.put("ui_kit_delete_20_white", 2131232032);
        tempMap.put("ui_kit_desktopdevices_40_red", 2131232033);
        tempMap.put("ui_kit_developer_16", 2131232034);
        tempMap.put("ui_kit_disconnect_32_axum", 2131232035);
        tempMap.put("ui_kit_disconnect_56_red", 2131232036);
        tempMap.put("ui_kit_discount_32_red", 2131232037);
        tempMap.put("ui_kit_dolby_32_mexico", 2131232039);
        tempMap.put("ui_kit_download_20", 2131232040);
        tempMap.put("ui_kit_download_20_dublin", 2131232041);
        tempMap.put("ui_kit_download_20_red", 2131232042);
        tempMap.put("ui_kit_download_20_white", 2131232043);
        tempMap.put("ui_kit_edit_16", 2131232044);
        tempMap.put("ui_kit_edit_16_red", 2131232045);
        tempMap.put("ui_kit_editavatar_16", 2131232046);
        tempMap.put("ui_kit_editavatar_20", 2131232047);
        tempMap.put("ui_kit_email_16_axum", 2131232048);
        tempMap.put("ui_kit_email_20_axum", 2131232049);
        tempMap.put("ui_kit_email_20_red", 2131232050);
        tempMap.put("ui_kit_email_32_red", 2131232051);
        // Longer names with extra underscore-separated words, such as ui_kit_emotion_like_20, are
        // still treated as one whole string when looked up.
        tempMap.put("ui_kit_emotion_dislike_20", 2131232052);
        tempMap.put("ui_kit_emotion_dislike_32", 2131232053);
        tempMap.put("ui_kit_emotion_like_20", 2131232054);
        tempMap.put("ui_kit_emotion_like_32", 2131232055);
        tempMap.put("ui_kit_emotion_love_32", 2131232056);
        tempMap.put("ui_kit_emotion_negative_32", 2131232057);
        tempMap.put("ui_kit_emotion_neutral_32", 2131232058);
        tempMap.put("ui_kit_error_56_hanoi", 2131232059);
        tempMap.put("ui_kit_error_56_red", 2131232060);
        tempMap.put("ui_kit_exit_16", 2131232061);
        tempMap.put("ui_kit_favorite_16_white", 2131232062);
        tempMap.put("ui_kit_favorite_20", 2131232063);
        tempMap.put("ui_kit_favorite_20_dublin", 2131232064);
        tempMap.put("ui_kit_favoriteremove_16_white", 2131232065);
        tempMap.put("ui_kit_favoriteremove_20", 2131232066);
        tempMap.put("ui_kit_favoriteremove_20_white", 2131232067);
        tempMap.put("ui_kit_filter_16", 2131232068);
        tempMap.put("ui_kit_filter_20", 2131232069);
        tempMap.put("ui_kit_genre_erotica_32_red", 2131232071);
        tempMap.put("ui_kit_genre_western_32_red", 2131232072);
        tempMap.put("ui_kit_genres_32", 2131232073);
        tempMap.put("ui_kit_gift_16", 2131232074);
        tempMap.put("ui_kit_gift_56_red", 2131232075);
        tempMap.put("ui_kit_guidesigndownleft_56_berbera", 2131232078);
        tempMap.put("ui_kit_guidesigndownleftalt_56_berbera", 2131232079);
        tempMap.put("ui_kit_guidesigndownright_56_berbera", 2131232080);
        tempMap.put("ui_kit_guidesignupleft_56_berbera", 2131232081);
        tempMap.put("ui_kit_guidesignupright_56_berbera", 2131232082);
        tempMap.put("ui_kit_hdr10plus_32_mexico", 2131232083);
        tempMap.put("ui_kit_hdr_32_mexico", 2131232084);
        tempMap.put("ui_kit_heart_20", 2131232085);
        tempMap.put("ui_kit_heart_32", 2131232086);
        tempMap.put("ui_kit_heartsolid_20", 2131232087);
        tempMap.put("ui_kit_heartsolid_32", 2131232088);
        tempMap.put("ui_kit_hide_16", 2131232089);
        tempMap.put("ui_kit_hide_16_white", 2131232090);
        tempMap.put("ui_kit_hide_20", 2131232091);
        tempMap.put("ui_kit_hide_32", 2131232092);
        tempMap.put("ui_kit_home_16", 2131232093);
        tempMap.put("ui_kit_home_20", 2131232094);
        // Not every key ends in a number. Names like ui_kit_key_space are stored and looked up
        // exactly like the others.
        tempMap.put("ui_kit_key_backspace", 2131232096);
        tempMap.put("ui_kit_key_shift", 2131232097);
        tempMap.put("ui_kit_key_shiftsolid", 2131232098);
        tempMap.put("ui_kit_key_space", 2131232099);
        tempMap.put("ui_kit_lock_16", 2131232101);
        tempMap.put("ui_kit_lock_20", 2131232102);
        tempMap.put("ui_kit_lock_20_white", 2131232103);
        tempMap.put("ui_kit_lock_32", 2131232104);
        tempMap.put("ui_kit_marathon_20_white", 2131232105);
        tempMap.put("ui_kit_mobile_40_red", 2131232106);
        tempMap.put("ui_kit_mobile_56_red", 2131232107);
        tempMap.put("ui_kit_movies_20_red", 2131232108);
        tempMap.put("ui_kit_multiseries_20", 2131232110);
        tempMap.put("ui_kit_multiseries_20_red", 2131232111);
        tempMap.put("ui_kit_multiseries_40_berbera", 2131232112);
        tempMap.put("ui_kit_no_20_axum", 2131232113);
        tempMap.put("ui_kit_noads_32_red", 2131232114);
        tempMap.put("ui_kit_onair_16_green", 2131232115);
        tempMap.put("ui_kit_pause_20_white", 2131232116);
        tempMap.put("ui_kit_payment_20_red", 2131232117);
        tempMap.put("ui_kit_person_16_red", 2131232118);
        tempMap.put("ui_kit_person_20_red", 2131232119);
        tempMap.put("ui_kit_person_32_red", 2131232120);
        tempMap.put("ui_kit_person_40_red", 2131232121);
        tempMap.put("ui_kit_person_56_red", 2131232122);
        tempMap.put("ui_kit_person_64_axum", 2131232123);
        tempMap.put("ui_kit_person_72_red", 2131232124);
        // Names that differ only in their last word, such as ui_kit_player_backward_20 and
        // ui_kit_player_backward_20_whitezeton, map to different values, so a caller must pass the
        // full name of the variant it wants.
        tempMap.put("ui_kit_player_backward_20", 2131232126);
        tempMap.put("ui_kit_player_backward_20_whitezeton", 2131232127);
        tempMap.put("ui_kit_player_forward_20", 2131232128);
        tempMap.put("ui_kit_player_forward_20_whitezeton", 2131232129);
        tempMap.put("ui_kit_player_moreleft_20", 2131232130);
        tempMap.put("ui_kit_player_next_20", 2131232131);
        tempMap.put("ui_kit_player_next_40_whitezeton", 2131232132);
        tempMap.put("ui_kit_player_pause_16", 2131232133);
        tempMap.put("ui_kit_player_pause_20", 2131232134);
        tempMap.put("ui_kit_player_pause_20_whitezeton", 2131232135);
        tempMap.put("ui_kit_player_pause_40_whitezeton", 2131232136);
        tempMap.put("ui_kit_player_pause_56_whitezeton", 2131232137);
        tempMap.put("ui_kit_player_play_16", 2131232138);
        tempMap.put("ui_kit_player_play_20", 2131232139);
        tempMap.put("ui_kit_player_play_20_white", 2131232140);
        tempMap.put("ui_kit_player_play_20_whitezeton", 2131232141);
        tempMap.put("ui_kit_player_play_40_whitezeton", 2131232142);
        tempMap.put("ui_kit_player_play_56_whitezeton", 2131232143);
        tempMap.put("ui_kit_player_previous_20", 2131232144);
        tempMap.put("ui_kit_player_previous_40_whitezeton", 2131232145);
        tempMap.put("ui_kit_player_settings_20", 2131232146);
        tempMap.put("ui_kit_player_settings_20_whitezeton", 2131232147);
        tempMap.put("ui_kit_player_speed_20", 2131232148);
        tempMap.put("ui_kit_player_subtitles_20", 2131232149);
        tempMap.put("ui_kit_player_subtitles_20_whitezeton", 2131232150);
        tempMap.put("ui_kit_player_zoominh_20_whitezeton", 2131232151);
        tempMap.put("ui_kit_pull_16", 2131232152);
        tempMap.put("ui_kit_pull_16_white", 2131232153);
        tempMap.put("ui_kit_pull_20", 2131232154);
        tempMap.put("ui_kit_pull_20_dublin", 2131232155);
        tempMap.put("ui_kit_pullsolid_16", 2131232156);
        tempMap.put("ui_kit_pullsolid_16_white", 2131232157);
        tempMap.put("ui_kit_pullsolid_20", 2131232158);
        tempMap.put("ui_kit_pullsolid_20_white", 2131232159);
        tempMap.put("ui_kit_quality_20_red", 2131232161);
        tempMap.put("ui_kit_quality_32_red", 2131232162);
        tempMap.put("ui_kit_rating_16_white", 2131232163);
        tempMap.put("ui_kit_rating_20", 2131232164);
        tempMap.put("ui_kit_refresh_16_red", 2131232165);
        tempMap.put("ui_kit_rent_16_red", 2131232166);
        tempMap.put("ui_kit_rent_20_red", 2131232167);
        // The ids do not rise in even steps from one entry to the next, so an id cannot be worked
        // out from a neighbouring entry. Each one must be read from its own put.
        tempMap.put("ui_kit_reposition_iviworld_20_white", 2131232174);
        tempMap.put("ui_kit_search_16", 2131232175);
        tempMap.put("ui_kit_search_16_axum", 2131232176);
        tempMap.put("ui_kit_search_20", 2131232177);
        tempMap.put("ui_kit_selected_16", 2131232178);
        tempMap.put("ui_kit_selected_20", 2131232179);
        tempMap.put("ui_kit_selected_20_white", 2131232180);
        tempMap.put("ui_kit_selected_32", 2131232181);
        tempMap.put("ui_kit_share_20", 2131232182);
        tempMap.put("ui_kit_share_20_dublin", 2131232183);
        tempMap.put("ui_kit_share_20_white", 2131232184);
        tempMap.put("ui_kit_show_16", 2131232191);
        tempMap.put("ui_kit_show_16_white", 2131232192);
        tempMap.put("ui_kit_smarttv_40_red", 2131232194);
        tempMap.put("ui_kit_sort_16", 2131232206);
        // To add an icon, a new put line goes anywhere before the ITEMS assignment. A put placed
        // after that assignment would not compile, because the block could no longer be sure that
        // ITEMS is assigned exactly once.
        tempMap.put("ui_kit_success_16_green", 2131232235);
        tempMap.put("ui_kit_success_16_white", 2131232236);
        tempMap.put("ui_kit_success_20", 2131232237);
        tempMap.put("ui_kit_success_20_green", 2131232238);
        tempMap.put("ui_kit_success_56_green", 2131232239);
        tempMap.put("ui_kit_support_20_axum", 2131232240);
        tempMap.put("ui_kit_support_20_red", 2131232241);
        tempMap.put("ui_kit_support_32_red", 2131232242);
        tempMap.put("ui_kit_telephone_16_red", 2131232244);
        tempMap.put("ui_kit_telephone_32_red", 2131232245);
        tempMap.put("ui_kit_telephone_56_red", 2131232246);
        tempMap.put("ui_kit_telephone_56_white", 2131232247);
        tempMap.put("ui_kit_tvchannels_32_red", 2131232248);
        tempMap.put("ui_kit_tvchannels_56_red", 2131232249);
        tempMap.put("ui_kit_tvplus_16", 2131232250);
        tempMap.put("ui_kit_voicesearch_16", 2131232251);
        tempMap.put("ui_kit_voicesearch_32_red", 2131232252);
        tempMap.put("ui_kit_warning_16_axum", 2131232253);
        tempMap.put("ui_kit_warning_16_hanoi", 2131232254);
        tempMap.put("ui_kit_warning_20_hanoi", 2131232255);
        tempMap.put("ui_kit_warning_20_red", 2131232256);
        tempMap.put("ui_kit_warning_20_white", 2131232257);
        tempMap.put("ui_kit_warning_32_white", 2131232258);
        tempMap.put("ui_kit_warning_56_hanoi", 2131232259);
        tempMap.put("ui_kit_warning_56_red", 2131232260);
        // ITEMS refers to this same HashMap object, so a put made later through ITEMS would change
        // what getRes returns from then on. Because the assignment happens during class
        // initialisation, Java makes the finished map visible to every thread that uses the class
        // afterwards.
        ITEMS = tempMap;
    }

    /**
     * The drawable id of the icon called name, or 0 (no icon) for a name that is not in ITEMS.
     */
    public static int getRes(String name) {
        // A null name is also accepted: HashMap.get(null) looks for a null key, and no null key is
        // put above, so the result is null and the method returns 0.
        final Integer res = ITEMS.get(name);
        // The null check must come before unboxing, because unboxing a null Integer throws a
        // NullPointerException. For example, getRes("ui_kit_add_16") finds 2131231959 and returns
        // it, while getRes("ui_kit_add_15") gets null from the map and returns 0.
        return res != null ? res : 0;
    }
}
