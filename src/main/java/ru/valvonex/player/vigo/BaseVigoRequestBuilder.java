package ru.valvonex.player.vigo;

/**
 * A request URL: the subclass's address, then "?" and the parameters it writes, joined with "&".
 * Parameters whose value is null are left out.
 */
public abstract class BaseVigoRequestBuilder implements VigoRequestBuilder {
    protected final VigoParamsEncoder mParamsEncoder;

    protected BaseVigoRequestBuilder(final VigoParamsEncoder encoder) {
        mParamsEncoder = encoder;
    }

    public abstract String getRequestUrl();

    public abstract void prepareCustomParams(StringBuilder stream) throws Exception;

    @Override
    public String build() throws Exception {
        final StringBuilder params = new StringBuilder();
        prepareCustomParams(params);
        return params.length() == 0 ? getRequestUrl() : getRequestUrl() + "?" + params;
    }

    /**
     * Appends name=value, after the separator if the stream holds something already; nothing for
     * a null value.
     */
    protected static void addParam(final StringBuilder stream, final String name, final Object value,
                                   final String separator) {
        if (value != null) {
            addParam(stream, name + "=" + value, separator);
        }
    }

    /**
     * Appends a ready parameter, after the separator if the stream holds something already.
     */
    protected static void addParam(final StringBuilder stream, final String param, final String separator) {
        if (stream.length() > 0) {
            stream.append(separator);
        }
        stream.append(param);
    }
}
