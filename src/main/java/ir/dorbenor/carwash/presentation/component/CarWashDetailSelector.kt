/*
 * Maps one argument by its mode code: 0 returns the CarWashDetailUiModel's id, 1 and 2 return Unit
 * after casting to Number, and any other code returns null.
 */
package ir.dorbenor.carwash.presentation.component

import ir.dorbenor.carwash.presentation.model.CarWashDetailUiModel

class CarWashDetailSelector(private val classId: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (classId) {
        // Throws ClassCastException for any argument of another type.
        0 -> (p1 as CarWashDetailUiModel).id
        1, 2 -> {
            (p1 as Number).toFloat()
            Unit
        }
        else -> null
    }

    companion object {
        val ID_SELECTOR = CarWashDetailSelector(0)
        val FLOAT_ONE = CarWashDetailSelector(1)
        val FLOAT_TWO = CarWashDetailSelector(2)
        val NULL_SELECTOR = CarWashDetailSelector(3)
    }
}
