/*
 * Avatar data: id, type and image, with a check for the solid type.
 */
package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.processor.Value;

public final class ProfileAvatar extends BaseValue {

	@Value(jsonKey="id")
	public int id;

	@Value(jsonKey="type")
	public String type;

    @Value(jsonKey="image")
	public Storyboard image;

    /**
     * Matches the exact enum name, so "solid" or a null type gives false.
     */
    public boolean isSolid() {
        return Type.SOLID.name().equals(type);
    }

    public enum Type {
        PICTURE, SOLID
    }
}
