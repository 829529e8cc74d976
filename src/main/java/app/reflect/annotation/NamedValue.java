/*
 * Base for annotation argument values, each carrying a name that is null for array elements. The
 * shared FACTORY chooses the subclass that matches a raw value's runtime type.
 */
package app.reflect.annotation;

import java.lang.annotation.Annotation;

import javamodel.AnnotationArgumentModel;
import naming.SimpleName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NamedValue implements AnnotationArgumentModel {
    public final SimpleName name;
    public static final NamedValue.NamedValueFactory FACTORY = new NamedValue.NamedValueFactory();

    @Override
    public SimpleName getName() {
        return this.name;
    }

    public NamedValue(SimpleName name) {
        this.name = name;
    }

    public static final class NamedValueFactory {
        // Wraps a raw annotation argument value in the matching kind of named value.
        @NotNull
        public final NamedValue create(@NotNull Object value, @Nullable SimpleName name) {

            // Checks run in order: enum, annotation, object array, Class, then literal. A String[]
            // becomes an ArrayValue, while a primitive int[] is not an Object[] and becomes a
            // LiteralValue. The value must be non-null, since getClass is called on it.
            return ReflectClassUtils.isEnumClass(value.getClass())
                    ? new EnumValue(name, (Enum) value)
                    : (value instanceof Annotation
                    ? new AnnotationValue(name, (Annotation) value)
                    : (value instanceof Object[]
                    ? new ArrayValue(name, (Object[]) value)
                    : (value instanceof Class
                    ? new ClassObjectValue(name, (Class) value)
                    : new LiteralValue(name, value))));
        }

        public NamedValueFactory() {
        }
    }
}
