/*
 * A suspending callable that, when run from a coroutine, passes its stored report list to the view
 * model's setReportList.
 */
package ir.dorbenor.gasstation.presentation.component

import ir.dorbenor.gasstation.presentation.viewmodel.livereportbox.LiveReportsViewModel
import kotlinx.collections.immutable.ImmutableList

class LiveReportsListBoxLaunch(private val viewModel: LiveReportsViewModel, private val reportsList: ImmutableList<Any>) {
    suspend operator fun invoke() {
        viewModel.setReportList(reportsList)
    }
}
