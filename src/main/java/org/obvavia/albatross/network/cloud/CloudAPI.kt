/*
 * Declares two Retrofit calls to the same endpoint, told apart by the func value. checkFile posts
 * form-encoded data with only the password in the body and the other values in the query string.
 * uploadFile sends the file and every value as multipart parts. Both responses are converted to
 * UploadResponse.
 */
package org.obvavia.albatross.network.cloud

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.obvavia.albatross.data.UploadResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CloudAPI {

    @FormUrlEncoded
    @POST("/api-rce-v1.php")
    fun checkFile(
        @Query("tkn") token: String,
        @Query("filename") fileName: String,
        @Query("username") username: String,
        @Field("pass") password: String,
        @Query("func") funcName: String
    ): Call<UploadResponse>

    @Multipart
    @POST("/api-rce-v1.php")
    fun uploadFile(
        @Part file: MultipartBody.Part?,
        @Part("username") userName: RequestBody?,
        @Part("pass") password: RequestBody?,
        @Part("func") funcName: RequestBody?,
        @Part("tkn") token: RequestBody?
    ): Call<UploadResponse>

}
