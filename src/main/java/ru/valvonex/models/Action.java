package ru.valvonex.models;

import java.util.HashSet;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Maps each deep-link path token to an action. getDefault supplies INDEX, but fromString does not
 * use it and returns null for unknown tokens.
 */
public enum Action implements TokenizedEnum<Action> {
    /**
     * Открыть главное меню
     */
    INDEX("/index"),

    /**
     * Юзера никуда не переводим, он должен остаться на месте, где был
     */
    CANCEL("/cancel"),

    MOVIE_FAVOURITE("/movie/favourite"),

    COMPILATION_FAVOURITE("/compilation/favourite"),

    /**
     * Открыть фильм по id или ссылке(beta)
     */
    MOVIE_OPEN("/movie/open"),

    /**
     * Старая подборка
     */
    COMPILATION_OPEN("/compilation/open"),

    /**
     * Подборка
     */
    COLLECTION_OPEN("/collection/open"),

    /**
     * Фильмы определённого жанра
     */
    CATALOGUE_OPEN("/catalogue/open"),

    /**
     * Список фильмов
     */
    MOVIES("/movies"),

    /**
     * Открыть страничку в браузере вызывающего приложения
     */
    URL_OPEN("/url/open"),

    /**
     * Открыть профайл юзера
     */
    USER_OPEN("/user"),

    /**
     * Открыть редактирование профайла
     */
    USER_PROFILE("/user/profile"),

    /**
     * Редактирование профайла, переключение в детский профиль
     */
    USER_PROFILE_KID("/user/profile/go_to_kid"),

    /**
     * Открыть профайл в вебе, кабинет подключённых соц. аккаунтов
     */
    USER_PROFILE_ACCOUNTS("/user/profile/accounts"),

    /**
     * Открыть настройку подписки
     */
    USER_SUBSCRIPTION("/user/subscription"),

    /**
     * Открыть настройку подписки подключить гуп
     */
    USER_SUBSCRIPTION_GUP("/user/subscription/gup"),

    /**
     * Открыть настройку списка гупов
     */
    USER_SUBSCRIPTION_GUP_LIST("/user/subscription/gup_list"),

    /**
     * Страничка продления подписки в вебе
     */
    USER_SUBSCRIPTION_RENEW("/user/subscription/renew"),

    /**
     * Страничка продления подписки в вебе, оферта обязательно выбрана
     */
    USER_SUBSCRIPTION_FORCE_RENEW("/user/subscription/force_renew"),

    /**
     * Открыть страничку списка видов подарочных сертификатов
     */
    USER_CERTIFICATE("/user/certificate"),

    /**
     * Открыть страничку авторизации
     */
    USER_AUTHORIZATION("/user/authorization"),

    /**
     * Открыть страничку кошелька, чтобы посмотреть баланс
     */
    USER_BILLING_STATEMENT("/user/billingstatement"),

    REFERRAL_SHARING("/referral/sharing"),
    REFERRAL_COPY("/referral/copy"),
    USER_REFERRAL("/user/referral"),
    USER_REFERRAL_ABOUT("/user/referral/about"),

    /**
     * Страничка формы для отправки сообщения в функцию поддержки
     */
    HELP_REPORT("/help/report"),

    /**
     * Открыть чат с поддержкой
     */
    HELP_CHAT("/help/chat"),

    /**
     * Страничка вопрос-ответ
     */
    HELP("/help"),

    /**
     * Телеканалы
     */
    TVCHANNELS("/tvchannels/open"),

    /**
     * Спорт
     */
    SPORT("/sport"),

    /**
     * Спортивное событие
     */
    BROADCAST_OPEN("/broadcast/open"),

    /**
     * Телевидение для телевизора
     */
    LIVESTREAM("/livestream"),

    /**
     * Плей лист для телика
     */
    LIVESTREAM_OPEN("/livestream/open"),

    /**
     * Открытие набора динамических фрагментов
     */
    PAGES("/pages"),

    TVPLUS("/tabed_page"),

    /**
     * Показать flow с заданным seq_id
     */
    FLOW("/flow"),

    /**
     * Показать flow с заданным сценарием в модальном окне
     */
    FLOW_MODAL("/flow/modal"),

    /**
     * Закрыть приложение
     */
    EXIT("/exit"),

    /**
     * Обязательно с full_url
     */
    CODE("/code"),

    /**
     * Добавление E-mail адреса к пользователю
     */
    USER_ADD_EMAIL("/user/add_email"),

    /**
     * Подтверждение E-mail адреса
     */
    USER_EMAIL_CONFIRM("/user/email_confirm"),

    USER_PINCODE("/user/pincode"),

    /**
     * Открыть послеиегистрационный онбординг (без флоу, без вопросов, где пользователь знакомится с возможностями заполнения ленты)
     */
    USER_ONBOARDING("/user/onboarding"),

    /**
     * Создание детского профиля
     */
    USER_START_KIDS_ONBOARDING("/user/start_kids_onboarding"),

    USER_CREATE_PROFILE("/user/create_profile"),
    USER_CREATE_KIDS_PROFILE("/user/create_kids_profile"),

    PSACCOUNT_ADD("/psaccount/add"),
    PSACCOUNT_CHANGE("/psaccount/change"),

    GET_SVPK("/get_svpk"),

    SPECIAL_OFFER_ACTIVATE("/cancel_autorenewal/offer/activate"),
    SPECIAL_OFFER_CLOSE("/cancel_autorenewal/offer/close"),
    /**
     * This token is a prefix of the two above. Matching is by whole token, so
     * "/cancel_autorenewal/offer/close" resolves to SPECIAL_OFFER_CLOSE and never to this
     * constant.
     */
    SPECIAL_OFFER_DISABLE_AUTO_RENEWAL("/cancel_autorenewal"),

    SETTINGS("/settings"),

    /**
     * Поделиться профайлом
     */
    USER_SUBSCRIPTION_SHARING_SEND("/user/subscription/sharing/send"),
    /**
     * This token is distinct from "/user/subscription/sharing/send" because fromString compares
     * whole tokens. It is also absent from SUPPORTED_ACTIONS, unlike the shorter one.
     */
    USER_SUBSCRIPTION_SHARING_SEND_UNIVERSAL("/user/subscription/sharing/send/universal"),

    FAVOURITES("/favourites"),

    USER_AUTOPROLONG_CANCEL("/user/autoprolong/cancel"),

    USER_SHARING_LEAVE("/user/sharing/leave"),

    PURCHASE_DOWNSALE("/purchase/downsale"),

    /**
     * Unlike the other tokens, the last two have no leading slash. Lookup is exact apart from
     * case, so "/close_current_fragment" does not resolve.
     */
    CLOSE_CURRENT_FRAGMENT("close_current_fragment"),

    GO_TO_DEVICE_NOTIFICATIONS_SETTINGS("go_to_device_notifications_settings"),

    /**
     * Sign-in on the TV with the token the phone sends it (the cast message's action)
     */
    EASY_AUTH("/easy_auth"),

    /**
     * Forms of the subscription offer that the chat's answer buttons may carry
     */
    VIEW_SPECIAL_PERIOD_FORM("/view_special_period_form"),
    INIT_VIEW_FORM("/init_view_form"),
    SPECIAL_UI("/special_ui"),
    SPECIAL_UI_FRAGMENT("/special_ui_fragment"),

    /**
     * Open the user's page to see the balance (opened like USER_OPEN; notifications show it with
     * the balance icon)
     */
    USER_BALANCE("/user/balance"),
    ;

    /**
     * An anonymous HashSet subclass filled in its instance initializer. Order of the add calls
     * does not matter. A new constant is left out until it is added here. CANCEL,
     * USER_BILLING_STATEMENT, CODE, the SPECIAL_OFFER group and
     * USER_SUBSCRIPTION_SHARING_SEND_UNIVERSAL are currently not members.
     */
    public static final HashSet<Action> SUPPORTED_ACTIONS = new HashSet<Action>() {{
        add(INDEX);
        add(COLLECTION_OPEN);
        add(CATALOGUE_OPEN);
        add(MOVIES);

        add(MOVIE_FAVOURITE);
        add(COMPILATION_FAVOURITE);

        add(MOVIE_OPEN);
        add(FLOW);
        add(FLOW_MODAL);
        add(COMPILATION_OPEN);
        add(URL_OPEN);

        add(USER_OPEN);
        add(USER_BALANCE);
        add(USER_PROFILE);
        add(USER_PROFILE_KID);
        add(USER_PROFILE_ACCOUNTS);
        add(USER_SUBSCRIPTION);
        add(USER_SUBSCRIPTION_GUP);
        add(USER_SUBSCRIPTION_GUP_LIST);
        add(USER_SUBSCRIPTION_RENEW);
        add(USER_SUBSCRIPTION_FORCE_RENEW);
        add(USER_CERTIFICATE);
        add(USER_AUTHORIZATION);

        add(HELP_REPORT);
        add(HELP_CHAT);
        add(HELP);
        add(TVCHANNELS);
        add(EXIT);

        add(SPORT);
        add(BROADCAST_OPEN);
        add(LIVESTREAM);
        add(LIVESTREAM_OPEN);

        add(PAGES);

        add(CLOSE_CURRENT_FRAGMENT);
        add(GO_TO_DEVICE_NOTIFICATIONS_SETTINGS);

        add(USER_REFERRAL);
        add(USER_REFERRAL_ABOUT);
        add(REFERRAL_COPY);
        add(REFERRAL_SHARING);
        add(TVPLUS);
        add(USER_ADD_EMAIL);
        add(USER_EMAIL_CONFIRM);
        add(USER_PINCODE);
        add(USER_ONBOARDING);
        add(USER_START_KIDS_ONBOARDING);
        add(USER_CREATE_PROFILE);
        add(USER_CREATE_KIDS_PROFILE);
        add(SETTINGS);
        add(GET_SVPK);
        add(USER_SUBSCRIPTION_SHARING_SEND);
        add(FAVOURITES);
        add(PSACCOUNT_ADD);
        add(PSACCOUNT_CHANGE);

        add(USER_AUTOPROLONG_CANCEL);
        add(USER_SHARING_LEAVE);
        add(PURCHASE_DOWNSALE);

    }};

    /**
     * Holds only GET_SVPK. Membership here is independent of SUPPORTED_ACTIONS.
     */
    public static final HashSet<Action> ACTIONS_WAIT_FIRST_PAGE = new HashSet<Action>() {{
        add(GET_SVPK);
    }};


    /**
     * The actions that open another screen (their names say open), so a screen that sends one
     * is left behind.
     */
    public static final HashSet<Action> NAVIGATION_ACTIONS = new HashSet<Action>() {{
        add(MOVIE_OPEN);
        add(COMPILATION_OPEN);
        add(COLLECTION_OPEN);
        add(CATALOGUE_OPEN);
        add(URL_OPEN);
        add(USER_OPEN);
        add(TVCHANNELS);
        add(BROADCAST_OPEN);
        add(LIVESTREAM_OPEN);
    }};

    /**
     * Same value that getToken returns, and the value fromString matches against.
     */
    public final String Token;

    Action(String token) {
        Token = token;
    }

    @Override
    public String getToken() {
        return Token;
    }

    @Override
    public Action getDefault() {
        return INDEX;
    }

    public boolean isNavigationAction() {
        return NAVIGATION_ACTIONS.contains(this);
    }

    /**
     * Scans values() in declaration order and compares with equalsIgnoreCase, so "/INDEX" gives
     * INDEX. Null input or a token with extra characters gives null, for example
     * "/movie/open?id=1" or a trailing space. No trimming or query stripping is done.
     */
    public static Action fromString(String value) {
        if (value != null) {
            for (Action x : values()) {
                if (value.equalsIgnoreCase(x.getToken())) {
                    return x;
                }
            }
        }
        return null;
    }

}
