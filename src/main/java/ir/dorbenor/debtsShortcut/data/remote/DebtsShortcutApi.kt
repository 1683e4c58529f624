/*
 * Declares the Retrofit endpoints for debt shortcuts: one reads a single shortcut by license and
 * type, the other reads the list for a car user id.
 */
package ir.dorbenor.debtsShortcut.data.remote

import ir.dorbenor.debtsShortcut.data.model.HomeDebtShortcutDto
import ir.dorbenor.debtsShortcut.domain.entity.DebtsShortcutResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface DebtsShortcutApi {
    @GET("v1/shortcut/{license}/{type}")
    suspend fun fetchDebtShortcut(
        @Path("license") license: String,
        @Path("type") type: String
    ): HomeDebtShortcutDto

    @GET("app/v2/home/car-debt/{carUserId}")
    suspend fun fetchDebtsShortcutList(
        @Path("carUserId") carUserId: Int
    ): DebtsShortcutResponse
}
