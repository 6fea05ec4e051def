package ru.valvonex.client.tv.redesign.ui.base.loading;

/**
 * Тип загрузки:
 * PROMO - промка
 * POSTER - постер
 */
public final class LoadingType {

    /**
     * Plain int constants, not an enum; 1 and 2 are the only values defined.
     */
    public static final int PROMO = 1;

    public static final int POSTER = 2;

}
