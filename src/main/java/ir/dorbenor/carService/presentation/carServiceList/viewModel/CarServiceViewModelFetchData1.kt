/*
 * Loads service types and reminder options in parallel on the view model's scope, each through its
 * own task object, and suspends until both have finished.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

// تابع fetchData() - نقطه شروع بارگذاری داده‌ها
suspend fun CarServiceViewModel.fetchData() {
        val fetchServiceTypes = viewModelScope.async {
            CarServiceViewModelFetchServiceTypesTask(this@fetchData).run()
        }

        val fetchRemindOptions = viewModelScope.async {
            CarServiceViewModelFetchRemindOptionsTask(this@fetchData).run()
        }

        fetchServiceTypes.await()
        fetchRemindOptions.await()
    }
