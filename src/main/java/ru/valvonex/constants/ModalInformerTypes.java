package ru.valvonex.constants;

/**
 * Which modal informer (ModalInformerScreenInitData.modalInformerType) a screen opens.
 */
public enum ModalInformerTypes {
    ABOUT_PROFILE_HISTORY,
    ABOUT_PROFILE_WATCH_LATER,
    CATALOG_POPULAR_FILTERS,
    CONTENT_CARD_DOWNLOADS,
    MAIN_FILTERS,
    MAIN_HISTORY,
    MAIN_WATCH_LATER,
    REFERRAL_PROGRAM
}
