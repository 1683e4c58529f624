package ir.dorbenor.policePenalty.di

/**
 * The police-penalty Hilt module instance the app component is built with (Hilt_CustomApplication).
 * Its bindings, the remote data source and the repository, are built by the component itself.
 */
class PolicePenaltyModule
