package ir.dorbenor.core.presentation.widget.frame

import androidx.compose.runtime.Composer

import coil.size._Sizes

import okio.Okio__OkioKt
import okio.Utf8

class FrameHeaderLambda(
    private val title: String,
    private val onBackPressed: () -> Unit,
    private val changed: Int,
    private val default: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // classId 0 draws FrameHeader, and any other value draws CarServiceHomeScreenErrorView
        // with the same arguments. flags is unused, and default passes through unchanged.
        when (classId) {
            0 -> {
                Okio__OkioKt.FrameHeader(
                    title, onBackPressed, composer, _Sizes.updateChangedFlags(changed or 1), default
                )
            }
            else -> {
                Utf8.CarServiceHomeScreenErrorView(
                    title,onBackPressed,composer, _Sizes.updateChangedFlags(changed or 1), default
                )
            }
        }
    }
}
