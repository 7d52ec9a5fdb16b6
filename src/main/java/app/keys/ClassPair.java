/*
 * Holds an annotation type and a target type as a value key. Two pairs are equal only when both
 * are exactly ClassPair and both types are equal. The text form leaves out the annotation when it
 * is the Unqualified marker.
 */
package app.keys;

public final class ClassPair {
    public final Class annotationType;
    public final Class targetType;

    public ClassPair(Class annotationType, Class targetType) {
        this.annotationType = annotationType;
        this.targetType = targetType;
    }

    // Pairs the given type with the Unqualified marker.
    public static ClassPair forAnnotation(Class targetType) {
        return new ClassPair(Unqualified.class, targetType);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ClassPair.class != other.getClass()) {
            return false;
        }
        ClassPair classPair = (ClassPair) other;
        // Both types are dereferenced, so a pair holding a null type throws NullPointerException
        // here and in hashCode.
        return this.targetType.equals(classPair.targetType) && this.annotationType.equals(classPair.annotationType);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.annotationType.hashCode() + (this.targetType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Class<?> target = this.targetType;
        Class annotation = this.annotationType;
        if (annotation == Unqualified.class) {
            return target.getName();
        }
        // For example "@a.B java.lang.String", while forAnnotation(String.class) prints just
        // "java.lang.String".
        return "@" + annotation.getName() + " " + target.getName();
    }
}
