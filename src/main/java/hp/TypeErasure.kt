/*
 * Computes the JVM erasure of a reflected classifier or type. A class erases to itself, and a type
 * parameter erases recursively through a chosen upper bound. Any other classifier throws.
 */
package hp

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first upper bound that is a real class, otherwise fall back to the first bound
            val type = upperBounds.firstOrNull {
                // For T : Comparable<T>, Number, this picks Number. The cast assumes the bound is
                // a KTypeImpl.
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind !== ClassKind.INTERFACE && descriptor.kind !== ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // A parameter with no bounds erases to Any.
            type?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
