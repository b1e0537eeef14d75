/*
 * Sends a feedback bean through the repository on the IO dispatcher and passes the data of a
 * successful result to feedbackResult; any other result is dropped without a signal.
 */
package com.lf.callshow.treasure.vm

import com.lf.callshow.treasure.model.FeedbackBean
import com.lf.callshow.treasure.model.ResultData
import app.callshow.treasure.data.repository.FeedbackRepository
import ub85cub85cuaca0uaca0uaca0uaca0.uae4cub85cuaca0uaca0uaca0uae4cuc5b4ub85c.ub85cuc5b4uc5b4uc5b4ub85cuaca0uc5b4ub85c
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackViewModel(
    private val feedbackRepository: FeedbackRepository
) : BaseViewModel() {

    val feedbackResult = ub85cuc5b4uc5b4uc5b4ub85cuaca0uc5b4ub85c<String>()

    fun getFeedback(bean: FeedbackBean) = launch {
        // The repository call runs on Dispatchers.IO, and withContext suspends the launched
        // coroutine until it returns a result.
        val response = withContext(Dispatchers.IO) {
            feedbackRepository.feedback(bean)
        }
        when (response) {
            is ResultData.Success -> {
                feedbackResult.까겠겠로겠까까겠어겠(response.data)
            }
            else -> {

            }
        }
    }
}
