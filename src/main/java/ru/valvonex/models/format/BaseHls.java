package ru.valvonex.models.format;

/**
 * Base of the HLS formats (plain, AES-encrypted); the player tells them apart from progressive and
 * DASH formats by this type.
 */
public abstract class BaseHls extends MediaFormat {

    public BaseHls(ContentType contentType, String name, boolean isDrm) {
        super(contentType, name, isDrm);
    }
}
