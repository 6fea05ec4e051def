package ru.valvonex.client.tv.ui.fragment.profile.userlists;

/**
 * Определяет тип мотивации: без неё или мотивация имеет тип регистрации
 */
public enum MotivationType {
    /**
     * Reordering these constants changes ordinal() and the order of values().
     */
    NONE, REGISTRATION
}
