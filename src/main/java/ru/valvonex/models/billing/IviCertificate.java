package ru.valvonex.models.billing;

import java.io.IOException;
import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Controls;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

/**
 * Certificate offer. Both time fields have no JSON key. read() and write() convert them from and
 * to ISO 8601 strings; every other field maps by its key.
 */
public final class IviCertificate extends BaseValue implements CustomJsonable {
    /**
     * Ключ для активации сертификата.
     */
	@Value(jsonKey="key")
	public String key;
	
	/**
	 * Тип объекта, на который выдан сертификат.
	 */
	@Value(jsonKey="object_type")
	public ObjectType object_type;

    /**
     * Дата завершения действия сертификата, приходит в формате ISO 8601.
     */
	@Value
    public long finish_time;

    /**
     * Тип владения.
     */
	@Value(jsonKey="ownership_type")
	public OwnershipType ownership_type;
	
	/**
	 * Тип сертификата.
	 */
	@Value(jsonKey="certificate_type")
	public CertificateType certificate_type;
	
	/**
	 * Срок действия в днях.
	 */
	@Value(jsonKey="duration_days")
	public int duration_days;
	
	/**
	 * ID объекта.
	 */
	@Value(jsonKey="object_id")
	public int object_id;
	
	/**
	 * Подзаголовок сертификата.
	 */
	@Value(jsonKey="subtitle")
	public String subtitle;
	
	/**
	 * Описание условий скидки.
	 */
	@Value(jsonKey="discount_program")
	public Discount discount_program;
	
	/**
	 * Цена сертификата (устарело, следует использовать {@link #credit_cash}).
	 */
	@Deprecated
	@Value(jsonKey="price")
	public float price;
	
	/**
	 * Текстовые строки с описанием сертификата.
	 */
	@Value(jsonKey="text")
	public String[] text;
	
	/**
	 * Тип субаккаунта.
	 */
	@Value(jsonKey="tech_pool_type")
	public int techPoolType;

    /**
     * Объект с информацией для UI.
     */
    @Value(jsonKey = "controls")
    public Controls controls;

    /**
     * Цена сертификата в местной валюте.
     */
    @Value(jsonKey = "credit_cash")
    public float credit_cash;

    /**
     * Время конца последнего дня действия подписки.
     */
    @Value
    public long trim_subscription_time;

    /**
     * Валюта сертификата.
     */
    @Value(jsonKey = "currency")
    public String currency;

    /**
     * Символ валюты.
     */
    @Value(jsonKey = "currency_symbol")
    public String currency_symbol;

    /**
     * The object the certificate grants (a CollectionInfo or a Content, by object_type and
     * object_id), loaded after activation; not part of the server's answer.
     */
    public Object content;

    /**
     * True when the certificate grants a subscription (object_type SUBSCRIPTION).
     */
    public boolean isSubscription() {
        return object_type == ObjectType.SUBSCRIPTION;
    }

    @Override
    public void read(JsonableReader in) throws IOException {
        // Each time is parsed from its own ISO 8601 string under the same name as the field.
        finish_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("finish_time"));
        trim_subscription_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("trim_subscription_time"));
    }

    @Override
    public void write(JsonableWriter out) throws JSONException {
        // When AllFields is off, times are written as ISO strings. A value of 0 is skipped, so an
        // unset time produces no key at all.
        if (!out.AllFields) {
            if (finish_time != 0) {
                out.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
            }
            if (trim_subscription_time != 0) {
                out.writeString("trim_subscription_time", DateUtils.formatIso8601Date(trim_subscription_time));
            }
        }
    }
}
