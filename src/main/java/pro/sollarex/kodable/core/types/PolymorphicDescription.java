/*
 * Adapts a serializer for one concrete subtype so it can be used where a serializer for the base
 * type is expected. Reading delegates straight to the concrete serializer, and writing casts the
 * base-typed value down before delegating. The subtype's KClass is only stored in a public field.
 * List and dictionary serializers come from the interface's default implementations applied to
 * this instance.
 */
package pro.sollarex.kodable.core.types;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import pro.sollarex.kodable.core.IKodable;
import pro.sollarex.kodable.core.json.JsonReader;
import pro.sollarex.kodable.core.json.JsonWriter;

public final class PolymorphicDescription<BaseType, ConcreteType extends BaseType> implements IKodable<BaseType> {

    @NotNull
    public final KClass<? extends BaseType> kclass;
    @NotNull
    public final IKodable<ConcreteType> concreteKodable;

    public PolymorphicDescription(@NotNull KClass<? extends BaseType> kclass,
            @NotNull IKodable<ConcreteType> concreteKodable) {
        this.kclass = kclass;
        this.concreteKodable = concreteKodable;
    }

    @Override
    @NotNull
    public IKodable<List<BaseType>> getList() {
        return IKodable.DefaultImpls.getList(this);
    }

    @Override
    @NotNull
    public IKodable<Map<String, BaseType>> getDictionary() {
        return IKodable.DefaultImpls.getDictionary(this);
    }

    @Override
    @NotNull
    public BaseType readValue(@NotNull JsonReader reader) {
        return concreteKodable.readValue(reader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeValue(@NotNull JsonWriter writer, @NotNull BaseType data) {
        // The cast is unchecked under erasure, so a value of another subtype is not rejected here
        // and fails only inside the concrete writer.
        concreteKodable.writeValue(writer, (ConcreteType) data);
    }
}
