/*
 * Describes one technical-status entry with a title, icon and progress, optional status and
 * description texts, a background color, a route given as three strings, and an optional
 * completion button. The companion keeps a private PREVIEW template. Each public preset copies it
 * and overrides the type, title, progress percentage and status. OIL_INCOMPLETE instead clears
 * status and both descriptions and sets the completion button.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel
import ir.dorbenor.carProfile.presentation.model.TextUiModel

data class TechnicalStatusItemUiModel(
    val type: String,
    val serviceId: Int?,
    val title: TextUiModel,
    val icon: String,
    val progress: ProgressUiModel,
    val status: TextUiModel?,
    val descriptionTitle: TextUiModel?,
    val descriptionDetail: TextUiModel?,
    val bgColor: String,
    val routeParameters: String,
    val routeTarget: String,
    val routeType: String,
    val completionInfoBtn: ButtonUiModel?,
) {
    companion object {
        // Declared first so the presets below can copy it during initialization.
        private val PREVIEW = TechnicalStatusItemUiModel(
            title = TextUiModel.PREVIEW.copy("باتری"),
            icon = "",
            progress = ProgressUiModel(
                percentage = 25f,
                fillColor = "003AAF",
                restColor = "F2F2F2"
            ),
            type = "",
            serviceId = null,
            bgColor = "FFFFFF",
            status = TextUiModel.PREVIEW.copy("عالی"),
            descriptionTitle = TextUiModel.PREVIEW.copy("انقضا"),
            descriptionDetail = TextUiModel.PREVIEW.copy(" کیلومتر ۱۴۰۲/۵/۳۱"),
            completionInfoBtn = null,
            routeType = "Activity",
            routeTarget = "",
            routeParameters = ""
        )
        /**
         * These overrides repeat PREVIEW's own values (same title, 25f, same status), so BATTERY
         * differs from PREVIEW only in type.
         */
        val BATTERY = PREVIEW.copy(
            type = "BATTERY",
            title = PREVIEW.title.copy("باتری"),
            progress = PREVIEW.progress.copy(percentage = 25f),
            status = PREVIEW.status?.copy("عالی"),
        )
        /**
         * status is nullable, hence the safe call. PREVIEW's status is non-null, so the result is
         * non-null, and only text and textColor change while other TextUiModel fields carry over.
         */
        val TIRE = PREVIEW.copy(
            type = "TIRE",
            title = PREVIEW.title.copy("لاستیک"),
            progress = PREVIEW.progress.copy(percentage = 45f),
            status = PREVIEW.status?.copy(text = "مطلوب", textColor = "F39F1B"),
        )
        /**
         * TIMING_BELT and OIL share TIRE's 45f, so in these presets the status text and color do
         * not follow from the percentage.
         */
        val TIMING_BELT = PREVIEW.copy(
            type = "TIMING_BELT",
            title = PREVIEW.title.copy("تسمه تایم"),
            progress = PREVIEW.progress.copy(percentage = 45f),
            status = PREVIEW.status?.copy(text = "نیازمند تعویض", textColor = "FF7E29"),
        )
        val OIL = PREVIEW.copy(
            type = "OIL",
            title = PREVIEW.title.copy("روغن"),
            progress = PREVIEW.progress.copy(percentage = 45f),
            status = PREVIEW.status?.copy(text = "اضطراری", textColor = "F52207"),
        )
        /**
         * This preset shares type "OIL" with OIL, so type alone does not tell the two apart. The
         * null status and descriptions, together with the non-null completion button and 0f
         * progress, mark the incomplete variant.
         */
        val OIL_INCOMPLETE = PREVIEW.copy(
            type = "OIL",
            title = PREVIEW.title.copy("روغن"),
            progress = PREVIEW.progress.copy(percentage = 0f),
            status = null,
            descriptionTitle = null,
            descriptionDetail = null,
            completionInfoBtn = ButtonUiModel.PREVIEW.copy("تکمیل اطلاعات"),
        )
    }
}
