package ru.valvonex.constants;

public enum ScreenResultKeys {
    /**
     * TvFilters
     */
    TV_FILTERS_RESULT_SHOW,
    TV_FILTERS_RESULT_UPDATE_COMPACT,

    /**
     * TvLogin
     */
    TV_LOGIN_CODE,
    TV_PROFILE_CREATED,
    TV_PROFILE_REMOVE_ERROR,
    /** Пользователь нажал “Попробовать снова”*/
    TV_TRY_AGAIN,
    TV_NEW_SEARCH,
    TV_ONBOARDING_SUCCESS,
    TV_TUNE_RECOMMENDATIONS_SUCCESS,
    TV_CHILD_SETTINGS_DATA,
    TV_AUTH_SUCCESS,
    TV_REGISTER_SUCCESS,

    FILTERS,
    FILTERS_CLOSED,
    /**
     * Download
     */
    CHOOSE_DOWNLOAD,
    /**
     * LogIn
     */
    SUCCESSFUL_AUTH,
    SIMPLE_QUESTION_POPUP,
    UNSUBSCRIBE_BENEFITS,
    /**
     * Subscription
     */
    UNSUBSCRIBE_SPECIAL_OFFER_POPUP,
    /**
     * Payment
     */
    PAYMENT_SUCCESSFUL,
    /**
     * Player
     */
    PLAYER_SUCCESSFUL_PAYMENT,
    PLAYER_TRY_RELOAD,
    PLAYER_SWITCH_TO_ONLINE,
    PLAYER_FROM_REPORT_POLL,
    PROFILE_ON_BOARDING_PASSED,
    DISABLE_REQUESTS,
    /**
    *  для навигации из DownloadsOnboardingFragment во FiltersDrawerFragment когда загрузка завершилась ошибкой
    * и нужно показать покупку подписки в FiltersDrawerFragment
    * */
    DOWNLOADS_ONBOARDING_ERROR,
    /** для навигации из DownloadsOnboardingFragment во FiltersDrawerFragment когда был показан онбординг и можно ничего не делать*/
    DOWNLOADS_ONBOARDING_WAS_SHOWN,

    /**
     * Common
     */
    LONG_CLICK,

    /**
     * IviSheetFragment
     */
    CHOOSE_ACCOUNT_SELECT_NEW,

    /* Подписаться кнопка в продакте
     */
    BUY_SEASON,
    BUY_SUBSCRIPTION,
    SET_AVATAR,
    DELETE_PROFILE,
    AGE_CONFIRMATION,
    RECOMMENDATION_RATE,
    SHOW_CONTENT_AFTER_BUY,

    /**
     * VOLUME_ON(true) - выставляется в плеере
     * устанавливаемое значение результирующей сущности
     * при вызове destinationFragment.onResult(NavigationState state)
     */
    VOLUME_ON(true),

    /**
     * просто заглушка, чтоб выстрелил collectSafeNav, используется для game
     */
    IGNORE,

    PINCODE,
    DELETE_PROFILE_ERROR,
    CREATE_PROFILE_ERROR,
    EDIT_PROFILE_ERROR,
    SET_FOCUS_ON_CHOSEN_PROFILE,
    CHOOSE_PROFILE_AFTER_PINCODE_ENTER,
    SOMETHING_WENT_WRONG,//внутренняя ошибка при каком-нибудь запросе в каком-нибудь фрагметне. основное использование, это реагировать при попытке сохранить что-нибудь
    SIMULTANEOUS_VIEWS_RESTRICTION,
    REMOVE_ALL_DOWNLOADS,
    PLAYER_SHOULD_EXIT_FULLSCREEN,
    SHARE_SUB_OR_DEVICE_LIMIT_FLOW_SUCCESS,
    SWITCH_LANGUAGE,
    /**
     * в некоторых кейсах мы получаем фильтры несколько раз подряд, а значит инициируем несколько запросов,
     * и порой нам этого делать не нужно
     */
    IGNORE_NEXT_SVPK_REQUEST,

    /**
     * Keys the screens hand results under.
     */
    ACCESS_RESTRICTED,
    AUDIO_PLAYER_ERROR_SCREEN_CLOSE,
    AUDIO_PLAYER_ERROR_SCREEN_RETRY,
    AUTH_CHOOSE_COUNTRY,
    BIND_CARD,
    CONTINUE_WATCH,
    ENABLE_REQUESTS,
    FILTERS_TO_FILTERS_LIST,
    INFINITY_CONTEXT_MENU,
    PLAYER_PAYWALL_FLOW,
    PLAYER_SAVE_PROGRESS,
    PLAYER_SUCCESSFUL_PIN,
    PLAY_AUDIO_FROM_CONTENTS,
    SELECTED_EPISODE_TO_PLAY,
    TV_BIND_CARD_SUCCESS,
    TV_FILTERS_RESULT_SHOW_FULLSCREEN,
    TV_NEED_CLOSE_LANDING,
    TV_PURCHASE_ERROR,
    TV_TRY_PURCHASE,
    UNSUBSCRIBE_ACCEPTOR_WARNING,
    UNSUBSCRIBE_DONOR_WARNING,
    UNSUBSCRIBE_POPUP,
    UNSUBSCRIBE_SURVEY_GALLERY_POPUP,
    UNSUBSCRIBE_SURVEY_POPUP,
    UNSUBSCRIBE_TRIM_TRIAL,
    VERTICAL_SERIES_SELECTED_LANGUAGE_SETTINGS;

    /**
     * Only VOLUME_ON sets persistent to true; every other key uses the no-argument constructor and
     * gets false. The field is public and not final.
     */
    public boolean persistent;

    ScreenResultKeys() {persistent = false;}

    ScreenResultKeys(boolean persistent) {this.persistent = persistent;}
}
