/*
 * Contract for loading about-us content as a DataResult holding either the response or an API
 * error body.
 */
package ir.dorbenor.about_us.domain.repository

import ir.dorbenor.about_us.domain.entity.AboutUsResponse
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.DataResult

interface AboutUsRepository {
    suspend fun fetchInfo(): DataResult<AboutUsResponse, ApiErrorBody>
}
