/*
 * Lists the query parameters a catalogue request may carry, pairing each wire name with the
 * handler that writes its value into a RequestBuilder. Every exec overload casts the handler to
 * the kind its argument needs without checking, so a caller must pick the overload that matches
 * the constant's handler type or get a ClassCastException.
 */
package ru.valvonex.mapi;

import ru.valvonex.mapi.handler.ParameterHandler;
import ru.valvonex.mapi.handler.base.ArrayReferenceHandler;
import ru.valvonex.mapi.handler.base.PrimitivesHandler;
import ru.valvonex.mapi.handler.base.ReferencesHandler;
import ru.valvonex.mapi.handler.primitives.PrimitivesHandlerImpl;
import ru.valvonex.mapi.handler.reference.ArrayEnumHandler;
import ru.valvonex.mapi.handler.reference.StringHandler;
import ru.valvonex.model.api.RequestBuilder;

public enum IviHttpParams {
    FIELDS("fields", new StringHandler()),
    CATEGORY("category", new PrimitivesHandlerImpl()),
    PAID_TYPE("paid_type", new ArrayEnumHandler()),
    EXCLUDE_PAID_TYPE("exclude_paid_type", new ArrayEnumHandler()),
    GENDER("gender", new PrimitivesHandlerImpl()),
    LOCALIZATION_ID("localization", new PrimitivesHandlerImpl()),
    SORT("sort", new StringHandler()),
    COUNTRY("country", new PrimitivesHandlerImpl()),
    GENRE("genre", new PrimitivesHandlerImpl()),
    YEAR_FROM("year_from", new PrimitivesHandlerImpl()),
    YEAR_TO("year_to", new PrimitivesHandlerImpl()),
    ALLOW_DOWNLOAD("allow_download", new PrimitivesHandlerImpl()),
    EXTEND_LOCALIZATION("has_localization", new PrimitivesHandlerImpl()),
    ALLOW_SUBTITLES("has_subtitles", new PrimitivesHandlerImpl()),
    LANGUAGE("language", new PrimitivesHandlerImpl()),
    SHOW_FILTER("show_filters", new PrimitivesHandlerImpl()),
    HAS_5_1("has_5_1", new PrimitivesHandlerImpl()),
    UHD_AVAILABLE("uhd_available", new PrimitivesHandlerImpl()),
    IVI_RATING("ivi_rating_10_gte", new PrimitivesHandlerImpl()),
    COLLECTION_ID("collection_id", new PrimitivesHandlerImpl()),
    ;

    public final String name;
    /**
     * Each constant holds its own handler instance, created once when the enum class is
     * initialised.
     */
    public final ParameterHandler handler;

    public <T> void exec(RequestBuilder requestBuilder, T value) {
        ((ReferencesHandler)handler).handle(requestBuilder, name, value);
    }

    /**
     * The Nullable variants call handleNullable instead of handle, leaving to the handler how an
     * absent value is treated.
     */
    public void execNullable(RequestBuilder requestBuilder, int value) {
        ((PrimitivesHandler) handler).handleNullable(requestBuilder, name, value);
    }

    public <T> void exec(RequestBuilder requestBuilder, T[] values) {
        ((ArrayReferenceHandler)handler).handle(requestBuilder, name, values);
    }

    public void execNullable(RequestBuilder requestBuilder, int[] values) {
        ((PrimitivesHandler)handler).handleNullable(requestBuilder, name, values);
    }

    public void exec(RequestBuilder requestBuilder, int value) {
        ((PrimitivesHandler)handler).handle(requestBuilder, name, value);
    }

    public void exec(RequestBuilder requestBuilder, int[] values) {
        ((PrimitivesHandler)handler).handle(requestBuilder, name, values);
    }

    /**
     * Writes 1 or 0 through handle. With ignore false only a true flag is written, so false leaves
     * the parameter off the request; with ignore true, false is written as 0.
     */
    public void execFlag(RequestBuilder requestBuilder, boolean flagValue, boolean ignore) {
        if (ignore || flagValue) {
            ((PrimitivesHandler)handler).handle(requestBuilder, name, flagValue ? 1 : 0);
        }
    }

    /**
     * name is the key text sent in the request, which differs from the enum's own name(), e.g.
     * LOCALIZATION_ID sends localization.
     */
    IviHttpParams(String name, ParameterHandler handler) {
        this.name = name;
        this.handler = handler;
    }
}
