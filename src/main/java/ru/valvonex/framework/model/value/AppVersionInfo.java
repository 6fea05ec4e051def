/*
 * Turns the server's app-version JSON into immutable client settings drawn from three places:
 * top-level version fields, a capabilities object of flags, and a parameters object of limits,
 * lists and ad data. Every final field is set exactly once on each branch of the constructor,
 * falling back to a default whenever a block or key is missing or JSON null. The typed read
 * overloads handle single values, while readIsExtendedLogging, readDeviceSettings and
 * readAdvCampaign handle list entries. Construction needs Presenter's application context and
 * loads the campaign banner synchronously on the calling thread; hasAdvCampaignBanner later
 * reports whether that banner is usable.
 */
package ru.valvonex.framework.model.value;

import android.content.Context;
import android.text.TextUtils;

import ru.valvonex.framework.model.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.adv.AdvBannerProvider;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.VerimatrixUtils;

public class AppVersionInfo {

    /**
     * JSON key names, mixing keys read at the top level, inside capabilities and inside
     * parameters. PROMO_LIMIT_1 to 3 feed promo_count_main, promo_count_blockbusters and
     * promo_count_subscription, in that order.
     */
    private static final String VERSION = "version";
    private static final String PUBLICATION_DATE = "publication_date";
    private static final String DESCRIPTION = "description";
    private static final String SUBSITE_ID = "subsite_id";
    private static final String PARAMETERS = "parameters";
    private static final String DISABLED_REBILLING = "disabled_rebilling";
    private static final String COOKIE_LIFETIME = "cookie_lifetime";
    private static final String HIT_LIFETIME = "hit_lifetime";
    private static final String STARTSCREEN_PROMO_PERIOD = "startscreen_promo_period";
    private static final String GA_ID = "ga_id";
    private static final String PROMO_LIMIT_1 = "promo_limit_1";
    private static final String PROMO_LIMIT_2 = "promo_limit_2";
    private static final String PROMO_LIMIT_3 = "promo_limit_3";
    private static final String ABTEST_EXOPLAYER_FOR_MP4 = "abtest_exoplayer_for_mp4";
    private static final String EXTENDED_LOGGING_USERS = "extended_logging_users";
    private static final String EXCLUDED_CAST_RECEIVERS = "excluded_cast_receivers";
    private static final String CAPABILITIES = "capabilities";
    private static final String CRITICAL_UPDATE = "critical_update";
    private static final String MEGAFON_NO_BOUNDARIES = "megafon_no_boundaries";
    private static final String ENABLE_MRAID = "enable_mraid";
    private static final String ENABLE_VIGO = "enable_vigo";
    private static final String SHOW_ADV_REFUSING_BUTTON = "show_adv_refusing_button";
    private static final String LAST_VERSION_ID = "last_version_id";
    /**
     * Also serves as the fallback for subsite_id and last_version_id.
     */
    public static final int VERSION_UNKNOWN = -1;
    public static final String DEFAULT_GA = "";
    public static final int DEFAULT_STARTSCREEN_PROMO_PERIOD = -1;
    public static final boolean DEFAULT_CRITICAL_UPDATE = false;
    public static final boolean DEFAULT_MEGAFON_NO_BOUNDARIES = false;
    public static final boolean DEFAULT_ENABLE_MRAID = false;
    public static final boolean DEFAULT_ENABLE_VIGO = false;
    public static final boolean DEFAULT_SHOW_ADV_REFUSING_BUTTON = false;
    /**
     * Shared fallback for all three promo counts, matching the rule on those fields that a value
     * below zero means not initialized.
     */
    private static final int DEFAULT_PROMO_LIMIT = -1;
    private static final boolean DEFAULT_DISABLED_REBILLING = false;
    private static final String ALLOW_SMS_REGISTRATION = "allow_sms_registration";
    private static final boolean DEFAULT_ALLOW_SMS_REGISTRATION = false;
    private static final String CONNECTSDK_DISABLED = "connectsdk_disabled";
    private static final boolean DEFAULT_CONNECT_SDK_DISABLED = false;
    private static final String CAMPAIGNS = "campaigns";
    /**
     * Fallback for cookie_lifetime and hit_lifetime when parameters or the key is missing.
     */
    public static final int LIFETIME_NOT_INITIALIZED = -1;
    private static final String DEVICE_SETTINGS = "device_settings";

    /**
     * Актуальная версия клиента
     */
    public final String version;

    /**
     * Последняя версия клиента
     */
    public final int last_version_id;

    /**
     * Raw string from the top-level publication_date key, or null when absent; it is not parsed
     * into a date.
     */
    public final String publication_date;

    /**
     * Top-level description text, or null when absent.
     */
    public final String description;

    /**
     * Top-level subsite_id, or VERSION_UNKNOWN (-1) when absent or null.
     */
    public final int subsite_id;

    /**
     * Признак критического обновления приложения
     * Если true, то у клиента блокируется главный экран до обновления версии
     */
    public final boolean critical_update;

    /**
     * Признак что рекламная кампания мегафон отключена
     */
    public final boolean megafon_no_boundaries;

    /**
     * Признак, что требуется включить поддержку MRAID (вызов различных методов джаваскрипта со стороны рекламной SDK)
     */
    public final boolean enable_mraid;

    /**
     * Признак, что требуется включить экспериментальный однопоточный плеер VIGO
     */
    public final boolean enable_vigo;

    /**
     * Признак, что для рекламы показывается баннер с кнопкой отказа.
     * Ее нажатие приведет к продолжению воспроизведения контента без начала воспроизведения рекламы.
     */
    public final boolean show_adv_refusing_button;

    /**
     * Признак, что у пользователя есть возможность регистрации новой учётной записи используя при этом только номер телефона
     */
    public final boolean allow_sms_registration;

    /**
     * Признак, что рибиллинг запрещен
     */
    public final boolean disabled_rebilling;

    /**
     * Признак, что приложение можно использовать только вместе с GoogleCast/AirPlay
     */
    public final boolean connectsdk_disabled;

    /**
     * время жизни кэша ответов от сервиса (в секундах)
     */
    public final int cookie_lifetime;

    /**
     * сколько раз отправлять отчет о воспроизведении видео на сервер
     */
    public final int hit_lifetime;

    /**
     * Время жизни покупочных баннеров - с каким периодом показывать блоки покупочных баннеров
     */
    public final int startscreen_promo_period;

    /**
     * ключ для google analytics
     */
    public final String ga_id;

    /**
     * Время жизни покупочных баннеров для главного экрана.
     * < 0 - не инициализирован
     */
    public final int promo_count_main;

    /**
     * Время жизни покупочных баннеров для экрана «Главные новинки».
     * < 0 - не инициализирован
     */
    public final int promo_count_blockbusters;

    /**
     * Время жизни покупочных баннеров для экранов с предложениями оформить подписку.
     * < 0 - не инициализирован
     */
    public final int promo_count_subscription;

    /**
     * Пользователям, которые попали в A/B тест воспроизведения mp4 видео через exoplayer, присылается не null строка
     */
    public final String abtest_exoplayer_for_mp4;

    /**
     * Признак, что включено расширенное логгирования
     * Только для пользователей, отмеченных на сервере
     */
    public final boolean extended_logging;

    /**
     * Список приемников GoogleCast/AirPlay, которые не поддерживаются приложением
     */
    public final String[] excluded_cast_receivers;

    /**
     * Рекламная кампания
     * null, если подходящей кампании нет или её баннер не загрузился
     */
    public final AdvCampaign AdvCampaign;

    /**
     * Настройка, которая захардкожена для определенных устройств
     * null если настройка себя не проявила
     */
    public final DeviceSettings DeviceSettings;

    /**
     * Параметры управления устройством после окончания времени, отведенного на рекламу.
     * null если параметры не пришли с сервера и требуется применить дефолтные
     */
    public final AdvTimeoutParams AdvTimeoutParams;

    public AppVersionInfo(JSONObject json) throws JSONException {
        // A missing or JSON-null capabilities object gives each flag its default, and every one of
        // those defaults is false.
        if (json.has(CAPABILITIES) && !json.isNull(CAPABILITIES)) {
            JSONObject capabilities = json.getJSONObject(CAPABILITIES);

            // Presence alone sets these seven flags, so a capabilities entry holding false or 0
            // still yields true.
            critical_update = capabilities.has(CRITICAL_UPDATE);
            megafon_no_boundaries = capabilities.has(MEGAFON_NO_BOUNDARIES);
            enable_mraid = capabilities.has(ENABLE_MRAID);
            enable_vigo = capabilities.has(ENABLE_VIGO);
            show_adv_refusing_button = capabilities.has(SHOW_ADV_REFUSING_BUTTON);
            allow_sms_registration = capabilities.has(ALLOW_SMS_REGISTRATION);
            disabled_rebilling = capabilities.has(DISABLED_REBILLING);
            // Unlike the flags above, this one reads the value. It falls back to false when the
            // key is missing or its value can't be read as a boolean.
            connectsdk_disabled = capabilities.optBoolean(CONNECTSDK_DISABLED, DEFAULT_CONNECT_SDK_DISABLED);
        } else {
            critical_update = DEFAULT_CRITICAL_UPDATE;
            megafon_no_boundaries = DEFAULT_MEGAFON_NO_BOUNDARIES;
            enable_mraid = DEFAULT_ENABLE_MRAID;
            enable_vigo = DEFAULT_ENABLE_VIGO;
            show_adv_refusing_button = DEFAULT_SHOW_ADV_REFUSING_BUTTON;
            allow_sms_registration = DEFAULT_ALLOW_SMS_REGISTRATION;
            disabled_rebilling = DEFAULT_DISABLED_REBILLING;
            connectsdk_disabled = DEFAULT_CONNECT_SDK_DISABLED;
        }

        // Without a parameters object, every parameter-derived field takes its default, and no
        // device settings, ad timeout params or campaign are read at all.
        if (json.has(PARAMETERS) && !json.isNull(PARAMETERS)) {
            JSONObject parameters = json.getJSONObject(PARAMETERS);
            // Each read picks its overload from the default's type. A present value that getInt or
            // getString can't coerce throws JSONException and aborts the whole constructor.
            // Example: "30" for cookie_lifetime gives 30, but "thirty" throws.
            ga_id = read(parameters, GA_ID, DEFAULT_GA);
            cookie_lifetime = read(parameters, COOKIE_LIFETIME, LIFETIME_NOT_INITIALIZED);
            hit_lifetime = read(parameters, HIT_LIFETIME, LIFETIME_NOT_INITIALIZED);
            startscreen_promo_period = read(parameters, STARTSCREEN_PROMO_PERIOD, DEFAULT_STARTSCREEN_PROMO_PERIOD);
            promo_count_main = read(parameters, PROMO_LIMIT_1, DEFAULT_PROMO_LIMIT);
            promo_count_blockbusters = read(parameters, PROMO_LIMIT_2, DEFAULT_PROMO_LIMIT);
            promo_count_subscription = read(parameters, PROMO_LIMIT_3, DEFAULT_PROMO_LIMIT);
            abtest_exoplayer_for_mp4 = read(parameters, ABTEST_EXOPLAYER_FOR_MP4, null);
            extended_logging = readIsExtendedLogging(parameters);

            // Entries are lowercased in place, so "Living Room TV" becomes "living room tv". Null
            // and empty entries are left unchanged, and a missing key leaves the array as whatever
            // optStringArray returns for it.
            excluded_cast_receivers = Jsoner.optStringArray(parameters, EXCLUDED_CAST_RECEIVERS);
            if (!ArrayUtils.isEmpty(excluded_cast_receivers)) {
                for (int i = 0; i < excluded_cast_receivers.length; i++) {
                    if (!TextUtils.isEmpty(excluded_cast_receivers[i])) {
                        excluded_cast_receivers[i] = excluded_cast_receivers[i].toLowerCase();
                    }
                }
            }

            // Only the first suitable device settings entry is kept (see readDeviceSettings).
            DeviceSettings = readDeviceSettings(parameters);
            AdvTimeoutParams = Jsoner.read(parameters, AdvTimeoutParams.class);

            AdvCampaign advCampaign = readAdvCampaign(parameters);
            if (advCampaign != null) {
                // баннер загружается синхронно; кампания без валидного баннера отбрасывается
                final Context context = Presenter.getInst().getApplicationContext();
                // An empty banner URL also drops the campaign, so AdvCampaign ends up non-null
                // only when a banner loaded and was valid during construction.
                final String bannerUrl = advCampaign.getBannerUrl(context);
                if (!TextUtils.isEmpty(bannerUrl)) {
                    AdvBannerProvider bannerProvider = AdvBannerProvider.loadSync(context, bannerUrl);
                    if (bannerProvider.hasValidBanner()) {
                        advCampaign.BannerProvider = bannerProvider;
                    } else {
                        advCampaign = null;
                    }
                } else {
                    advCampaign = null;
                }
            }
            // Assigned once after all checks, since a final field can't be set to the campaign and
            // then cleared.
            AdvCampaign = advCampaign;
        } else {
            ga_id = DEFAULT_GA;
            cookie_lifetime = LIFETIME_NOT_INITIALIZED;
            hit_lifetime = LIFETIME_NOT_INITIALIZED;
            startscreen_promo_period = DEFAULT_STARTSCREEN_PROMO_PERIOD;
            promo_count_main = DEFAULT_PROMO_LIMIT;
            promo_count_blockbusters = DEFAULT_PROMO_LIMIT;
            promo_count_subscription = DEFAULT_PROMO_LIMIT;
            abtest_exoplayer_for_mp4 = null;
            extended_logging = DEFAULT_EXTENDED_LOGGING;
            excluded_cast_receivers = null;

            DeviceSettings = null;
            AdvTimeoutParams = null;
            AdvCampaign = null;
        }

        // These top-level fields are read whatever the outcome of the capabilities and parameters
        // branches.
        publication_date = read(json, PUBLICATION_DATE, null);
        version = read(json, VERSION, null);
        description = read(json, DESCRIPTION, null);
        subsite_id = read(json, SUBSITE_ID, VERSION_UNKNOWN);
        // last_version_id may arrive as a number or a string, and getString turns either into
        // text. Anything Integer.parseInt rejects, such as "2.1" or "abc", becomes VERSION_UNKNOWN
        // instead of failing the whole parse.
        if (json.has(LAST_VERSION_ID) && !json.isNull(LAST_VERSION_ID)) {
            String lastVersionIdStr = json.getString(LAST_VERSION_ID);
            int lastVersionId;
            try {
                lastVersionId = Integer.parseInt(lastVersionIdStr);
            } catch (Exception e) {
                lastVersionId = VERSION_UNKNOWN;
            }
            last_version_id = lastVersionId;
        } else {
            last_version_id = VERSION_UNKNOWN;
        }
    }

    /**
     * Boolean counterpart of the int and String overloads. getBoolean accepts true or false or
     * their string forms and throws on anything else.
     */
    private boolean read(JSONObject json, String key, boolean defaultValue) throws JSONException {
        return (json.has(key) && !json.isNull(key)) ? json.getBoolean(key) : defaultValue;
    }

    /**
     * Returns the default only for a missing or JSON-null key; a present value must coerce to an
     * int.
     */
    private int read(JSONObject json, String key, int defaultValue) throws JSONException {
        return (json.has(key) && !json.isNull(key)) ? json.getInt(key) : defaultValue;
    }

    /**
     * A present non-string value is converted to text, so 42 becomes "42".
     */
    private String read(JSONObject json, String key, String defaultValue) throws JSONException {
        return (json.has(key) && !json.isNull(key)) ? json.getString(key) : defaultValue;
    }

    /**
     * Static, so it is set before any instance exists even though it sits after the constructor.
     * Its value comes from the build configuration and is used whenever extended_logging_users or
     * the whole parameters object is absent.
     */
    public static final boolean DEFAULT_EXTENDED_LOGGING = BaseBuildConfiguration.NexPlayerSettings.fullLogs;

    /**
     * Once the server sends extended_logging_users, the build default no longer applies. Logging
     * is on only if this device's ID appears in the list, and an empty list turns it off. Example:
     * with the list [a, b], device ID b gives true, while device ID c gives false even when the
     * build default is true.
     */
    private boolean readIsExtendedLogging(JSONObject parameters) throws JSONException {
        boolean isExtendedLoggingForUser;
        if (parameters.has(EXTENDED_LOGGING_USERS) && !parameters.isNull(EXTENDED_LOGGING_USERS)) {
            isExtendedLoggingForUser = false;

            String[] enabledVerimatrixIds = Jsoner.optStringArray(parameters, EXTENDED_LOGGING_USERS);
            if (!ArrayUtils.isEmpty(enabledVerimatrixIds)) {
                final Context applicationContext = Presenter.getInst().getApplicationContext();
                // The device ID is fetched once, before the loop. TextUtils.equals also counts two
                // nulls as equal.
                String deviceId = VerimatrixUtils.getDeviceId(applicationContext);
                for (String id : enabledVerimatrixIds) {
                    if (TextUtils.equals(id, deviceId)) {
                        isExtendedLoggingForUser = true;
                        break;
                    }
                }
            }
        } else {
            isExtendedLoggingForUser = DEFAULT_EXTENDED_LOGGING;
        }

        return isExtendedLoggingForUser;
    }

    /**
     * Returns the first non-null entry whose checkSuitable() is true, or null if none is. A
     * JSONException while reading the array is logged and treated as no settings, so a malformed
     * list does not fail the whole response.
     */
    private DeviceSettings readDeviceSettings(JSONObject parameters) throws JSONException {
        DeviceSettings deviceSettings = null;
        DeviceSettings[] deviceSettingsArray;
        try {
            deviceSettingsArray = Jsoner.readArray(parameters, DEVICE_SETTINGS, DeviceSettings.class, false);
        } catch (JSONException e) {
            L.e(e);
            deviceSettingsArray = null;
        }
        if (!ArrayUtils.isEmpty(deviceSettingsArray)) {
            for (DeviceSettings deviceSettingsItem : deviceSettingsArray) {
                if (deviceSettingsItem != null && deviceSettingsItem.checkSuitable()) {
                    deviceSettings = deviceSettingsItem;
                    break;
                }
            }
        }

        return deviceSettings;
    }

    /**
     * Applies the same first-suitable selection as readDeviceSettings to campaigns. The banner is
     * not checked here but by the constructor afterwards.
     */
    private AdvCampaign readAdvCampaign(JSONObject parameters) {
        AdvCampaign advCampaign = null;
        AdvCampaign[] advCampaignArray;
        try {
            advCampaignArray = Jsoner.readArray(parameters, CAMPAIGNS, AdvCampaign.class, false);
        } catch (JSONException e) {
            L.e(e);
            advCampaignArray = null;
        }
        if (!ArrayUtils.isEmpty(advCampaignArray)) {
            for (AdvCampaign advCampaignItem : advCampaignArray) {
                if (advCampaignItem != null && advCampaignItem.checkSuitable()) {
                    advCampaign = advCampaignItem;
                    break;
                }
            }
        }
        return advCampaign;
    }

    /**
     * Re-checks the banner's validity at call time, and returns false whenever no campaign or
     * banner provider was kept.
     */
    public boolean hasAdvCampaignBanner() {
        return AdvCampaign != null
                && AdvCampaign.BannerProvider != null
                && AdvCampaign.BannerProvider.hasValidBanner();
    }

}
