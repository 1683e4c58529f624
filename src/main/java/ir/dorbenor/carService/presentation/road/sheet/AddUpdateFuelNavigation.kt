package ir.dorbenor.carService.presentation.road.sheet

/**
 * Takes no id, so every call opens the add-fuel screen with its id left out (a new fill-up).
 */
fun addUpdateFuelNavigation(
    navigateTo:(route:String)-> Unit
){
    navigateTo("AddUpdateFuelScreen")
}
