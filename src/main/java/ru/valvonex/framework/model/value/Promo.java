/*
 * Describes one promo entry decoded from JSON or a serialized form, with a type string, link,
 * images, audit lists and an object_info payload whose class varies. The type field drives both
 * decoding and the queries: when the JSON reader is not reading all fields, the payload class is
 * picked from type, and most is* checks need both a matching type and a non-null payload. Both
 * writers emit object_info only when it is set, and image lookups scan the images array for a
 * format token.
 */
package ru.valvonex.framework.model.value;

import android.graphics.Color;

import org.json.JSONException;

import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class Promo extends BaseValue implements CustomJsonable, CustomSerializable {

    /**
     * Values the type field is compared against; isAdvertisement and isSeason are the only checks
     * that do not also require object_info.
     */
    public final static String TYPE_MOBILE_PROMO        = "mobile_promo",
                               TYPE_MOBILE_PROMO_ACTION = "mobile_promo_action",
                               TYPE_COMPILATION         = "compilation",
                               TYPE_CONTENT             = "content",
                               TYPE_SEASON              = "season",
                               TYPE_COLLECTION          = "collection",
                               TYPE_MOBILE_CATALOG_FILTERS = "mobile_catalog_filters";

    private final static String
            TYPE        = "type",
            AUTOPLAY    = "autoplay",
            ID          = "id",
            LINK        = "link",
            IMAGES      = "images",
            PX_AUDIT    = "px_audit",
            CLICK_AUDIT = "click_audit",
            OBJECT_INFO = "object_info";

    @Value(jsonKey = TYPE)
    public String type;
    @Value(jsonKey = AUTOPLAY)
    public boolean autoplay = false;
    @Value(jsonKey = ID)
    public int id;
    @Value(jsonKey = LINK)
    public String link;
    @Value(jsonKey = IMAGES)
    public PromoImage[] images;
    @Value(jsonKey = PX_AUDIT)
    public String[] px_audit = null;
    @Value(jsonKey = CLICK_AUDIT)
    public String[] click_audit = null;

    /**
     * The payload's concrete class depends on type; it stays null for types that readObjectInfo
     * does not map when reading selectively.
     */
    @Value(fieldKey = OBJECT_INFO, alternatives = {ShortContentInfo.class, CollectionInfo.class, PromoCatalogFilters.class})
    public Object object_info;

    public int color = Color.parseColor("#1f1f1f");

    @Override
    public void read(JsonableReader reader) throws JSONException {
        object_info = readObjectInfo(reader, reader.AllFields);
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        writeObjectInfo(writer);
    }

    @Override
    public void read(SerializableReader reader) {
        object_info = readObjectInfo(reader);
    }

    @Override
    public void write(SerializableWriter writer) {
        writeObjectInfo(writer);
    }

    /**
     * Returns the first image whose contentFormat equals dpi, or null when images is null or
     * nothing matches, so callers must handle a missing format.
     */
    public PromoImage getImage(String dpi) {
        if (images != null) {
            for (PromoImage image : images) {
                if (image.contentFormat.equals(dpi)) {
                    return image;
                }
            }
        }
        return null;
    }

    public String getImageUrl(String dpi) {
        final PromoImage image = getImage(dpi);
        return image != null? image.url : null;
    }

    /**
     * True for either promo type, whether or not object_info was decoded.
     */
    public boolean isAdvertisement() {
        return TYPE_MOBILE_PROMO.equals(type) || TYPE_MOBILE_PROMO_ACTION.equals(type);
    }

    public boolean isAction() {
        // Also needs object_info, so a mobile_promo_action entry without a payload counts as an
        // advertisement but not as an action.
        return object_info != null && TYPE_MOBILE_PROMO_ACTION.equals(type);
    }

    public boolean isContent() {
        return object_info != null && TYPE_CONTENT.equals(type);
    }

    public boolean isCompilation() {
        return object_info != null && TYPE_COMPILATION.equals(type);
    }

    public boolean isContentOrCompilation() {
        return isContent() || isCompilation();
    }

    public boolean isSeason() {
        return TYPE_SEASON.equals(type);
    }

    public boolean isCollection() {
        return object_info != null && TYPE_COLLECTION.equals(type);
    }
    
    public boolean isMobileCatalogFilters() {
        return object_info != null && TYPE_MOBILE_CATALOG_FILTERS.equals(type);
    }
    /**
     * With allFields false the payload class is chosen from type: content and compilation both map
     * to ShortContentInfo, collection to CollectionInfo, catalog filters to PromoCatalogFilters,
     * and any other or null type yields null. Because it reads type, the choice depends on type
     * already holding its value when this runs.
     */
    private Object readObjectInfo(JsonableReader reader, boolean allFields) throws JSONException {
        final Object result;
        if (!allFields) {
            if (TYPE_CONTENT.equals(type) || TYPE_COMPILATION.equals(type)) {
                result = reader.readObject(OBJECT_INFO, ShortContentInfo.class);
            } else if (TYPE_COLLECTION.equals(type)) {
                result = reader.readObject(OBJECT_INFO, CollectionInfo.class);
            } else if (TYPE_MOBILE_CATALOG_FILTERS.equals(type)) {
                result = reader.readObject(OBJECT_INFO, PromoCatalogFilters.class);
            } else {
                result = null;
            }
        } else {
            // With allFields true the reader is given no class, so the payload type is left to the
            // reader.
            result = reader.readObject(OBJECT_INFO);
        }
        return result;
    }

    private void writeObjectInfo(JsonableWriter writer) throws JSONException {
        if (object_info != null) {
            writer.writeObject(OBJECT_INFO, object_info);
        }
    }

    /**
     * The serialized form reads the payload without any type-based choice, unlike the JSON path.
     */
    private Object readObjectInfo(SerializableReader reader) {
        return reader.readObject(OBJECT_INFO);
    }

    private void writeObjectInfo(SerializableWriter writer) {
        if (object_info != null) {
            writer.writeObject(OBJECT_INFO, object_info);
        }
    }
}
