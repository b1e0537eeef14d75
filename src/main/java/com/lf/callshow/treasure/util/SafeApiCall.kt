/*
 * Only Exceptions become ResultData.Error; other Throwables, such as Errors, still reach the
 * caller.
 */
package com.lf.callshow.treasure.util

import com.lf.callshow.treasure.model.ResultData

/** Returns the call's result; an exception thrown in it becomes ResultData.Error. */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> = try {
    call()
} catch (e: Exception) {
    ResultData.Error(e)
}
