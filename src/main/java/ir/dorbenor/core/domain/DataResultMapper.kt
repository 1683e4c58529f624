package ir.dorbenor.core.domain

/**
 * Handed to the view models by the Dagger component; they call none of its members yet.
 */
class DataResultMapper
