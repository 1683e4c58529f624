package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.technicalStatus.component

// No-op callback used by TechnicalStatusDialog
internal object TechnicalStatusDialogDismiss : () -> Unit {
    /**
     * Dismissing does nothing here; one shared instance serves every use.
     */
    override fun invoke() {}
}
