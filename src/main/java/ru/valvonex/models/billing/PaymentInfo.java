package ru.valvonex.models.billing;

import java.io.IOException;
import androidx.annotation.Nullable;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

/**
 * Payment method attached to a purchase. read() sets expires from the ISO 8601 string under
 * "expires", and write() emits it back in that form.
 */
public final class PaymentInfo extends BaseValue implements CustomJsonable {

    /**
     * Метод оплаты.
     * @see PsMethod
     */
    @Value(jsonKey = "ps_method")
    public PsMethod ps_method;

    /**
     * Тип способа оплаты.
     * @see PsType
     */
    @Value(jsonKey = "ps_type")
    public PsType ps_type;

    /**
     * Метод оплаты для автоплатежей.
     * @see PsMethod
     */
    @Value(jsonKey = "renewal_ps_method")
    @Nullable
    public PsMethod renewal_ps_method;

    /**
     * Ключ способа оплаты.
     * @see PsKey
     */
    @Value(jsonKey = "ps_key")
    public PsKey ps_key;

    /**
     * Ключ способа оплаты в автоплатежах (renewal).
     * @see PsKey
     */
    @Value(jsonKey = "renewal_ps_key")
    public PsKey renewal_ps_key;

    /**
     * Время окончания срока действия способа оплаты.
     */
    @Value(jsonKey = "expires")
    public long expires;

    /**
     * Истекает ли срок действия способа оплаты.
     */
    @Value(jsonKey = "expiring")
    public boolean expiring;

    /**
     * Пользовательский тайтл.
     */
    @Value(jsonKey = "title")
    public String title;

    /**
     * Название способа оплаты.
     */
    @Value(jsonKey = "ps_display_name")
    public String ps_display_name;

    /**
     * Иконки платежной системы.
     */
    @Value(jsonKey = "ps_icons")
    public PsIcons ps_icons;

    /**
     * Идентификатор банка.
     */
    @Value(jsonKey = "bank_key")
    public String bank_key;

    /**
     * Валюта
     */
    @Value(jsonKey = "currency")
    public String currency;

    /**
     * Символ валюты.
     */
    @Value(jsonKey = "currency_symbol")
    public String currency_symbol;

    /**
     * Цена, использованная при покупке
     */
    @Value(jsonKey = "price")
    public float price;

    /**
     * Цена для пользователя
     */
    @Value(jsonKey = "user_price")
    public float user_price;

    /**
     * Уникальный идентификатор аккаунта
     */
    @Value(jsonKey = "account_id")
    public long account_id;

    @Override
    public void read(JsonableReader jsonableReader) throws IOException {
        expires = JacksonJsoner.tryParseIso8601Timestamp(jsonableReader.readString("expires"));
    }

    @Override
    public void write(JsonableWriter jsonableWriter) throws JSONException {
        // Written only when AllFields is off. A value of 0 counts as unset and is not written, so
        // a round trip keeps 0 as an absent key.
        if (!jsonableWriter.AllFields) {
            if (expires != 0) {
                jsonableWriter.writeString("expires", DateUtils.formatIso8601Date(expires));
            }
        }
    }
}
