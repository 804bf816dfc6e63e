/*
 * Declares the server endpoints; each method returns a Retrofit Call that the caller either
 * enqueues, with callbacks on the main thread, or executes, which blocks the calling thread.
 */
package com.app.bonustracker.service;

import com.app.bonustracker.model.Location;
import com.app.bonustracker.model.Service;
import com.app.bonustracker.model.User;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * The server calls. insertUser and updateUserLocation belong to the users API, the others to the
 * services API (see Retrofit.createInstance).
 */
public interface ApiService {

    @POST("users")
    Call<User> insertUser(@Body Map<String, Object> body);

    /**
     * The body carries the keys lat and lng, as the tests send them; no answer body is read.
     */
    @PUT("users/{telephone}/location")
    Call<Void> updateUserLocation(@Path("telephone") String telephone, @Body Map<String, Double> body);

    /**
     * The masked telephone goes into the path as given.
     */
    @GET("users/{telephone}/services")
    Call<ArrayList<Service>> getServices(@Path("telephone") String telephone);

    /**
     * The body holds the single key nfe with the typed code.
     */
    @POST("users/{telephone}/services")
    Call<Service> createService(@Path("telephone") String telephone, @Body Map<String, String> body);

    /**
     * photo may be null: then only the parts of the map are sent.
     */
    @Multipart
    @POST("services/{id}")
    Call<Void> updateService(@Path("id") int id, @PartMap Map<String, RequestBody> body, @Part MultipartBody.Part photo);

    /**
     * Answers with an array, not a list; the path takes the service's nfe code, not its id.
     */
    @GET("users/{telephone}/services/{nfe}/locations")
    Call<Location[]> getLocationsByServer(@Path("telephone") String telephone, @Path("nfe") String nfe);
}
