/*
 * Filters a loaded File before passing it on. The wrapped callback runs only for a non-null path
 * that is an existing regular file. For anything else, such as a directory or a missing file, it
 * is never called, so the caller gets no signal of the miss.
 */
package app.attachments.presenter;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FileExistsCallback extends Lambda implements Function1 {
   public final Function1<File, Unit> callback;

   public final void accept(File file) {
      if (file != null) {
         Function1<File, Unit> target = this.callback;
         if (file.isFile() && file.exists()) {
            target.invoke(file);
         }
      }

   }

   public FileExistsCallback(Function1<? super File, Unit> function1) {
      super(1);
      this.callback = (Function1<File, Unit>) function1;
   }

   @Override
   public Object invoke(Object value) {
      this.accept((File) value);
      return Unit.INSTANCE;
   }
}
