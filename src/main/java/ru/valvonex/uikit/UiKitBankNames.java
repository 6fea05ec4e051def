/*
 * Holds a static lookup from bank codes to Russian display names, filled once when the class
 * loads.
 */
package ru.valvonex.uikit;

import java.util.HashMap;
import java.util.Map;

public class UiKitBankNames {
    public static final Map<String, String> ITEMS = new HashMap<>();

    static {
        ITEMS.put("rosbank", "Росбанк");
        ITEMS.put("other", "");
        ITEMS.put("alfabank", "Альфа-Банк");
        ITEMS.put("mkb", "МКБ");
        ITEMS.put("open", "Открытие");
        ITEMS.put("gazprombank", "Газпромбанк");
        ITEMS.put("sberbank", "Сбербанк");
        ITEMS.put("uralsib", "Уралсиб");
        ITEMS.put("unicredit", "ЮниКредит");
        ITEMS.put("vtb24", "ВТБ24");
        ITEMS.put("raifeisen", "Райффайзен");
        ITEMS.put("citibank", "Ситибанк");
        ITEMS.put("tinkoff", "Тинькофф");
        ITEMS.put("psbbank", "Промсвязьбанк");
    }

    public static String getBankName(final String bankCode) {
        // Keys are matched exactly, so a code in another case or one not listed returns null,
        // while "other" returns an empty string.
        return ITEMS.get(bankCode);
    }
}
