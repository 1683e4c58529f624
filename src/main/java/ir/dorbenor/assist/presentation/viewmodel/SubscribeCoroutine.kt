package ir.dorbenor.assist.presentation.viewmodel

/** Starts the view model's subscription to the selected car's assistant items. */
fun subscribeCoroutine(viewModel: CarAssistViewModel) = viewModel.subscribe()
