/*
 * Fetches technicians by id from the remote API with a synchronous Retrofit call, so the caller's
 * thread blocks until the response arrives. A body is returned only for a successful response with
 * a non-null payload. Anything else, including network or parameter errors, leaves as an exception
 * rethrown unchecked.
 */
package technicians.session;

import app.network2.FsdApiProvider;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import staff.TechnicianRepository;

/**
 * {@link TechnicianRepository} implementation.
 *
 * Provides [Technician]'s from Api endpoint.
 */
public final class TechnicianRepositoryImpl implements TechnicianRepository {
   public final FsdApiProvider apiProvider;

   public TechnicianRepositoryImpl(@NotNull FsdApiProvider apiProvider) {
      Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
      this.apiProvider = apiProvider;
   }

   @NotNull
   @Override
   public List<Technician> getTechnicians(@NotNull List<Integer> ids) {
      try {
         Intrinsics.checkNotNullParameter(ids, "ids");
         Call<List<Technician>> call = apiProvider.getApi().getTechnicians(ids);
         // execute runs the request on the current thread and may throw an IOException, which the
         // catch rethrows unchanged.
         Response<List<Technician>> response = call.execute();
         if (response.isSuccessful()) {
            List<Technician> body = response.body();
            if (body == null) {
               throw new Exception("Could not download visits details");
            } else {
               return body;
            }
         } else {
            throw new Exception("Could not download visits details");
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw only satisfies the compiler, and the original
         // throwable propagates with its type intact.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
