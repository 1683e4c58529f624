package ir.dorbenor.carService.presentation.carPrice.sheet.editCarPrice.widget

/** Shared action that does nothing. */
private val NoOpAction: () -> Unit = {}
