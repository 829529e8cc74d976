package common

/**
 * app.common.ListExtensionsKt.toArrayList as the extension Kotlin callers import: a new ArrayList
 * with the same elements.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = app.common.ListExtensionsKt.toArrayList(this)
