package ru.valvonex.mapping;

/**
 * Writes the keyed values of a CustomSerializable model on the parcel (mData): each is its key,
 * then the value; SerializableReader reads them back in the same order.
 */
public class SerializableWriter extends BaseValueWriter<Parcel> {

    public SerializableWriter(Parcel parcel) {
        super(parcel);
    }

    public void startWriteField(String key) {
        mData.writeString(key);
    }

    public void endWriteField() {
    }

    public void writeString(String key, String value) {
        startWriteField(key);
        mData.writeString(value);
    }

    public void writeObject(Object value, String key) {
        startWriteField(key);
        Serializer.writeClass(mData, value, Object.class);
        Serializer.write(mData, value, Object.class);
    }

    public <T> void writeObjectArray(String key, T[] array) {
        startWriteField(key);
        mData.writeString(array == null ? null : array.getClass().getComponentType().getName());
        if (array != null) {
            Serializer.writeArray(mData, array, (Class<T>) array.getClass().getComponentType());
        }
    }

    public <T> void writeGenericArray(String key, T[] array) {
        writeObjectArray(key, array);
    }

    @Override
    public void writeStringArray(String[] array) {
        Serializer.writeStringArray(mData, array);
    }
}
