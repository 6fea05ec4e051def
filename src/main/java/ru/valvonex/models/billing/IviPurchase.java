package ru.valvonex.models.billing;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.subscription.CurrentSubscriptionAttributes;
import ru.valvonex.models.billing.subscription.ElementType;
import ru.valvonex.models.billing.subscription.PageElement;
import ru.valvonex.models.billing.subscription.PreviousSubscription;
import ru.valvonex.models.content.CompilationContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedCollection;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

/**
 * One purchase record from billing. Times arrive as ISO 8601 strings and are converted in read().
 * object_info keeps the raw JSON text of the purchased object, and getContent() parses it on
 * demand according to object_type.
 */
public final class IviPurchase extends BaseValue implements CustomJsonable, CustomSerializable {

    /**
     * SVOD holds only SUBSCRIPTION. TVOD and EST list the same four types, so object_type alone
     * cannot tell those two apart.
     */
    public static final ObjectType[] SVOD_OBJECT_TYPE = new ObjectType[]{ObjectType.SUBSCRIPTION};
    public static final ObjectType[] TVOD_OBJECT_TYPE = new ObjectType[]{ObjectType.CONTENT, ObjectType.SEASON, ObjectType.COLLECTION, ObjectType.BROADCAST};
    public static final ObjectType[] EST_OBJECT_TYPE = new ObjectType[]{ObjectType.CONTENT, ObjectType.SEASON, ObjectType.COLLECTION, ObjectType.BROADCAST};

	/**
	 * ID записи покупки.
	 */
	@Value(jsonKey="id")
	public long id;

    /**
	 * Содержимое покупки.
	 */
    public IContent mContent;

    /**
     * Boxed, so it may be null; unboxing it without a check throws.
     */
    @Value
    public Integer device_limit;
	
	/**
	 * Тип покупки.
	 */
	@Value(jsonKey="object_type")
	public ObjectType object_type;
	
	/**
	 * ID объекта, к которому приобретено право на просмотр.
	 */
	@Value(jsonKey="object_id")
	public int object_id;
	
	/**
	 * ID дочерних объектов покупки.
	 */
	@Value(jsonKey="object_child_ids")
	public int[] object_child_ids;

    /**
     * ID подписок.
     */
    @Value(jsonKey="subscription_ids")
    public int[] subscription_ids;
	
	/**
	 * Название объекта, к которому приобретено право на просмотр.
	 */
	@Value(jsonKey="object_title")
	public String object_title;
	
	/**
	 * Тип владения.
	 */
	@Value(jsonKey="ownership_type")
	public OwnershipType ownership_type;

    /**
     * Статус текущей покупки.
     */
    @Value(jsonKey="status")
    public Status status;
	
	/**
	 * Время первого просмотра в рамках покупки.
	 */
	@Value
	public long first_watch_time;

    /**
     * Время окончания действия права на просмотр.
     */
	@Value
    public long finish_time;

    /**
     * Флаг, является ли покупка истекшей.
     */
    @Value(jsonKey = "expired")
    public boolean expired;

    /**
     * Время начала действия покупки.
     */
    @Value
    public long start_time;

    /**
     * Время совершения покупки.
     */
    @Value
    public long purchase_time;

    /**
     * Время конца последнего дня действия подписки.
     */
    @Value
    public long trim_subscription_time;

    /**
     * Идентификатор автоплатежа по покупке.
     */
    @Value(jsonKey = "renewal_id")
    public String renewal_id;

    /**
     * Время следующей попытки продления.
     */
    @Value
    public long next_renewal_try_time;

    /**
     * Можно ли скачивать контент покупки.
     */
    @Value(jsonKey = "downloadable")
	public boolean downloadable;

	/**
	 * Идентификатор товара.
	 */
	@Value(jsonKey="product_id")
	public String product_id;

    /**
     * Время обновления покупки.
     */
    @Value
    public long update_time;

    /**
     * Доп. инфо по покупке. Может сильно отличаться в зависимости от {@code object_type}
     */
    @Value(jsonKey = "object_info")
    public String object_info;

    /**
     * Прочие данные покупки.
     */
    @Value(jsonKey="options")
    public Map<String, String> options;

    /**
     * Является ли покупка предзаказом.
     */
    @Value(jsonKey = "is_preorder")
    public boolean is_preorder;

    /**
     * Доступен ли период возврата средств для покупки.
     */
    @Value(jsonKey = "is_confidence_period")
    public boolean is_confidence_period;

    /**
     * Информация о методе и ключе подключенного платежного средства клиента.
     */
    @Value(jsonKey="payment_info")
    @Nullable
    public PaymentInfo paymentInfo;

    /** paymentInfo under its JSON name, as Kotlin callers read and set it (payment_info). */
    @Nullable
    public PaymentInfo getPayment_info() {
        return paymentInfo;
    }

    public void setPayment_info(@Nullable PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Срок платной подписки в секундах.
     */
    @Value(jsonKey = "renew_period_seconds")
    public int renew_period_seconds;

    /** Length of a promo period; the purchases' field lists do not ask for it, so it stays 0 unless set. */
    public int promoDuration;

    /**
     * Флаг включенности автопродления подписки.
     */
    @Value(jsonKey = "renew_enabled")
    public boolean renew_enabled;

    /**
     * Флаг просрочки автоплатежа по подписке
     */
    @Value(jsonKey = "is_overdue")
    public boolean is_overdue;

    /**
     * Активен ли бесплатный период подписки.
     */
    @Value(jsonKey = "is_trial_active")
    public boolean is_trial_active;

    /**
     * Элементы страницы.
     */
    @Value(jsonKey = "page_elements")
    public PageElement[] page_elements;

    /**
     * Цена продления
     */
    @Value(jsonKey = "renewal_price")
    public float renewal_price;

    /**
     * Начальный период продления
     */
    @Value(jsonKey = "renewal_initial_period")
    public int renewal_initial_period;

    /**
     * Информация о текущей подписке.
     */
    @Value(jsonKey="current_subscription_attributes")
    public CurrentSubscriptionAttributes current_subscription_attributes;

    /**
     * Информация о предыдущих подписках.
     */
    @Value(jsonKey="previous_subscriptions")
    public PreviousSubscription[] previous_subscriptions;

    @Value(jsonKey = "user_id")
    public long user_id;

    /**
     * Срок подписки в месяцах по 30 дней.
     */
    public int getRenewPeriodInMonth(){
        // Integer division truncates at every step, with months of 30 days. Example: 7776000 s is
        // 90 days, giving 3; 2591999 s gives 0.
        return renew_period_seconds / 60 / 60 / 24 / 30;
    }

    /**
     * The subscription's renewal period in whole days (the remainder is dropped).
     */
    public int getRenewPeriodInDay() {
        return renew_period_seconds / 60 / 60 / 24;
    }

    public String getSubscriptionTitle(){
        // Returns an empty string, not null, when the attributes are absent. The title itself may
        // still be null.
        return current_subscription_attributes != null ? current_subscription_attributes.title : "";
    }

    /**
     * True only if renewal goes by card and the payment key is CARDS or the method is IVI or
     * CERTIFICATE. A missing paymentInfo gives false.
     */
    public boolean hasCard(){
        if (paymentInfo != null) {
            final PaymentInfo paymentInfo = this.paymentInfo;
            return (PsKey.CARDS == paymentInfo.ps_key || PsMethod.IVI == paymentInfo.ps_method || PsMethod.CERTIFICATE == paymentInfo.ps_method)
                    && PsMethod.CARD == paymentInfo.renewal_ps_method;
        }
        return false;
    }

    /**
     * Same rule for SBP: renewal must use SBP, and a payment by certificate also qualifies.
     */
    public boolean hasSbp(){
        if (paymentInfo != null){
            final PaymentInfo paymentInfo = this.paymentInfo;
            return (PsKey.SBP == paymentInfo.ps_key || PsMethod.CERTIFICATE == paymentInfo.ps_method)
                    && PsMethod.SBP == paymentInfo.renewal_ps_method;
        }
        return false;
    }

    /**
     * Same rule for SberPay: renewal must use SBERPAY, and a payment by certificate also
     * qualifies.
     */
    public boolean hasSberpay(){
        if (paymentInfo != null){
            final PaymentInfo paymentInfo = this.paymentInfo;
            return (PsKey.SBERPAY == paymentInfo.ps_key || PsMethod.CERTIFICATE == paymentInfo.ps_method)
                    && PsMethod.SBERPAY == paymentInfo.renewal_ps_method;
        }
        return false;
    }

    /**
     * This getter and the three below return null whenever paymentInfo is absent.
     */
    public String getCurrencySymbol(){
        return paymentInfo != null ? paymentInfo.currency_symbol : null;
    }

    /**
     * account_id is a primitive long boxed on return, so null here only means there is no
     * paymentInfo.
     */
    public Long getPsAccountId(){
        return paymentInfo != null ? paymentInfo.account_id : null;
    }

    public PsMethod getRenewalPsMethod(){
        return paymentInfo != null ? paymentInfo.renewal_ps_method : null;
    }

    public PsMethod getPsMethod(){
        return paymentInfo != null ? paymentInfo.ps_method : null;
    }

    @Override
    public void read(JsonableReader in) throws IOException {
        // These time fields have no JSON key and are parsed here from ISO 8601 strings.
        // write(JsonableWriter) mirrors this list, so a new time field must be added in both
        // places.
        finish_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("finish_time"));
        purchase_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("purchase_time"));
        update_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("update_time"));
        first_watch_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("first_watch_time"));
        start_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("start_time"));
        next_renewal_try_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("next_renewal_try_time"));
        trim_subscription_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("trim_subscription_time"));

        // object_info arrives as a nested JSON value and is kept as its serialized text for
        // getContent(). The cast requires the reader's data to be a Jackson JsonNode.
        JsonNode objectInfo = ((JsonNode) in.mData).get("object_info");
        if (objectInfo != null) object_info = objectInfo.toString();
    }

    @Override
    public void write(SerializableWriter out) {
        // Only object_info goes through the parcel here. read(SerializableReader) reads it back
        // under the same field name, so the two names must match.
        out.startWriteField("object_info");
        ((Parcel) out.mData).writeString(object_info);
        out.endWriteField();
    }

    @Override
    public void write(JsonableWriter out) throws JSONException {
        // When AllFields is off, nonzero times are written as ISO strings and object_info is
        // written back as an object.
        if (!out.AllFields) {
            if (finish_time != 0) {
                out.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
            }
            if (purchase_time != 0) {
                out.writeString("purchase_time", DateUtils.formatIso8601Date(purchase_time));
            }
            if (update_time != 0) {
                out.writeString("update_time", DateUtils.formatIso8601Date(update_time));
            }
            if (first_watch_time != 0) {
                out.writeString("first_watch_time", DateUtils.formatIso8601Date(first_watch_time));
            }
            if (start_time != 0) {
                out.writeString("start_time", DateUtils.formatIso8601Date(start_time));
            }
            if (next_renewal_try_time != 0) {
                out.writeString("next_renewal_try_time", DateUtils.formatIso8601Date(next_renewal_try_time));
            }
            if (trim_subscription_time != 0) {
                out.writeString("trim_subscription_time", DateUtils.formatIso8601Date(trim_subscription_time));
            }
            if (object_info != null) {
                out.writeObject(object_info, "object_info");
            }
        }
    }

    @Override
    public void read(SerializableReader in) {
        object_info = in.readString("object_info");
    }

    /**
     * Parses object_info on first use and caches the result in mContent. Types without a case,
     * such as SUBSCRIPTION and BROADCAST, yield null. An IOException is swallowed and also yields
     * null, and since mContent stays null the parse is retried on the next call.
     */
    public IContent getContent() {
        if (mContent == null && object_type != null) {
            try {
                switch (object_type) {
                    case CONTENT:
                        final String string = object_info;
                        mContent = (IContent) JacksonJsoner.read(UserlistContent.class, string);
                        break;
                    case COLLECTION:
                        mContent = (IContent) JacksonJsoner.read(PurchasedCollection.class, object_info);
                        break;
                    case SEASON:
                        mContent = (IContent) JacksonJsoner.read(PurchasedSeason.class, object_info);
                        break;
                    case COMPILATION:
                        mContent = (IContent) JacksonJsoner.read(CompilationContent.class, object_info);
                        break;
                }
            } catch (IOException e) { /* Ignored */ }
        }
        return mContent;
    }

    /**
     * Возвращает {@code true}, если покупка успешна и не истекла.
     */
    public boolean hasActiveSubscription() {
        // A null status counts as not active.
        return status != null && status.isSuccessful() && !expired;
    }

    /** A null status counts as not successful. */
    public boolean isSuccessful() {
        return status != null && status.isSuccessful();
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRenewEnable() {
        return renew_enabled;
    }

    public boolean isTemporal() {
        return ownership_type == OwnershipType.TEMPORAL;
    }

    /** Content owned permanently. */
    public boolean isEst() {
        return !isTemporal() && object_type == ObjectType.CONTENT;
    }

    /** Content owned for a time. */
    public boolean isTvod() {
        return isTemporal() && object_type == ObjectType.CONTENT;
    }

    /** Zero means no first watch has been recorded. */
    public boolean hasFirstWatchTime() {
        return first_watch_time > 0;
    }

    /** Paid with a bank card. */
    public boolean isPaydByCard() {
        return paymentInfo != null && paymentInfo.ps_method == PsMethod.CARD;
    }

    /** Renewal is on, the period has ended and the next renewal try is still ahead. */
    public boolean isRenewalRetryPhase() {
        return renew_enabled && next_renewal_try_time > System.currentTimeMillis() && isExpired();
    }

    /** isRenewalRetryPhase, known only once the version info is; a null one gives false. */
    public boolean isOnRenewalRetryPhase(VersionInfo versionInfo) {
        return versionInfo != null && isRenewalRetryPhase();
    }

    /** The first page element of that type, or null. */
    @Nullable
    public PageElement getSubscriptionPageElement(ElementType elementType) {
        if (page_elements != null) {
            for (final PageElement element : page_elements) {
                if (element != null && element.element_type == elementType) {
                    return element;
                }
            }
        }
        return null;
    }

    @Nullable
    public PageElement getSubscriptionStatus() {
        return getSubscriptionPageElement(ElementType.STATUS);
    }

    @Nullable
    public PageElement getSubscriptionStatusShort() {
        return getSubscriptionPageElement(ElementType.STATUS_SHORT);
    }

    @Nullable
    public PageElement getSubscriptionComment() {
        return getSubscriptionPageElement(ElementType.COMMENT);
    }

    public boolean isSvod() {
        // SVOD means a SUBSCRIPTION object with TEMPORAL ownership. A null object_type or
        // ownership_type gives false.
        return ArrayUtils.contains(SVOD_OBJECT_TYPE, o -> o != null && o == object_type) && (ownership_type != null && ownership_type == OwnershipType.TEMPORAL);
    }
}
