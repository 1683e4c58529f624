package ir.dorbenor.gasstation.presentation.model

/** The gas station page's two tabs: the stations list and the live reports. */
enum class GasStationMode { GAS_STATION_LIST, REPORT_GAS_STATION }
