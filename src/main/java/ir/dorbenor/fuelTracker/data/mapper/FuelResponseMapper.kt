package ir.dorbenor.fuelTracker.data.mapper

/**
 * Handed to FuelRepositoryImpl by the Hilt component; the fuel tracker's responses reach the view
 * model as the server sends them, so it maps nothing yet.
 */
class FuelResponseMapper
