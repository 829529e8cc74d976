/*
 * Copies any list into a new ArrayList; the copy is shallow, so elements are shared with the
 * source list.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListExtensionsKt {
    public static final <T> ArrayList<T> toArrayList(List<? extends T> $this$toArrayList) {
        Intrinsics.checkNotNullParameter($this$toArrayList, "<this>");
        return new ArrayList($this$toArrayList);
    }
}
