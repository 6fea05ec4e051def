/*
 * Holds the parameters that go with an action: content and subscription ids, playback flags and
 * positions, billing choices, campaign values and free-form extras. Values arrive in one of two
 * ways. read() fills a fixed set of flags and ints from the action's JSON and copies every
 * top-level key except scenario_key, as text, into action_params_map. The Bundle constructor and
 * toBundle move a smaller set of fields through an Android Bundle under matching keys.
 * getSubscriptionId chooses between subscription_id and id.
 */
package ru.valvonex.models;

import java.io.IOException;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.GiftData;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.UrlOpenMethod;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;

public final class ActionParams extends BaseValue implements CustomJsonable {
    @Value(jsonKey = "type")
    public PopupType type;
    @Value(jsonKey = "action")
    @Nullable
    public ActionType action;
    /**
     * Ids here default to -1; neither read() nor the Bundle constructor sets markId, contentId,
     * compilationId or season_id, so they stay -1 unless assigned directly.
     */
    @Value(jsonKey = "mark_id")
    public int markId = -1;
    @Value(jsonKey = "content_id")
    public int contentId = -1;
    /** The sign-in token the phone hands the TV (cast messages). */
    @Value(jsonKey = "cross_platform_token")
    public String crossPlatformToken;
    @Value(jsonKey = "compilation_id")
    public int compilationId = -1;
    /**
     * Filled only by read(), which builds a new map each call and replaces the old one, so no
     * entries carry over from an earlier read.
     */
    @Value
    @Nullable
    public Map<String, String> action_params_map;
    @Value(jsonKey = "season_id")
    public int season_id = -1;
    /**
     * Defaults to QUEUE; neither read() nor the Bundle constructor changes it.
     */
    @Value(jsonKey = "favourite_type")
    public FavouriteType favouriteType = FavouriteType.QUEUE;
    @Value(jsonKey = "play")
    public boolean play;
    @Value(jsonKey = "trailer")
    public boolean trailer;
    @Value(jsonKey = "purchase_options")
    public boolean purchase_options;
    @Value(jsonKey = "buy")
    public boolean buy;
    @Value(jsonKey = "auto")
    public boolean auto;
    @Value(jsonKey = "rate")
    public boolean rate;
    @Value(jsonKey = "purchasable")
    public boolean purchasable;
    /**
     * Fallback for getSubscriptionId when subscription_id is not positive.
     */
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "start_at")
    public String start_at;
    @Value(jsonKey = "season")
    public int season;
    @Value
    public int episode;
    @Value(jsonKey = "trailer_id")
    public int trailer_id;

    @Value(jsonKey = "sort")
    public String sort;
    @Value(jsonKey = "state")
    public String state;
    /**
     * Goes into a Bundle as its token and comes back through Quality.fromString; ownership_type
     * travels the same way.
     */
    @Value(jsonKey = "quality")
    public Quality quality;
    @Value(jsonKey = "paid_type")
    public ContentPaidType paid_type;
    @Value(jsonKey = "ownership_type")
    public OwnershipType ownership_type;
    @Value(jsonKey = "url")
    public String url;
    @Value(jsonKey = "n_source")
    public String n_source;
    @Value(jsonKey = "n_medium")
    public String n_medium;
    @Value(jsonKey = "n_campaign")
    public String n_campaign;
    @Value(jsonKey = "n_content")
    public String n_content;
    @Value(jsonKey = "certificate_key")
    public String certificate_key;
    @Value(jsonKey = "code")
    public String code;
    @Value(jsonKey = "genre")
    public int genre;
    @Value(jsonKey = "url_open_method")
    @Nullable
    public UrlOpenMethod url_open_method;
    @Value(jsonKey = "scenario_key")
    public String scenario_key;
    @Value(jsonKey = "renew_period")
    public int renew_period;
    @Value(jsonKey = "page_id")
    public int page_id;
    @Value(jsonKey = "is_audio")
    public boolean isAudio;
    @Value(jsonKey = "is_trial")
    public boolean isTrial;
    /**
     * read() and the Bundle both use the camel-case key resumeTime, unlike the snake-case keys
     * around it.
     */
    @Value(jsonKey = "resumeTime")
    public int resumeTime;
    /** Position to start from, as the homer buttons send it (their resumeTime). */
    @Value(jsonKey = "timestamp")
    public int timestamp;
    @Value(jsonKey = "uid")
    public long uid;
    @Value(jsonKey = "ps_key")
    public PsKey ps_key;
    @Value(jsonKey = "secret_activate")
    public boolean secret_activate;
    @Value(jsonKey = "tvchannel_title")
    public String tvchannel_title;
    @Value(jsonKey = "from_screen")
    public String fromScreen;
    /**
     * Preferred by getSubscriptionId whenever it is positive.
     */
    @Value(jsonKey = "subscription_id")
    public int subscription_id;
    @Value(jsonKey = "e2e_auth")
    public boolean e2e_auth;
    @Value(jsonKey = "webview")
    public String webView;
    @Value(jsonKey = "without_limitation")
    public boolean without_limitation;
    @Value(jsonKey = "one_click")
    public boolean oneClick;
    /**
     * Boxed so that toBundle can leave the key out when it is null; the Bundle constructor always
     * sets it, and a missing key reads as false.
     */
    @Value(jsonKey = "trim_paid_subscription")
    public Boolean trim_paid_subscription;
    /**
     * toBundle skips this key when the value is null, and Bundle.getInt returns 0 for a missing
     * key, so after a Bundle round trip a null svod_id or ruleId comes back as 0.
     */
    @Value(jsonKey = "svod_id")
    @Nullable
    public Integer svod_id;
    @Value(jsonKey = "rule_id")
    @Nullable
    public Integer ruleId;
    /** The offer the control that fired the action belongs to (set from Control.offerName). */
    @Value(jsonKey = "offer_name")
    @Nullable
    public String offerName;
    /** The gift the user filled in (picture and the first three inputs) for a gift purchase. */
    @Value(jsonKey = "gift_data")
    @Nullable
    public GiftData giftData;

    public ActionParams() {
    }

    /** svod_id under the name the Kotlin callers read. */
    @Nullable
    public Integer getSvodId() {
        return svod_id;
    }

    /** scenario_key under the name the Kotlin callers read. */
    public String getScenarioKey() {
        return scenario_key;
    }

    /**
     * Reads only the keys that toBundle writes. Other fields keep their declared values, such as
     * markId -1 and favouriteType QUEUE. Missing boolean and int keys give false and 0, and
     * missing strings give null.
     */
    public ActionParams(Bundle bundle) {
        play = bundle.getBoolean("play");
        trailer = bundle.getBoolean("trailer");
        purchase_options = bundle.getBoolean("purchase_options");
        buy = bundle.getBoolean("buy");
        auto = bundle.getBoolean("auto");
        rate = bundle.getBoolean("rate");
        id = bundle.getInt("id");
        season = bundle.getInt("season");
        episode = bundle.getInt("episode");
        trailer_id = bundle.getInt("trailer_id");
        quality = Quality.fromString(bundle.getString("quality"));
        ownership_type = OwnershipType.fromString(bundle.getString("ownership_type"));
        url = bundle.getString("url");
        certificate_key = bundle.getString("certificate_key");
        resumeTime = bundle.getInt("resumeTime");
        e2e_auth = bundle.getBoolean("e2e_auth");
        webView = bundle.getString("webview");
        without_limitation = bundle.getBoolean("without_limitation");
        oneClick = bundle.getBoolean("one_click");
        trim_paid_subscription = bundle.getBoolean("trim_paid_subscription");
        svod_id = bundle.getInt("svod_id");
        ruleId = bundle.getInt("rule_id");
    }

    /**
     * Writes the values the Bundle constructor reads, under the same keys and types; quality and
     * ownership_type go as their tokens, and a null boxed field leaves its key out.
     */
    public void toBundle(Bundle bundle) {
        bundle.putBoolean("play", play);
        bundle.putBoolean("trailer", trailer);
        bundle.putBoolean("purchase_options", purchase_options);
        bundle.putBoolean("buy", buy);
        bundle.putBoolean("auto", auto);
        bundle.putBoolean("rate", rate);
        bundle.putInt("id", id);
        bundle.putInt("season", season);
        bundle.putInt("episode", episode);
        bundle.putInt("trailer_id", trailer_id);
        bundle.putString("quality", quality == null ? null : quality.getToken());
        bundle.putString("ownership_type", ownership_type == null ? null : ownership_type.getToken());
        bundle.putString("url", url);
        bundle.putString("certificate_key", certificate_key);
        bundle.putInt("resumeTime", resumeTime);
        bundle.putBoolean("e2e_auth", e2e_auth);
        bundle.putString("webview", webView);
        bundle.putBoolean("without_limitation", without_limitation);
        bundle.putBoolean("one_click", oneClick);
        if (trim_paid_subscription != null) {
            bundle.putBoolean("trim_paid_subscription", trim_paid_subscription);
        }
        if (svod_id != null) {
            bundle.putInt("svod_id", svod_id);
        }
        if (ruleId != null) {
            bundle.putInt("rule_id", ruleId);
        }
    }

    /**
     * Returns subscription_id if it is positive, otherwise id if it is positive, otherwise -1. For
     * example, subscription_id 7 gives 7; subscription_id 0 with id 42 gives 42; both 0 give -1.
     */
    public final int getSubscriptionId() {
        if (subscription_id > 0) {
            return subscription_id;
        }
        return id > 0 ? id : -1;
    }

    /**
     * Sets only the flags and ints listed here, not url, code or the enum fields; the map built
     * below is filled from the raw JSON object and does not depend on those assignments.
     */
    @Override
    public final void read(JsonableReader jsonable) throws IOException {
        play = jsonable.readBoolean("play");
        trailer = jsonable.readBoolean("trailer");
        purchase_options = jsonable.readBoolean("purchase_options");
        buy = jsonable.readBoolean("buy");
        auto = jsonable.readBoolean("auto");
        rate = jsonable.readBoolean("rate");
        purchasable = jsonable.readBoolean("purchasable");
        resumeTime = jsonable.readInt(0, "resumeTime");
        secret_activate = jsonable.readBoolean("secret_activate");
        isTrial = jsonable.readBoolean("is_trial");

        e2e_auth = jsonable.readBoolean("e2e_auth");
        without_limitation = jsonable.readBoolean("without_limitation");
        oneClick = jsonable.readBoolean("one_click");
        trim_paid_subscription = jsonable.readBoolean("trim_paid_subscription");
        svod_id = jsonable.readInt(0, "svod_id");
        ruleId = jsonable.readInt(0, "rule_id");

        // mData is cast to a Jackson JsonNode, and fields() walks only its top level, so a nested
        // object becomes a single entry whose value is its asText().
        final Iterator<Map.Entry<String, JsonNode>> iter = ((JsonNode) jsonable.mData).fields();
        final HashMap<String, String> map = new HashMap<>();
        Map.Entry<String, JsonNode> temp;
        while (iter.hasNext()) {
            temp = iter.next();
            String key = temp.getKey();
            JsonNode node = temp.getValue();
            // scenario_key is the only key kept out of the map; every other key is copied,
            // including those already read into typed fields above.
            if (!key.equals("scenario_key")) {
                map.put(key, node.asText());
            }
        }
        action_params_map = map;
    }

    @Override
    public final void write(JsonableWriter jsonable) {
    }


}
