/*
 * Wraps raw reflective annotations in JavaAnnotationValue. findAnnotation scans the array in order
 * and returns the first annotation whose class identifier's qualified name equals the given name.
 * toAnnotationList wraps every annotation and keeps the array order.
 */
package app.reflect.annotation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jvm.JvmClassMappingKt;
import naming.ClassIdentifier;
import naming.QualifiedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public final class AnnotationArraysKt {
       @Nullable
       public static final JavaAnnotationValue findAnnotation(@NotNull Annotation[] annotations, @NotNull QualifiedName fqName) {
          Annotation found = null;

             for(int i = 0, length = annotations.length; i < length; ++i) {
                 Annotation annotation = annotations[i];
                 // The match goes through the class identifier's qualified name, not through Class
                 // identity.
                 ClassIdentifier classId = ReflectClassUtils.getClassId(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation)));
                 if (Objects.equals(classId.toQualifiedName(), fqName)) {
                    found = annotation;
                    break;
                 }
              }

          // Returns null when nothing matches, which includes an empty array.
          return found != null ? new JavaAnnotationValue(found) : null;
       }

       @NotNull
       public static final List<JavaAnnotationValue> toAnnotationList(@NotNull Annotation[] annotations) {
          ArrayList<JavaAnnotationValue> list = new ArrayList<>(annotations.length);

          for (Annotation annotation : annotations) {

             list.add(new JavaAnnotationValue(annotation));
          }

          return list;
       }


    }
