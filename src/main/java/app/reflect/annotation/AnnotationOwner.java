/*
 * Interface for model elements backed by an optional AnnotatedElement. Its static helper gives
 * default behaviour: lookup by qualified name, a full annotation list, and hidden status. Both
 * lookups read only declared annotations, so annotations inherited from superclasses are not seen.
 */
package app.reflect.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

import collections.CollectionsKt;
import javamodel.AnnotationOwnerModel;
import naming.QualifiedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationOwner extends AnnotationOwnerModel {
         @Nullable
         AnnotatedElement getElement() ;
    public static final class AnnotationOwnerHelper {
        @Nullable
        public static JavaAnnotationValue findAnnotation(@NotNull AnnotationOwner owner, @NotNull QualifiedName fqName) {
            AnnotatedElement element = owner.getElement();
            Annotation[] annotations;
            // A null element yields null instead of a search.
            return (annotations = element != null ? element.getDeclaredAnnotations() : null) != null
                    ? AnnotationArraysKt.findAnnotation(annotations, fqName)
                    : null;

        }

        /**
         * Reports every owner as not hidden, whatever its element.
         */
        public static boolean isAnnotationHidden(@NotNull AnnotationOwner owner) {
               return false;
             }

        @NotNull
        public static List<JavaAnnotationValue> getAnnotations(@NotNull AnnotationOwner owner) {

            AnnotatedElement element = owner.getElement();
            Annotation[] annotations;

            List<JavaAnnotationValue> result;
            if (element != null && (annotations = element.getDeclaredAnnotations()) != null) {

                result = AnnotationArraysKt.toAnnotationList(annotations);
                if (result != null) {
                    return result;
                }
            }

            // Reached when there is no element, giving an empty list rather than null.
            result = CollectionsKt.emptyList();
            return result;
                  }
      }
}
