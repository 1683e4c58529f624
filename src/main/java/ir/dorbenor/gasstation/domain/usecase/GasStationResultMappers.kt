package ir.dorbenor.gasstation.domain.usecase

import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.data.model.SnackBarResponse
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.SnackBarUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The gas station use cases' conversion of each Result the repository emits; a failure stays a failure. */
@JvmName("gasStationToDomain")
internal fun Result<GasStationDto>.toDomain(): Result<GasStationUiModel> = map { it.asDomain() }

/**
 * Copies into an immutable list, keeping order and duplicates.
 */
@JvmName("liveVotesToDomain")
internal fun Result<List<String>>.toDomain(): Result<ImmutableList<String>> = map { it.toImmutableList() }

/**
 * Flattens data into message, text colour and background colour, in that order.
 */
@JvmName("snackBarToDomain")
internal fun Result<SnackBarResponse>.toDomain(): Result<SnackBarUiModel> =
    map { SnackBarUiModel(it.data.message, it.data.messageTextColor, it.data.messageBackgroundColor) }
