package ir.dorbenor.core.presentation.widget.graph.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * One graph point (Kotlin form of LineGraphItem.java). yLabel accepts any Number; use one numeric
 * type per graph, since an Integer 1 and a Double 1.0 are not equal.
 */
data class LineGraphItem(val point: Offset, val xLabel: String, val yLabel: Number, val pointLabel: String, val color: Color)
