/*
 * Builds the app's navigation graph. Invoking it registers one composable destination per route
 * string on the given NavGraphBuilder, each with its declared arguments, any deep links and the
 * screen to draw. The constructor takes the navigation callbacks and the NavHostController once,
 * and invoke closes over them, so every screen created later shares the same callbacks and
 * controller. A screen is reached when a caller navigates by a route string or opens a matching
 * deep link. Its content lambda then gets the NavBackStackEntry, and either reads arguments from
 * it here or passes the screen only callbacks or the controller.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import ir.dorbenor.onBoarding.authentication.presentation.screen.AuthenticationScreen
import ir.dorbenor.fuelTracker.presentation.fuelList.screen.FuelTrackerListScreen
import android.content.Intent
import ir.dorbenor.home.presentation.screen.HomeScreen
import ir.dorbenor.home.presentation.screen.AllServicesScreen
import ir.dorbenor.onBoarding.license.presentation.screen.OnBoardingLicenseScreen
import ir.dorbenor.onBoarding.carInfo.presentation.screen.OnBoardingCarInfoScreen
import ir.dorbenor.carService.presentation.road.screen.CarRoadScreen
import ir.dorbenor.carService.presentation.fuel.screen.AddUpdateFuelScreen
import ir.dorbenor.carinformation.presentation.screen.CarInformationScreen
import ir.dorbenor.docBag.presentation.screen.docBagLock.DocBagLockScreen
import ir.dorbenor.docBag.presentation.screen.docBag.DocBagScreen
import ir.dorbenor.docBag.presentation.screen.setPassword.SetPasswordScreen
import ir.dorbenor.docBag.presentation.screen.forgetPasswordCredential.ForgetPasswordScreen
import ir.dorbenor.docBag.presentation.screen.forgetPasswordOtp.ForgetPasswordOtpScreen
import ir.dorbenor.insurancecounseling.presentation.screen.InsuranceCounselingScreen
import ir.dorbenor.history.presentation.screen.HistoryScreen
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.CarPriceDetailScreen
import ir.dorbenor.gasstation.presentation.screen.stationslist.GasStationScreen
import ir.dorbenor.carwash.presentation.screen.CarWashScreen
import ir.dorbenor.missionOnboarding.presentation.screen.MissionOnBoardingScreen
import ir.dorbenor.carProfile.presentation.screen.carProfile.CarProfileScreen
import ir.dorbenor.payment.presentation.screen.afterpayment.AfterPaymentScreen
import ir.dorbenor.gasstation.presentation.screen.stationdetail.GasStationDetailScreen
import ir.dorbenor.gasstation.presentation.screen.cityselection.GasStationCitySelectionScreen
import ir.dorbenor.gasstation.presentation.screen.intro.GasStationIntroPageScreen
import ir.dorbenor.carwash.presentation.screen.CarWashDetailScreen
import ir.dorbenor.magazine.presentation.screen.MagazineScreen
import ir.dorbenor.magazine.presentation.screen.selectcategories.SelectCategoriesScreen
import ir.dorbenor.magazine.presentation.screen.articledetails.ArticlesDetailsScreen
import ir.dorbenor.payment.presentation.screen.invoice.InvoiceScreen

/**
 * Being a Function1<NavGraphBuilder, Unit>, which Kotlin treats as the same type as
 * NavGraphBuilder.() -> Unit, an instance can stand wherever a graph-building lambda is expected.
 * Two callbacks take a route plus a second string: for onNavigateToScreenWithPopUp that string is
 * the destination to pop up to, and for onNavigateToWebView it is a page title. popBackStack takes
 * a route and a Boolean.
 */
public class DorbenorAppNavGraph(
    private val onBack: () -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onLaunchBrowser: (String) -> Unit,
    private val onNavigateToScreenWithPopUp: (String, String) -> Unit,
    private val onNavigateToWebView: (String, String) -> Unit,
    private val navController: NavHostController,
    private val goToStoreAfterPaymentPressed: () -> Unit,
    private val popBackStack: (String, Boolean) -> Unit
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Each composable call runs once, while the graph is built; its content lambda runs later,
     * whenever that destination is shown, and receives the back stack entry as it. Example for the
     * helper below: navigateWithOptionalPopUp("GasStationScreen", null) simply calls
     * onNavigateToScreen("GasStationScreen"), while a non-null second value sends both strings to
     * onNavigateToScreenWithPopUp.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Pops up to popUpTo (inclusive) when one is given, as the gas station pages ask.
        val navigateWithOptionalPopUp: (String, String?) -> Unit = { route, popUpTo ->
            if (popUpTo != null) onNavigateToScreenWithPopUp(route, popUpTo) else onNavigateToScreen(route)
        }
        // Splash gets the pop-up callback and the browser launcher but not the controller, and
        // SplashNavContent is called directly with the entry.
        builder.composable(
                route = "Splash",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { SplashNavContent(it, onNavigateToScreenWithPopUp, onLaunchBrowser) }
        )
        // The walkthrough content is given the controller itself, so it navigates on its own.
        builder.composable(
                route = "WalkThrough",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { WalkThroughNavContent(it, navController) }
        )
        // SignUpRoute(navController) builds a callable object that is then invoked with the entry;
        // the other ...Route destinations below use the same two-step form.
        builder.composable(
                route = "Signup",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { SignUpRoute(navController)(it) }
        )
        // phoneNumber is a required path segment: the !! throws when the entry holds no such
        // string, so every caller must fill it.
        builder.composable(
                route = "Authentication/{phoneNumber}/{showReferral}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("phoneNumber", StringArgument)
                        ),
                deepLinks = emptyList(),
                content = { entry ->
                    AuthenticationScreen(
                        navController = navController,
                        phoneNumber = entry.arguments?.getString("phoneNumber")!!
                    )
                }
        )
        // Both query values are optional nullable strings: a value left out of the link or route
        // arrives as null. The route pattern itself, as the app navigates by it, hands on the
        // placeholders as text, which HomeViewModel reads as no value.
        builder.composable(
                route = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("paymentResult", NullableStringArgumentNullDefault),
                                navArgument("introductionFriends", NullableStringArgumentNullDefaultSecond)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink {
                                    // A link on this pattern fills only paymentResult, leaving
                                    // introductionFriends to its argument definition.
                                    uriPattern = "exampleapp://open/payment/{paymentResult}"
                                },
                                navDeepLink {
                                    // A second link reaches the same Home destination while
                                    // carrying only introductionFriends.
                                    uriPattern = "exampleapp://open/base/{introductionFriends}"
                                },
                                navDeepLink {
                                    // This pattern mirrors the route's own query string, so a
                                    // single link can carry both values at once.
                                    uriPattern = "exampleapp://open/base/Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                                }
                        ),
                content = { entry ->
                    HomeScreen(
                        navController = navController,
                        paymentResult = entry.arguments?.getString("paymentResult"),
                        introductionFriends = entry.arguments?.getString("introductionFriends"),
                        onNavigateToScreen = onNavigateToScreen,
                        onNavigateToWebView = onNavigateToWebView,
                        onLaunchBrowser = onLaunchBrowser,
                        goToStoreAfterPaymentPressed = goToStoreAfterPaymentPressed
                    )
                }
        )
        // url is a path segment and title a query value. Two further deep links, built by
        // UrlDeepLink and UrlTitleDeepLink, open this same destination. popBackStack is handed to
        // the content so the web view can pop the back stack by route.
        builder.composable(
                route = "WebView/{url}?title={title}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("url", StringArgument),
                                navArgument("title", NullableStringArgumentNullDefault)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(UrlDeepLink()),
                                navDeepLink(UrlTitleDeepLink())
                        ),
                content = { WebViewNavContent(it, navController, popBackStack) }
        )
        // City selection gets the controller and drives its own navigation.
        builder.composable(
                route = "CitySelection",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { CitySelectionNavContent(it, navController) }
        )
        // Both values are path segments, so a route must give them in order, with chatId declared
        // through IntArgument and chatTitle through StringArgument; the entry passed to
        // ChatNavContent carries both.
        builder.composable(
                route = "TicketingChatScreen/{chatId}/{chatTitle}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("chatId", IntArgument),
                                navArgument("chatTitle", StringArgument)
                        ),
                deepLinks = emptyList(),
                content = { ChatNavContent(it, navController) }
        )
        builder.composable(
                route = "TicketList",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { TicketListNavContent(it, navController) }
        )
        // Besides its route, the profile opens through the link built by ProfileDeepLink.
        builder.composable(
                route = "Profile",
                arguments = emptyList(),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(ProfileDeepLink())
                        ),
                content = { ProfileNavContent(it, navController) }
        )
        // The three values are query parameters matched by name, so their order doesn't matter and
        // a route such as Debts?carId=7 fills only carId. DebtsRoute gets the web view, screen and
        // back callbacks as well as the controller, and the same destination opens through
        // DebtsDeepLink.
        builder.composable(
                route = "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("filterTypes", NullableStringArgumentNullDefault),
                                navArgument("carId", NullableStringArgumentNullDefault),
                                navArgument("secret", NullableStringArgumentNullDefault)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(DebtsDeepLink)
                        ),
                content = { DebtsRoute(navController, onNavigateToWebView, onNavigateToScreen, onBack)(it) }
        )
        builder.composable(
                route = "clearance",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { ClearanceRoute(navController)(it) }
        )
        // Notifications, transactions and the penalty screen follow the same Route-object form,
        // each given only the controller.
        builder.composable(
                route = "Notifications",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { NotificationsRoute(navController)(it) }
        )
        builder.composable(
                route = "Transactions",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { TransactionsRoute(navController)(it) }
        )
        // TransactionDetailRoute receives the entry holding transactionId, declared through
        // IntArgument, as in TransactionDetail/42.
        builder.composable(
                route = "TransactionDetail/{transactionId}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("transactionId", IntArgument)
                        ),
                deepLinks = emptyList(),
                content = { TransactionDetailRoute(navController)(it) }
        )
        builder.composable(
                route = "PolicePenalty",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { PolicePenaltyRoute(navController)(it) }
        )
        // The car service list also opens from ServiceScreenDeepLink.
        builder.composable(
                route = "ServiceScreen",
                arguments = emptyList(),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(ServiceScreenDeepLink)
                        ),
                content = { CarServiceRoute(navController)(it) }
        )
        // The one query value id reaches AddServiceRoute through the entry, whether the
        // destination is opened by this route or through AddServiceDeepLink.
        builder.composable(
                route = "AddUpdateServiceScreen?id={id}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("id", NullableStringArgumentNullDefault)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(AddServiceDeepLink)
                        ),
                content = { AddServiceRoute(navController)(it) }
        )
        // The detail screen uses the same id query parameter as the add and update route.
        builder.composable(
                route = "ServiceDetailScreen?id={id}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("id", NullableStringArgumentNullDefault)
                        ),
                deepLinks = emptyList(),
                content = { ServiceDetailRoute(navController)(it) }
        )
        // Only sourceType is handed to InvoiceScreen here, as the possibly null String that
        // getString returns, together with the back, screen, browser and pop-up callbacks.
        builder.composable(
                route = "Invoice/{sourceType}/{invoiceRequiredData}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("sourceType", StringArgument),
                                navArgument("invoiceRequiredData", StringArgument)
                        ),
                deepLinks = emptyList(),
                content = {
                    InvoiceScreen(onBack, onNavigateToScreen, onLaunchBrowser, onNavigateToScreenWithPopUp, it.arguments?.getString("sourceType"))
                }
        )
        // All six values are path segments, so a route must supply every one of them, in this
        // order. AttachPaymentTypeScreenContent is built from five callbacks, none of them the
        // controller, and is then invoked with the entry. The destination also opens through
        // AttachPaymentTypeDeepLink.
        builder.composable(
                route = "PaymentType/{success}/{invoiceId}/{amount}/{sourceType}/{gateway}/{callback}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("success", StringArgument),
                                navArgument("invoiceId", StringArgument),
                                navArgument("amount", NullableStringArgumentNullDefault),
                                navArgument("sourceType", NullableStringArgumentNullDefault),
                                navArgument("gateway", NullableStringArgumentNullDefault),
                                navArgument("callback", NullableStringArgumentNullDefault)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(AttachPaymentTypeDeepLink)
                        ),
                content = { AttachPaymentTypeScreenContent(
                    onBack,
                    onNavigateToScreen,
                    onNavigateToScreenWithPopUp,
                    onNavigateToWebView,
                    onLaunchBrowser
                )(it) }
        )
        builder.composable(
                route = "CarServiceHomeScreen",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = { CarHomeRoute(navController)(it) }
        )
        // The fuel list ignores the entry and takes only the controller.
        builder.composable(
                route = "FuelTrackerListScreen",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = {
                    FuelTrackerListScreen(navController)
                }
        )
        // Screens that the code (or the server's routeTarget) navigates to by these route strings;
        // each needs its destination here, or navigating to it throws.
        builder.composable(route = "OnBoardingLicenseScreen") {
            // The license onboarding screen receives onNavigateToScreenWithPopUp under the
            // parameter name onNavigateToScreenWithPopUpInclusive.
            OnBoardingLicenseScreen(onNavigateToScreenWithPopUpInclusive = onNavigateToScreenWithPopUp)
        }
        builder.composable(route = "OnBoardingCarInfoScreen") {
            OnBoardingCarInfoScreen(onNavigateToScreenWithPopUpInclusive = onNavigateToScreenWithPopUp, onBack = onBack)
        }
        // The type query value is declared here, so routes carrying it match this destination, but
        // CarRoadScreen is given only the controller.
        builder.composable(
                route = "CarTransactionScreen?type={type}",
                arguments = listOf(navArgument("type", NullableStringArgumentNullDefault))
        ) { CarRoadScreen(navController) }
        // id comes straight from the query string: AddUpdateFuelScreen?id=5 passes "5", and
        // getString gives null when the entry holds no id.
        builder.composable(
                route = "AddUpdateFuelScreen?id={id}",
                arguments = listOf(navArgument("id", NullableStringArgumentNullDefault))
        ) { AddUpdateFuelScreen(navController, it.arguments?.getString("id")) }
        // carInfoTopSection is passed through as raw text, or as null when getString finds none.
        builder.composable(
                route = "CarInformationScreen?carInfoTopSection={carInfoTopSection}",
                arguments = listOf(navArgument("carInfoTopSection", NullableStringArgumentNullDefault))
        ) { CarInformationScreen(navController, it.arguments?.getString("carInfoTopSection")) }
        builder.composable(route = "DocBagLockScreen") {
            DocBagLockScreen(onNavigateToScreen = onNavigateToScreen, onBackPressed = onBack)
        }
        // Callers put the PIN in the path; the view model reads it as "password".
        builder.composable(route = "DocBagScreen/{password}") { DocBagScreen(onBackPressed = onBack) }
        // Besides back and screen navigation, setting a password gets popBackStack, so it can
        // clear entries by route.
        builder.composable(route = "SetPasswordScreen") {
            SetPasswordScreen(navigateUp = onBack, popBackStack = popBackStack, onNavigateToScreen = onNavigateToScreen)
        }
        builder.composable(route = "ForgetPasswordScreen") {
            ForgetPasswordScreen(onNavigateToScreen = onNavigateToScreen, onBackPressed = onBack)
        }
        builder.composable(route = "ForgetPasswordOtpScreen") {
            ForgetPasswordOtpScreen(onNavigateToScreen = onNavigateToScreen, onBackPressed = onBack)
        }
        builder.composable(route = "InsuranceCounselingScreen") {
            // A button's routeTarget becomes the web view's URL and its title the page title.
            InsuranceCounselingScreen(onBackPressed = onBack, onNavigateToButtonTarget = { onNavigateToWebView(it.routeTarget, it.title) })
        }
        builder.composable(route = "GasStationDetailScreen/{id}") {
            // The id path segment is required, and the !! throws when it is absent. The controller
            // is passed as a lambda that returns it, not as the object itself.
            GasStationDetailScreen(gasStationId = it.arguments?.getString("id")!!, navController = { navController })
        }
        builder.composable(
                route = "GasStationCitySelectionScreen?closeAfterSubmit={closeAfterSubmit}",
                arguments = listOf(navArgument("closeAfterSubmit", NullableStringArgumentNullDefault))
        ) {
            // toBoolean yields true only for "true" in any letter case and false for any other
            // text, while the safe call keeps a missing value as null. So TRUE gives true, yes
            // gives false, and an absent value gives null. The pop-up callback is
            // navigateWithOptionalPopUp, so this screen may pass a null target.
            GasStationCitySelectionScreen(
                closeAfterSubmit = it.arguments?.getString("closeAfterSubmit")?.toBoolean(),
                navigateUp = onBack,
                onNavigateToScreenWithPopUpInclusive = navigateWithOptionalPopUp
            )
        }
        builder.composable(route = "GasStationIntroPageScreen") {
            // It shares navigateWithOptionalPopUp, so this page too may navigate with or without
            // popping.
            GasStationIntroPageScreen(navigateUp = onBack, onNavigateToScreenWithPopUpInclusive = navigateWithOptionalPopUp)
        }
        builder.composable(route = "CarWashDetailScreen/{id}") {
            // The id path segment is required, and the !! throws when it is absent.
            CarWashDetailScreen(carWashId = it.arguments?.getString("id")!!, onBackPressed = onBack)
        }
        builder.composable(route = "MagazineScreen") {
            // Route targets are dispatched on type. "WebView" opens the web view with an empty
            // title, "Browser" launches the browser, and any other type, unknown ones included, is
            // taken as an in-app route. The lambda's third parameter is ignored.
            MagazineScreen(
                onBackPressed = onBack,
                onNavigateToScreen = onNavigateToScreen,
                onNavigateToRouteTarget = { type, target, _ ->
                    when (type) {
                        "WebView" -> onNavigateToWebView(target, "")
                        "Browser" -> onLaunchBrowser(target)
                        else -> onNavigateToScreen(target)
                    }
                }
            )
        }
        builder.composable(route = "SelectMagazineCategories") { SelectCategoriesScreen(onBackPressed = onBack) }
        builder.composable(route = "ArticlesDetailsScreen/{articleId}") { ArticlesDetailsScreen(onBackPressed = onBack) }
        builder.composable(route = "GasStationScreen") {
            GasStationScreen(onBack = onBack, onNavigateToScreen = onNavigateToScreen)
        }
        builder.composable(route = "CarWashScreen") {
            CarWashScreen(onBackPressed = onBack, onNavigateToScreen = onNavigateToScreen)
        }
        builder.composable(route = "MissionOnBoardingScreen") {
            // The mission onboarding screen is given the controller itself rather than callbacks.
            MissionOnBoardingScreen(navController = navController)
        }
        // The view model reads the car's id from this path segment.
        builder.composable(route = "CarProfileScreen/{carId}") {
            CarProfileScreen(onBackPressed = onBack, onNavigateToScreen = onNavigateToScreen)
        }
        // The return from the payment gateway opens the result through its link.
        builder.composable(route = "AfterPayment/{invoiceId}", deepLinks = listOf(navDeepLink { uriPattern = "dorbenor://open/base/AfterPayment/{invoiceId}" })) {
            // onNavigateToHome passes the route pattern, with its literal {invoiceId} placeholder,
            // as the pop-up target. Navigation matches that text against this destination's
            // registered route, so it finds the AfterPayment entry whatever its id. The web view
            // callback drops the title and goes through encodeUrlAndNavigateToWebView with the
            // controller instead of onNavigateToWebView.
            AfterPaymentScreen(
                invoiceId = it.arguments?.getString("invoiceId"),
                onNavigateToHome = { onNavigateToScreenWithPopUp("Home", "AfterPayment/{invoiceId}") },
                onNavigateToScreen = onNavigateToScreen,
                onNavigateToWebView = { url, _ -> encodeUrlAndNavigateToWebView(url, navController) }
            )
        }
        builder.composable(route = "CarPriceDetailScreen") { CarPriceDetailScreen(onBack = onBack) }
        // None of the four query values is read in this block, and the screen class is named in
        // full because it has no import.
        builder.composable(
                route = "CarProfileDetailScreen?carId={carId}&serviceType={serviceType}&serviceId={serviceId}&source={source}",
                arguments = listOf(navArgument("carId", NullableStringArgumentNullDefault), navArgument("serviceType", NullableStringArgumentNullDefault),
                        navArgument("serviceId", NullableStringArgumentNullDefault), navArgument("source", NullableStringArgumentNullDefault))
        ) { ir.dorbenor.carProfile.presentation.screen.carProfileDetail.CarProfileDetailScreen(onBackPressed = onBack) }
        builder.composable(
                route = "AllServicesScreen?carId={carId}",
                arguments = listOf(navArgument("carId", NullableStringArgumentNullDefault))
        ) {
            // The dispatch matches MagazineScreen's, except that the title is kept, with a null
            // title turned into an empty string.
            AllServicesScreen(onBackPressed = onBack, onNavigateToRouteTarget = { type, target, title ->
                when (type) {
                    "WebView" -> onNavigateToWebView(target, title ?: "")
                    "Browser" -> onLaunchBrowser(target)
                    else -> onNavigateToScreen(target)
                }
            })
        }
        builder.composable(route = "History") {
            // onLaunchDialer starts an ACTION_DIAL intent on the given Uri from the controller's
            // context. That opens the dialer with the number filled in, without placing the call.
            HistoryScreen(
                onNavigateToScreen = onNavigateToScreen,
                onLaunchBrowser = onLaunchBrowser,
                onLaunchDialer = { navController.context.startActivity(Intent(Intent.ACTION_DIAL, it)) },
                onBackPress = onBack,
                popBackStack = popBackStack
            )
        }
    }
}
