/*
 * Declares the Retrofit endpoints that the upload screen posts to, one per local table, each
 * sending a single row as the request body.
 */
package com.melrivik.reckitapplication.upload;

import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.database.entities.Details;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Paths are relative to the client's base address, and Call<Void> means only the status of
     * each reply is used.
     */
    @POST("insert.php")
    Call<Void> postHandwashingRecords(@Body HandwashingRecord record);

    @POST("insertcompound.php")
    Call<Void> postCompoundRecords(@Body Compound record);

    @POST("insertdetails.php")
    Call<Void>  postDetailsRecords(@Body Details record);

    @POST("insertEnd.php")
    Call<Void>  postEndsRecords(@Body Ends record);

    @POST("insertUser.php")
    Call<Void>  postUserRecords(@Body LoginUser record);

}
