package ir.dorbenor.debts.presentation.model

/**
 * Use this model to get necessary information of debts.
 */
data class DebtDetailItemModel(
    val id:String,
    val title: String,
    val description: String,
    val price: Int,
    val extraDetails: Map<String, String?>,
    val isChecked: Boolean,
    val isExpanded: Boolean,
    val secondDescription: String? = null,
    val hasImage: Boolean? = null,
    val isDoublable: Boolean? = null,
    val doubleDays: Int? = null,
    val policePenaltyInquiryId: String? = null,
    val serialId: String? = null,
    val isPayable: Boolean? = null,
    val isSelectable: Boolean? = null,
    val alertMessages: List<DebtItemAlertModel> = emptyList(),

    val onShowPenaltyImagePressed: (id: String?, serial: String?) -> Unit,
)
