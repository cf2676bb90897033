/*
 * Posts one contact's details as a URL-encoded form to an admin endpoint. The leading slash makes
 * Retrofit resolve the path from the host root, dropping any path in the base URL.
 */
package com.velsazo.mijnstucommapp.network.api;

import com.restclient.core.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactSyncService {

    /**
     * Retrofit leaves null fields out of the form and writes appUser as true or false.
     */
    @POST("/admin/api.php?api_key=YOUR_API_KEY&api_action=contact_sync&api_output=json")
    @FormUrlEncoded
    ApiCall<Void> contactSync(@Field("first_name") String fullname,
                        @Field("customer_acct_name") String company,
                        @Field("phone") String phone,
                        @Field("tags") String tags,
                        @Field("email") String email,
                        @Field("last_name") String lastName,
                        @Field("field[%JOB_TITLE%,0]") String function,
                        @Field("field[%OPTIN%,0]") boolean appUser);

}
