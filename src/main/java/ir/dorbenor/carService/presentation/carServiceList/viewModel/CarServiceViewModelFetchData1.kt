package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

// تابع fetchData() - نقطه شروع بارگذاری داده‌ها
suspend fun CarServiceViewModel.fetchData() {
        // Both requests start before either is awaited, so they run at the same time.
        val fetchServiceTypes = viewModelScope.async {
            fetchServiceTypes()
        }

        val fetchRemindOptions = viewModelScope.async {
            fetchRemindOptions()
        }

        fetchServiceTypes.await()
        fetchRemindOptions.await()
    }
