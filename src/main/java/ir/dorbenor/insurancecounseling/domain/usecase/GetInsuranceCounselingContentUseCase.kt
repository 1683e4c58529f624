/*
 * Offers two invoke overloads on one class. The no-argument one loads the screen content from the
 * repository and maps the DTO into UI models. The two-argument one wraps a kilometer and a car
 * price id into params and sends them. Both return the repository's Result, so failures pass
 * through unchanged and the mapping runs only on success.
 */
package ir.dorbenor.insurancecounseling.domain.usecase

import ir.dorbenor.insurancecounseling.data.InsuranceCounselingRepositoryImpl
import ir.dorbenor.insurancecounseling.domain.InsuranceCounselingRepository
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Use case to fetch the configuration content for the insurance counseling screen.
 *
 * @param repositoryImpl The repository for insurance counseling data.
 */
class GetInsuranceCounselingContentUseCase(
    repositoryImpl: InsuranceCounselingRepositoryImpl,
) {
    /**
     * The concrete repository comes in through the constructor but is held as the
     * InsuranceCounselingRepository interface, so the calls below go through that type.
     */
    private val repository: InsuranceCounselingRepository = repositoryImpl

    /**
     * Result.map leaves a failure untouched. On success the car prices keep their order and become
     * an immutable list of id and title pairs, and the info action is converted by asDomain.
     */
    suspend operator fun invoke(): Result<InsuranceCounselingContentUiModel> =
        repository.getInsuranceCounselingContent().map { contentDto ->
            InsuranceCounselingContentUiModel(
                    contentDto.carPrices
                        .map { carPrice ->
                            InsuranceCounselingCarPriceUiModel(
                                carPrice.id,
                                carPrice.title,
                            )
                        }.toImmutableList(),
                    InsuranceCounselingInfoUiModel(
                        contentDto.info.title,
                        contentDto.info.content,
                        contentDto.info.action.asDomain(),
                    ),
            )
        }

    /**
     * Sends the insurance counseling request.
     *
     * @param kilometer The kilometer input by the user.
     * @param selectedCarPriceId The selected car price id.
     */
    suspend operator fun invoke(
        kilometer: Int,
        selectedCarPriceId: Int,
    ): Result<Unit> {
        // Arguments are passed by position, so kilometer must come first and the car price id
        // second.
        val params =
            SendInsuranceCounselingRequestParams(
                kilometer,
                selectedCarPriceId,
            )
        return repository.sendInsuranceCounselingRequest(params)
    }
}
