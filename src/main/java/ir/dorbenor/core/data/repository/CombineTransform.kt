package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody

/**
 * Pairs a cached link with the time it was created: a Success with the link while it is set and
 * not expired, else an Error.
 */
class CombineTransform(
    private val repository: CachedLinkRepositoryImpl,
) : suspend (String, Long) -> DataResult<String> {
    override suspend fun invoke(link: String, createdTime: Long): DataResult<String> =
        if (link.isNotEmpty() && !repository.isLinkExpired(createdTime)) DataResult.Success(link)
        else DataResult.Error(ApiErrorBody())
}
