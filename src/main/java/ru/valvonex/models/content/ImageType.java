package ru.valvonex.models.content;

/**
 * The orientation of an image.
 */
public enum ImageType {
    HORIZONTAL,
    VERTICAL;

    /** The type named by the text, in any case; null for another text. */
    public static ImageType fromString(String text) {
        for (ImageType type : values()) {
            if (type.name().equalsIgnoreCase(text)) {
                return type;
            }
        }
        return null;
    }
}
