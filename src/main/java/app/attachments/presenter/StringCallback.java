/*
 * Wraps a string callback so that a null string fails with an exception before the wrapped
 * callback runs. addPlaceholderPhotos uses it to pass on the attachment id that addPhotos reports.
 */
package app.attachments.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCallback extends Lambda implements Function1 {
   public final Function1<String, Unit> callback;

   @Override
   public Object invoke(Object value) {
      // This is the untyped entry point. A non-String argument fails at the cast, before the null
      // check.
      this.invoke((String) value);
      return Unit.INSTANCE;
   }

   public final void invoke(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.callback.invoke(it);
   }

   public StringCallback(Function1<? super String, Unit> function1) {
      super(1);
      this.callback = (Function1<String, Unit>) function1;
   }
}
