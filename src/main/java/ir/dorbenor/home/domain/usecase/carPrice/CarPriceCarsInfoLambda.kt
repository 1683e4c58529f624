package ir.dorbenor.home.domain.usecase.carPrice

// Collector step that forwards each emitted cars-info pair to the use case.
internal class CarPriceCarsInfoLambda(private val carPriceUseCase: CarPriceUseCase) {

    /**
     * Pair<*, *> carries no element types, so the pair is passed on untyped.
     */
    suspend operator fun invoke(pair: Pair<*, *>) {
        carPriceUseCase.handleCarsInfo(pair)
    }
}
