package ir.dorbenor.carService.presentation.road.sheet

/**
 * Takes no id, so every call navigates to the same route string.
 */
fun addUpdateFuelNavigation(
    navigateTo:(route:String)-> Unit
){
    navigateTo("AddUpdateFuelScreen?id={id}")
}
