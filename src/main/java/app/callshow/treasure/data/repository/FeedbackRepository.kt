/*
 * Passes feedback submissions straight to the remote data source and returns its ResultData result
 * unchanged.
 */
package app.callshow.treasure.data.repository

import com.lf.callshow.treasure.model.FeedbackBean
import com.lf.callshow.treasure.model.ResultData

class FeedbackRepository(private val feedbackRemoteDataSource: RemoteDataSource) {

    suspend fun feedback(bean: FeedbackBean): ResultData<String> {
        return feedbackRemoteDataSource.feedback(bean)
    }
}
