/*
 * Adapts a java.lang.annotation.Annotation to the AnnotationModel view. The class identifier and
 * Java class are worked out from the annotation type on each call. Arguments are read by invoking
 * each declared method of the annotation type on the instance, and the results are passed through
 * NamedValue.FACTORY under the method's name. Equality and hashing delegate to the wrapped
 * annotation, so wrappers around equal annotations act as the same key. Reflection failures while
 * reading arguments escape unchanged through sneakyThrow instead of being wrapped.
 */
package app.reflect.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import javamodel.AnnotationArgumentModel;
import javamodel.AnnotationModel;
import jvm.JvmClassMappingKt;
import naming.ClassIdentifier;
import naming.SimpleName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JavaAnnotationValue extends ReflectElement implements AnnotationModel {
    public final Annotation annotation;

    @Override
    public ClassIdentifier getClassId() {
        return ReflectClassUtils.getClassId(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(this.annotation)));
    }

    @Override
    @NotNull
    public Collection<AnnotationArgumentModel> getArguments() {
        try {
            // The declared methods of an annotation type are its elements; each takes no
            // arguments, so invoke needs only the instance.
            Method[] declaredMethods = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(this.annotation)).getDeclaredMethods();
            Collection<AnnotationArgumentModel> arguments = new ArrayList<>(declaredMethods.length);

            for (Method method : declaredMethods) {
                NamedValue.NamedValueFactory factory = NamedValue.FACTORY;
                Object value = method.invoke(this.annotation);
                arguments.add(factory.create(value, SimpleName.fromString(method.getName())));
            }

            return arguments;
        } catch (Throwable thrown) {
            // Writing throw before the call lets the compiler treat the branch as ending. Checked
            // reflective exceptions, such as InvocationTargetException, propagate as they are.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isRepeatable() {
        // Leaves the decision to the interface's shared default.
        return AnnotationModel.Defaults.isRepeatable(this);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof JavaAnnotationValue ? Objects.equals(this.annotation, ((JavaAnnotationValue) other).annotation) : false;
    }

    @NotNull
    public final Annotation getAnnotation() {
        return this.annotation;
    }

    @Override
    public int hashCode() {
        return this.annotation.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return JavaAnnotationValue.class.getName() + ": " + this.annotation;
    }

    public JavaAnnotationValue(@NotNull Annotation annotation) {
        super();
        this.annotation = annotation;
    }

    @Override
    @NotNull
    public ReflectClass getJavaClass() {
        return new ReflectClass(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(this.annotation)));
    }

    // Rethrows the given throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable itself is thrown.
        throw (T) thrown;
    }
}
