/*
 * Producer block for channelFlow. It merges the link flow with its time flow through
 * CombineTransform, which is given the repository, and forwards each successful result's value to
 * the channel. Because collectLatest is used, a send still suspended when a newer combined value
 * arrives is cancelled.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ObserveLinkAndLinkExpiredTime(
    private val link: Flow<String>,
    private val linkExpiredTime: Flow<Long>,
    private val repository: CachedLinkRepositoryImpl,
) : suspend (ProducerScope<String>) -> Unit {
    override suspend fun invoke(sendChannel: ProducerScope<String>) {
        combine(link, linkExpiredTime, CombineTransform(repository)).collectLatest {
            // Only successful results are forwarded to the channel
            if (it is DataResult.Success) {
                sendChannel.send(it.value)
            }
        }
    }
}
