/*
 * Holds one public static map from string names to int values, built in a static initializer that
 * runs once when the class is first loaded. ITEMS is handed to a helper twenty-two times, each
 * time with two number-name pairs, and one more entry is put directly. Callers look values up by
 * name.
 */
package ru.valvonex.uikit.generated;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.util.HashMap;

public class UiKitPicture {
    /**
     * This is a raw HashMap, so get returns Object and callers must cast. It is public and
     * mutable, so any code can change entries after initialization. An unknown name gives null.
     */
    public static final HashMap ITEMS = new HashMap();

    static {
        // Each call passes a number, the map, a name, a second number and a second name. All the
        // names shown are distinct.
        Fragment$5$$ExternalSyntheticOutline0.m(2131231966,ITEMS,"ui_kit_age00_plate1", 2131231967,"ui_kit_age06_plate1");
        Fragment$5$$ExternalSyntheticOutline0.m(2131231968,ITEMS,"ui_kit_age12_plate1", 2131231969,"ui_kit_age16_plate1");
        Fragment$5$$ExternalSyntheticOutline0.m(2131231970,ITEMS,"ui_kit_age18_plate1", 2131231973,"ui_kit_app_store_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131231974,ITEMS,"ui_kit_applelogo_black", 2131231975,"ui_kit_applelogo_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131231976,ITEMS,"ui_kit_applelogo_white", 2131231977,"ui_kit_applepay_white");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232010,ITEMS,"ui_kit_certificate_ivi_bypass", 2131232021,"ui_kit_coin_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232038,ITEMS,"ui_kit_discount_bypass", 2131232076,"ui_kit_google_pay_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232077,ITEMS,"ui_kit_google_play_bypass", 2131232095,"ui_kit_ivilogo_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232100,ITEMS,"ui_kit_kidslogo_white", 2131232109,"ui_kit_mts_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232125,ITEMS,"ui_kit_phonecircle_bypass", 2131232160,"ui_kit_qiwi_white");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232168,ITEMS,"ui_kit_reposition_avatarsupport_redwhite", 2131232169,"ui_kit_reposition_certificate_ivi_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232170,ITEMS,"ui_kit_reposition_ivilogo_bypass", 2131232171,"ui_kit_reposition_ivilogobig_bypass");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232172,ITEMS,"ui_kit_reposition_ivilogonotification_redwhite", 2131232173,"ui_kit_reposition_ivinotifications_white");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232185,ITEMS,"ui_kit_sharktail_bottomleft_victoria", 2131232186,"ui_kit_sharktail_bottomright_victoria");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232187,ITEMS,"ui_kit_sharktail_left_victoria", 2131232188,"ui_kit_sharktail_right_victoria");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232189,ITEMS,"ui_kit_sharktail_topleft_victoria", 2131232190,"ui_kit_sharktail_topright_victoria");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232195,ITEMS,"ui_kit_social_facebook_sofala", 2131232196,"ui_kit_social_instagram_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232197,ITEMS,"ui_kit_social_mailru_mailrugold", 2131232198,"ui_kit_social_messenger_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232199,ITEMS,"ui_kit_social_odnoklassniki_sofala", 2131232200,"ui_kit_social_telegram_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232201,ITEMS,"ui_kit_social_twitter_sofala", 2131232202,"ui_kit_social_viber_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232203,ITEMS,"ui_kit_social_vkontakte_sofala", 2131232204,"ui_kit_social_whatsapp_sofala");
        Fragment$5$$ExternalSyntheticOutline0.m(2131232205,ITEMS,"ui_kit_social_yandex_sofala", 2131232243,"ui_kit_tabbarglow_dublin");
        // The only entry outside the paired calls. It stores the name as the key and the autoboxed
        // Integer 2131232261 as the value; a later put under the same name would replace it.
        ITEMS.put("ui_kit_worldmap_varna", 2131232261);
    }
}
