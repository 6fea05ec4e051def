/*
 * Ad timeout settings: a number of attempts plus three wait times. JSON values and the
 * DEFAULT_/TEST_ constants are whole seconds, but the fields store milliseconds. read multiplies
 * by 1000 and write divides back, so whole-second values survive a round trip. DEFAULT and TEST
 * are prebuilt instances whose seconds go through the same conversion in the private constructor.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;

import org.json.JSONException;

import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;

/**
 * Параметры таймаутов рекламы, значения по умолчанию зашиты в коде
 * {@link AdvTimeoutParams#DEFAULT}.
 */
public class AdvTimeoutParams extends BaseValue implements CustomJsonable, Serializable {
    private final static String NUMBER_OF_ATTEMPTS = "number_of_attempts";
    private final static String ADV_WAIT_TIME = "adv_wait_time";
    private final static String ADV_SHOW_WAIT_TIME = "adv_show_wait_time";
    private final static String ADV_REQUEST_WAIT_TIME = "adv_request_wait_time";

    private final static int DEFAULT_NUMBER_OF_ATTEMPTS = 5;
    private final static int DEFAULT_ADV_WAIT_TIME = 20;
    private final static int DEFAULT_ADV_SHOW_WAIT_TIME = 10;
    private final static int DEFAULT_ADV_REQUEST_WAIT_TIME = 5;

    private final static int TEST_NUMBER_OF_ATTEMPTS = 5;
    private final static int TEST_ADV_WAIT_TIME = 20;
    private final static int TEST_ADV_SHOW_WAIT_TIME = 10;
    private final static int TEST_ADV_REQUEST_WAIT_TIME = 50000;

    /**
     * DEFAULT holds 5 attempts and 20000, 10000 and 5000 ms; TEST differs only in the request
     * wait, which is 50,000,000 ms.
     */
    public final static AdvTimeoutParams DEFAULT = new AdvTimeoutParams(DEFAULT_NUMBER_OF_ATTEMPTS, DEFAULT_ADV_WAIT_TIME,
            DEFAULT_ADV_SHOW_WAIT_TIME, DEFAULT_ADV_REQUEST_WAIT_TIME);
    public final static AdvTimeoutParams TEST = new AdvTimeoutParams(TEST_NUMBER_OF_ATTEMPTS, TEST_ADV_WAIT_TIME,
            TEST_ADV_SHOW_WAIT_TIME, TEST_ADV_REQUEST_WAIT_TIME);

    /**
     * Leaves every field at zero until read or direct assignment fills it.
     */
    public AdvTimeoutParams() {
    }

    private AdvTimeoutParams(int numberOfAttempts, int advWaitTime,
                             int advShowWaitTime, int advRequestWaitTime) {
        this.number_of_attempts = numberOfAttempts;
        // Multiplying by a long keeps the product from overflowing int before the cast. For
        // example, TEST's 50000 s becomes 50,000,000 ms, which fits in an int.
        this.adv_wait_time = (int) (advWaitTime * 1000L);
        this.adv_show_wait_time = (int) (advShowWaitTime * 1000L);
        this.adv_request_wait_time = (int) (advRequestWaitTime * 1000L);
    }

    /**
     * Количество попыток получения рекламы
     */
    @Value
    public int number_of_attempts;
    /**
     * Время ожидания результатов получения рекламы в мс
     */
    @Value
    public int adv_wait_time;
    /**
     * Время таймаута показа рекламы в мс
     */
    @Value
    public int adv_show_wait_time;
    /**
     * Таймаут получения ответа на запрос рекламы в мс
     */
    @Value
    public int adv_request_wait_time;

    @Override
    public void read(JsonableReader jr) throws JSONException {
        // When AllFields is set, this method changes nothing. Otherwise each key is read in
        // seconds, with its DEFAULT_ constant as the fallback value, and converted to ms. For
        // example, a missing adv_wait_time gives 20000 ms.
        if (!jr.AllFields) {
            number_of_attempts = jr.readInt(NUMBER_OF_ATTEMPTS, DEFAULT_NUMBER_OF_ATTEMPTS);
            adv_wait_time = (int) (jr.readInt(ADV_WAIT_TIME, DEFAULT_ADV_WAIT_TIME) * 1000L);
            adv_show_wait_time = (int) (jr.readInt(ADV_SHOW_WAIT_TIME, DEFAULT_ADV_SHOW_WAIT_TIME) * 1000L);
            adv_request_wait_time = (int) (jr.readInt(ADV_REQUEST_WAIT_TIME, DEFAULT_ADV_REQUEST_WAIT_TIME) * 1000L);
        }
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        // Integer division truncates, so a field holding 1500 ms is written as 1 second.
        if (!writer.AllFields) {
            writer.writeInt(NUMBER_OF_ATTEMPTS, number_of_attempts);
            writer.writeInt(ADV_WAIT_TIME, (int) (adv_wait_time / 1000L));
            writer.writeInt(ADV_SHOW_WAIT_TIME, (int) (adv_show_wait_time / 1000L));
            writer.writeInt(ADV_REQUEST_WAIT_TIME, (int) (adv_request_wait_time / 1000L));
        }
    }
}
