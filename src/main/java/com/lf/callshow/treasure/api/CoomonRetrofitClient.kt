/*
 * Declares two POST endpoints whose bodies and answers Gson maps to and from JSON, and builds a
 * client for them. getService makes a new Retrofit on every call, so api.url is read at that
 * moment, with localhost port 8080 as the fallback.
 */
package com.lf.callshow.treasure.api

import com.lf.callshow.treasure.model.*
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.*

interface ApiService {
    @POST("feedback")
    suspend fun getFeedResult(@Body bean: FeedbackBean): BaseResponse<String>

    @POST("update")
    suspend fun getUpdate(@Body request: UpdateRequest): BaseResponse<UpdateBean>
}

/** The API address is the system property api.url. */
class CoomonRetrofitClient(type: Int) {
    /**
     * The base URL must end in a slash, since Retrofit rejects one that does not.
     */
    fun getService(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
