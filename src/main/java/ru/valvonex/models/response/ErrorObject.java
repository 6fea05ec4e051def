package ru.valvonex.models.response;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.processor.Value;

/**
 * The "error" object of an API answer ({"error": {"code", "message", "user_message", ...}}), or
 * one made by the app for a failure of its own (a message only).
 */
public class ErrorObject extends BaseValue {

    /** Where a failure of the app's own comes from. */
    public enum ErrorType {
        DEFAULT,
        NETWORK,
        SSL
    }

    @Value(jsonKey = "code")
    public int code;

    @Value(jsonKey = "message")
    public String message;

    @Value(jsonKey = "user_message")
    public String user_message;

    @Value(jsonKey = "short_user_message")
    public String short_user_message;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "url")
    public String url;

    @Value(jsonKey = "stacktrace")
    public String stacktrace;

    @Value(jsonKey = "status_code")
    public int status_code;

    @Value(jsonKey = "country_code")
    public String country_code;

    @Value(jsonKey = "error_type")
    public ErrorType error_type;

    @Value(jsonKey = "controls")
    public Controls controls;

    @Value(jsonKey = "details")
    public Control[] details;

    @Value(jsonKey = "detail_error")
    public DetailError detailError;

    @Value(jsonKey = "ps_account_id")
    public long psAccountId;

    @Value(jsonKey = "ps_account_title")
    public String psAccountTitle;

    public ErrorObject() {
    }

    public ErrorObject(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorObject(code=" + code + ", message=" + message + ", user_message=" + user_message + ")";
    }
}
