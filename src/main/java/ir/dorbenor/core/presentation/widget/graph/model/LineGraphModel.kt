package ir.dorbenor.core.presentation.widget.graph.model

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

/** A line's items together with the line's colour (Kotlin form of LineGraphModel.java). */
data class LineGraphModel(val items: ImmutableList<LineGraphItem>, val color: Color)
