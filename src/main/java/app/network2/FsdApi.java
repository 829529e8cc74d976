/*
 * Declares the server's REST endpoints for Retrofit, which turns each method into a Call that
 * callers run with execute() or enqueue(); relative paths resolve against the base URL set by
 * FsdApiProviderImpl, and Gson converts bodies. Call<Void> endpoints carry no useful body, so
 * callers judge them by status code, as AcknowledgeRepositoryImpl does.
 */
package app.network2;

import com.telmera.fsdapp.data.attachments.model.NoteRequestBody;
import com.telmera.fsdapp.data.attachments.model.PhotoUploadUrlRequestBody;
import com.telmera.fsdapp.data.attachments.model.SignatureUploadUrlRequestBody;
import com.telmera.fsdapp.data.contacthistory.model.ContactHistoryRequestBody;
import com.telmera.fsdapp.data.notifications.model.PushTokenRequest;
import com.telmera.fsdapp.data.notifications.model.UnregisterTokenRequestBody;
import com.telmera.fsdapp.data.obdaBex.model.AssignVehicleRequest;
import com.telmera.fsdapp.data.obdaBex.model.UnassignVehicleRequest;
import com.telmera.fsdapp.data.visitStatus.model.VisitStatusRequest;
import com.telmera.fsdapp.data.visits.model.VisitMetadata;
import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgementUpdate;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureToggleRequestBody;
import com.telmera.fsdapp.domain.rsa.model.RsaInfo;
import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FsdApi {
    @GET("technician")
    Call<UserInfo> getTechnician(@Query("locale") String locale);

    @PUT("technician/agreement")
    Call<Void> acceptAgreement();

    /**
     * One request acknowledges several visits, taking their ids and target state in the body.
     */
    @PUT("visits/acknowledge")
    Call<Void> acknowledgeVisits(@Body AcknowledgementUpdate body);

    //Visit API calls
    @GET("visits")
    Call<VisitMetadata[]> getVisits(
            @Query("type") String technicianId,
            @Query("timezoneOffset") String timeZoneOffset
    );

    /**
     * Retrofit fills {visitId} from the argument and URL-encodes it.
     */
    @GET("visits/{visitId}")
    Call<Visit> getVisit(@Path("visitId") String visitId);

    @PUT("visits/{visitId}/status")
    Call<Void> updateVisitStatus(
            @Path("visitId") String visitId,
            @Body VisitStatusRequest body
    );

    //Attachments API Calls
    @POST("attachments")
    Call<ImageUploadData> uploadSignatureUrl(@Body SignatureUploadUrlRequestBody body);

    /**
     * Same POST attachments endpoint as the signature variant above; only the body type differs,
     * and both return ImageUploadData.
     */
    @POST("attachments")
    Call<ImageUploadData> uploadPhotoUrl(@Body PhotoUploadUrlRequestBody body);

    @POST("attachments/notes")
    Call<Void> postNote(@Body NoteRequestBody body);

    @GET("attachments/{jobId}")
    Call<List<Attachment>> getAttachments(@Path("jobId") String jobId);

    @PUT
    Call<Void> putToUrl(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody requestBody
    );

    /**
     * Returns the raw ResponseBody without conversion; the caller must read and close it.
     */
    @GET
    Call<ResponseBody> getDynamicUrl(@Url String url);

    //Contact History API Calls
    @POST("appointments/history")
    Call<List<HistoricalAppointment>> getContactHistory(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("endDateTime") String endDateTime,
            @Body ContactHistoryRequestBody body
    );

    //FeatureToggle API Calls
    @POST("features")
    Call<List<FeatureModel>> getFeatures(@Body FeatureToggleRequestBody body);

    /**
     * Registers a push token; unregisterPushToken below removes it through the same path.
     */
    @POST("technician/device")
    Call<Void> registerPushToken(@Body PushTokenRequest body);

    @HTTP(method = "DELETE", path = "technician/device", hasBody = true)
    Call<Void> unregisterPushToken(@Body UnregisterTokenRequestBody body);

    /**
     * A list query repeats the parameter, so [3, 7] becomes id=3&id=7.
     */
    @GET("technicians")
    Call<List<Technician>> getTechnicians(@Query("id") List<Integer> id);

    @GET("rsa")
    Call<RsaInfo> getRsaInfo();

    @GET("driver/assignment")
    Call<ObdaBexInfo> getDriverAssignment();

    @GET("driver/vehicles")
    Call<List<VehicleInfo>> getDriverVehicles();

    /**
     * Assign and unassign are both POSTs with their own request bodies and no response body.
     */
    @POST("driver/assign")
    Call<Void> assignVehicle(@Body AssignVehicleRequest body);

    @POST("driver/unassign")
    Call<Void> unassignVehicle(@Body UnassignVehicleRequest body);
}
