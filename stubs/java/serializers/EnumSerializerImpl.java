package serializers;

/**
 * Stand-in for a non-public internal of kotlinx.serialization (the enum serializer): its values.
 */
public abstract class EnumSerializerImpl {
    public Enum[] values;
}
