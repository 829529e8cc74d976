/*
 * Annotation argument whose value is itself an annotation, as with nested annotation members.
 */
package app.reflect.annotation;

import java.lang.annotation.Annotation;

import javamodel.AnnotationModel;
import javamodel.NestedAnnotationArgumentModel;
import naming.SimpleName;

import org.jetbrains.annotations.NotNull;

public final class AnnotationValue extends NamedValue implements NestedAnnotationArgumentModel {
    public final Annotation annotation;

    @Override
    @NotNull
    public AnnotationModel getAnnotation() {
        // Builds a new wrapper on each call; the wrappers compare equal because equality goes by
        // the wrapped annotation.
        return new JavaAnnotationValue(this.annotation);
    }

    public AnnotationValue(SimpleName name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
