/*
 * Branding image whose type is derived from content_format during read. The two known top-frame
 * formats map to TYPE_MOBILE and TYPE_TABLET, and any other format maps to TYPE_UNKNOWN. write
 * adds nothing.
 */
package ru.valvonex.framework.model.value;

import java.io.IOException;
import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;

public class BrandingImage extends BaseValue implements CustomJsonable {

    private static final String CONTENT_FORMAT = "content_format";

    private static final String BANNER_TOP_MOBILE = "brand-top-frame-1242x252";
    private static final String BANNER_TOP_TABLET = "brand-top-frame-2560x325";

    private static final String URL = "url";
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_TABLET = 1;
    public static final int TYPE_UNKNOWN = 2;


    @Value(jsonKey = CONTENT_FORMAT)
    public String content_format;
    @Value(jsonKey = URL)
    public String url;

    @Value
    public int type;

    @Override
    public void read(JsonableReader jr) throws IOException {
        // Whitespace is trimmed, but matching is case-sensitive because a switch on a String uses
        // equals. A null content_format leaves type unchanged, which on a new object is 0, the
        // same as TYPE_MOBILE.
        if (!jr.AllFields && content_format != null) {
            switch (content_format.trim()) {
                case BANNER_TOP_MOBILE:
                    type = TYPE_MOBILE;
                    break;
                case BANNER_TOP_TABLET:
                    type = TYPE_TABLET;
                    break;
                default:
                    type = TYPE_UNKNOWN;
                    break;
            }
        }
    }

    @Override
    public void write(JsonableWriter jw) {
    }
}
