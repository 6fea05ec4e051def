/*
 * Groups several parameter setters into one, applying each to the same RequestBuilder in the order
 * given to the constructor.
 */
package ru.valvonex.mapi;

import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.model.api.RequestBuilder.RequestParamSetter;

public class ComboRequestParamSetter implements RequestBuilder.RequestParamSetter {
    public final RequestParamSetter[] mRequestParamSetters;

    public ComboRequestParamSetter(RequestParamSetter... requestParamSetters) {
        mRequestParamSetters = requestParamSetters;
    }

    @Override
    public void setParam(RequestBuilder requestBuilder) {
        // The array is stored as passed, so an explicit null lands here; a call with no arguments
        // gives an empty array and sets nothing.
        if (mRequestParamSetters != null) {
            for (RequestParamSetter requestParamsSetter : mRequestParamSetters) {
                requestParamsSetter.setParam(requestBuilder);
            }
        }
    }
}
