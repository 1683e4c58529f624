package ir.dorbenor.core.data.mapper

/**
 * Handed to ProfileResponseMapper by the Dagger component; no member of it is called yet.
 */
class CityResponseMapper
