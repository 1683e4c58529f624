package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.domain.entity.banner.BannerItemModel
import ir.dorbenor.home.domain.entity.banner.BannerModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Kotlin form of the BannerContract$*.java classes (one class each, which Kotlin callers cannot
 * name as BannerContract.X). BannerRow's bannerRow and pagerSize are data and height here, the
 * names BannerViewModel sets them under.
 */
object BannerContract {
    data class State(val banners: ImmutableList<BannerRow>) {
        companion object {
            val EMPTY = State(persistentListOf())
        }
    }

    data class BannerRow(
        val id: String,
        val carId: String,
        val data: BannerModel?,
        val height: Int,
        val loading: Boolean,
    )

    interface Event {
        data class BannerPressed(val item: BannerItemModel) : Event
    }

    interface Effect {
        data class NavigateToScreen(val item: BannerItemModel) : Effect
        data class NavigateToWebView(val item: BannerItemModel) : Effect
    }
}
