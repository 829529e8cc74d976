package com.telmera.mavi.network;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

import mavi.MaviClientBuilder;
import mavi.MaviResponseListener;
import mavi.MaviUtils;

import config.MaviEndpoints;

import storage.MaviStorage;

/**
 * Requests the version status for one app and reports it to a weakly held listener. This object is
 * also the Retrofit callback.
 */
public class MaviAPIClient implements Callback<MaviResponse> {

  //Mavi base api url
  public static String baseURL;

  /**
   * Application or activity context.
   */
  private Context context;

  /**
   * A listener that can be passed into the request so that a callback can be returned to the calling activity.
   */
  private WeakReference<MaviResponseListener> caller;

  /**
   * Builder holding the MaviAPIClient specific information
   */
  private MaviClientBuilder initializer;

  /**
   * Sends a broadcast with the updated response.
   * Also calls onSuccess() on the caller so that the user can be notified if needed.
   *
   * @param response - response from the endpoint
   */
  private void broadcastResult(MaviResponse response){

    Intent intent = new Intent("MAVI_RESPONSE");
    intent.putExtra("MAVI_RESPONSE_EXTRA", response);
    context.sendBroadcast(intent);
    // The listener may already have been collected. In that case only the broadcast goes out.
    if(caller.get()!=null) {
      caller.get().onSuccess(response);
    }
  }

  /**
   * Sets the MaviAPIClient up with the information needed to query the endpoint successfully.
   *
   * @param initializer - builder specifically configured for Mavi
   * @return this - returns itself in order to allow us to simply call .makeRequest();
   */
  public MaviAPIClient initialise(MaviClientBuilder initializer) {

    // initialise must run before makeRequest, which reads context and initializer.
    this.context = initializer.context();
    this.initializer = initializer;
    // A weak reference lets this client hold the listener without keeping it alive.
    this.caller = new WeakReference<>(initializer.listenerRef().get());
    // The app version is stored here, even if no request is ever made.
    MaviStorage.saveAppVersion(initializer.context(), initializer.appVersion());
    return this;
  }

  /**
   * Run the request, unless MaviStorage says it should be skipped.
   */
  public void makeRequest(){

    if(!MaviStorage.shouldSkipRequest(context)) {
        OkHttpClient.Builder netBuilder = new OkHttpClient.Builder();

      // The base URL is rebuilt from the environment on every request. Retrofit rejects a base URL
      // that does not end in '/'.
      baseURL = MaviEndpoints.baseUrlFor(initializer.environment());

      Gson gson = new GsonBuilder().create();

      OkHttpClient okHttpClient = netBuilder
              .build();


      Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(baseURL)
              .addConverterFactory(GsonConverterFactory.create(gson))
              .client(okHttpClient)
              .build();

      MaviAPI maviClient = retrofit.create(MaviAPI.class);

      Call<MaviResponse> call = maviClient.getVersionInfo(initializer.appId(), initializer.platform(), initializer.appVersion());
      // The call runs asynchronously. On Android, Retrofit delivers onResponse and onFailure on
      // the main thread.
      call.enqueue(this);

    }
    else {

        // Nothing is sent and no listener callback fires on this path.
        MaviStorage.onRequestSkipped(context);
    }
  }

  @Override
  public void onFailure(Call<MaviResponse> call, Throwable t) {

    // Called for network or conversion errors. The listener is told only if it still exists.
    if(caller.get() != null)
      caller.get().onFailure();
  }

  @Override
  public void onResponse(Call<MaviResponse> call, Response<MaviResponse> response2) {

    // Only HTTP 200 with a body counts as success. Any other code, including other 2xx codes, goes
    // to onFailure.
    if (response2.code() == 200 && response2.body() != null) {

      MaviResponse response = response2.body();

      // A status 2 response the user was already told of is replaced by the default response
      if ((response != null) && (response.getStatus() == 2) && (MaviUtils.isUpdateDismissed(response, context))) {
        // The substituted default response is broadcast but not saved.
        broadcastResult(MaviUtils.defaultResponse());
      } else {
        // The response is saved before the broadcast, so receivers reading storage see the new
        // value.
        MaviStorage.saveResponse(response, context);
        broadcastResult(response);
      }
    } else {

      if(caller.get()!=null)
        caller.get().onFailure();
    }
  }
}
