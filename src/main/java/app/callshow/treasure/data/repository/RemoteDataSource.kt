/*
 * Fetches update status and submits feedback through a Retrofit service and turns each response
 * into ResultData. The public feedback and getUpdateStatus methods run the matching request method
 * inside safeApiCall. Each request method builds its own client on every call, and only a response
 * code of 200 counts as success.
 */
package app.callshow.treasure.data.repository

import com.lf.callshow.treasure.api.CoomonRetrofitClient
import com.lf.callshow.treasure.model.FeedbackBean
import com.lf.callshow.treasure.model.ResultData
import com.lf.callshow.treasure.model.UpdateBean
import com.lf.callshow.treasure.model.UpdateRequest
import com.lf.callshow.treasure.util.safeApiCall
import java.io.IOException

class RemoteDataSource {

    suspend fun updateStatus(request: UpdateRequest): ResultData<UpdateBean> {
        val service =
            CoomonRetrofitClient(2).getService()
        val data = service.getUpdate(request)
        // Any other code, such as 500, becomes an Error that wraps the server's message in an
        // IOException.
        if (data.code == 200) {
            return ResultData.Success(data.data)
        }
        return ResultData.Error(IOException("Failed to ${data.message}"))
    }

    suspend fun requestFeedback(bean: FeedbackBean): ResultData<String> {
        val service =
            CoomonRetrofitClient(2).getService()
        val data = service.getFeedResult(bean)
        if (data.code == 200) {
            return ResultData.Success(data.data)
        }
        return ResultData.Error(IOException("Failed to get feedback${data.message}"))
    }

    suspend fun feedback(bean: FeedbackBean): ResultData<String> {
        return safeApiCall {
            requestFeedback(
                bean
            )
        }
    }

    suspend fun getUpdateStatus(body: UpdateRequest): ResultData<UpdateBean>{
        return safeApiCall {
            updateStatus(body)
        }
    }
}
