/*
 * Holds navigation routes for the app's screens; most have a fixed route string, while DebtsScreen
 * has none and builds one at call time from optional query parameters.
 */
package ir.dorbenor.core.presentation.screen

sealed class Screen(val route: String? = null) {
    object SignupScreen : Screen("Signup")
    object DebtsScreen : Screen() {

        /**
         * Null arguments are left out; the first parameter added gets "?" and later ones "&", so
         * ("12", null, null) yields "Debts?carId=12". The list is interpolated by toString, giving
         * "filterTypes=[1, 2]", and no value is URL-encoded.
         */
        fun createRoute(carId: String?, secret: String?, filterTypes: List<Int>?): String {
            var route = if (filterTypes != null) {
                "Debts?filterTypes=$filterTypes"
            } else {
                "Debts"
            }

            carId?.let { id ->
                val connector = if (route.contains("?")) "&" else "?"
                route += "${connector}carId=$id"
            }
            secret?.let { s ->
                val connector = if (route.contains("?")) "&" else "?"
                route += "${connector}secret=$s"
            }

            return route
        }
    }

    object HomeScreen :
        Screen("Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}")

    object CarServiceHomeScreen : Screen("CarServiceHomeScreen")

}
