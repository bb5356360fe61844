/*
 * Value key pairing a type with a qualifier annotation class, where Unqualified marks the absence
 * of a qualifier. Equality, hashing and toString all use both parts.
 */
package unnamed;

public final class QualifiedTypeKey {
    public final Class annotationType;
    public final Class type;

    public QualifiedTypeKey(Class annotationType, Class type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static QualifiedTypeKey ofType(Class type) {
        return new QualifiedTypeKey(Unqualified.class, type);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            // An exact class match is required, and both the type and the annotation must be
            // equal; the type is compared first.
            if (QualifiedTypeKey.class == other.getClass()) {
                QualifiedTypeKey key = (QualifiedTypeKey) other;
                if (this.type.equals(key.type)) {
                    return this.annotationType.equals(key.annotationType);
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both parts are combined with a factor of 31, covering the same two fields that equals
        // compares.
        return this.type.hashCode() * 31 + this.annotationType.hashCode();
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class annotationType = this.annotationType;
        // Unqualified keys print only the type's full name. Qualified keys print as '@', the
        // annotation's full name, a space, then the type's full name.
        if (annotationType == Unqualified.class) {
            return type.getName();
        } else {
            return "@" + annotationType.getName() + " " + type.getName();
        }
    }
}
