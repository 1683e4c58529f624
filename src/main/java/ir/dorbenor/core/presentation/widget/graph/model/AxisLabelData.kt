package ir.dorbenor.core.presentation.widget.graph.model

import androidx.compose.ui.geometry.Offset

/**
 * A graph axis label with its position (Kotlin form of AxisLabelData.java, whose Offset is a
 * packed long that Kotlin callers cannot pass).
 */
data class AxisLabelData(val label: String, val coordinate: Offset)
