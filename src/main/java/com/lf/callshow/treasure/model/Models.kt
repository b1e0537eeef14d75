/*
 * Defines the shapes that Gson maps to and from JSON, and ResultData, which holds either a call's
 * value or its exception.
 */
package com.lf.callshow.treasure.model

sealed class ResultData<out T> {
    data class Success<out T>(val data: T) : ResultData<T>()
    data class Error(val exception: Exception) : ResultData<Nothing>()
}

data class FeedbackBean(val content: String, val contact: String)

/**
 * Nullable, and Gson leaves a null field out of the JSON by default.
 */
data class UpdateRequest(val versionCode: Int?)

data class UpdateBean(val versionCode: Int, val hasUpdate: Boolean)

/** The API's answer to every call. */
data class BaseResponse<T>(val code: Int, val message: String, val data: T)
