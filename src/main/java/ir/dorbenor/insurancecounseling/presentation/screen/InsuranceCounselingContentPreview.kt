/*
 * Builds a preview of InsuranceCounselingContent from a hand-made state that reuses the sample
 * card from the component package, and wraps the shared TrailingText with the kilometer string
 * resource.
 */
package ir.dorbenor.insurancecounseling.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ir.dorbenor.core.presentation.widget.TrailingText

import ir.dorbenor.insurancecounseling.presentation.component.INSURANCE_COUNSELING_PREVIEW_OBJECT
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract
import ir.dorbenor.mycarapp.R

import kotlinx.collections.immutable.persistentListOf

@Composable
private fun InsuranceCounselingContentPreview() {
    // The three price ranges all start from InsuranceCounselingCarPriceUiModel.EMPTY. Only the
    // second gets id 1, which matches selectedCarPriceId, while the other two keep EMPTY's id and
    // so share one. The dispatcher is an empty lambda, so actions sent from the preview have no
    // effect.
    InsuranceCounselingContent(
        state = InsuranceCounselingContract.State.EMPTY.copy(
            content = InsuranceCounselingContentUiModel(
                carPrices = persistentListOf(
                    InsuranceCounselingCarPriceUiModel.EMPTY.copy(title = "تا ۳۰۰ میلیون"),
                    InsuranceCounselingCarPriceUiModel.EMPTY.copy(id = 1, title = "۳۰۰ تا ۵۰۰ میلیون تا ۵۰۰ میلیون"),
                    InsuranceCounselingCarPriceUiModel.EMPTY.copy(title = "۵۰۰ تا ۸۰۰ میلیون"),
                ),
                info = INSURANCE_COUNSELING_PREVIEW_OBJECT,
            ),
            selectedCarPriceId = 1
        ),
        dispatcher = {

        })
}

@Composable
private fun KilometerTrailingText() {
    TrailingText(stringResource(R.string.kilometer))
}
