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
import ir.dorbenor.home.presentation.screen.HomeScreen

/**
 * Implementing Function1<NavGraphBuilder, Unit> lets an instance be passed wherever a
 * NavGraphBuilder.() -> Unit graph builder is expected. Every route string registered here must
 * match, character for character, the routes callers build and pass to the navigation callbacks.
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
     * Each call registers one destination. A route with {name} placeholders needs those values
     * filled in, in the same positions, when navigating.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
                route = "Splash",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = SplashContent(onNavigateToScreen, onLaunchBrowser)
        )
        builder.composable(
                route = "WalkThrough",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = WalkThroughContent(navController)
        )
        builder.composable(
                route = "Signup",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = SignupContent(navController)
        )
        // phoneNumber is a path segment, so "Authentication/" with nothing after it does not match
        // this route. The !! throws if the argument bundle still lacks the value.
        builder.composable(
                route = "Authentication/{phoneNumber}/{showReferral}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("phoneNumber", PhoneNumberArgument)
                        ),
                deepLinks = emptyList(),
                content = { entry ->
                    AuthenticationScreen(
                        navController = navController,
                        phoneNumber = entry.arguments?.getString("phoneNumber")!!
                    )
                }
        )
        // Both query values have no declared arguments, so they reach the screen as nullable
        // strings. A value left out of the link or route arrives as null.
        builder.composable(
                route = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
                arguments = emptyList(),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink {
                                    // This link fills only paymentResult, so introductionFriends
                                    // is null when it is followed.
                                    uriPattern = "exampleapp://open/payment/{paymentResult}"
                                },
                                navDeepLink {
                                    // This link fills only introductionFriends, so paymentResult
                                    // is null when it is followed.
                                    uriPattern = "exampleapp://open/base/{introductionFriends}"
                                },
                                navDeepLink {
                                    // This link mirrors the in-app route, so an external link can
                                    // supply both values at once.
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
        // url sits in a path segment, so callers must URI-encode it. A raw URL with '/' or '?'
        // would split across segments and fail to match. title is a query parameter, which is why
        // two deep links are registered: one with it and one without.
        builder.composable(
                route = "WebView/{url}?title={title}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("url", WebViewUrlArgument),
                                navArgument("title", WebViewTitleArgument)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(WebViewDeepLink),
                                navDeepLink(WebViewTitledDeepLink)
                        ),
                content = WebViewContent(navController, popBackStack)
        )
        builder.composable(
                route = "CitySelection",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = CitySelectionContent(navController)
        )
        // chatId and chatTitle are both path segments, so a title containing '/' must be encoded
        // before it goes into the route.
        builder.composable(
                route = "TicketingChatScreen/{chatId}/{chatTitle}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("chatId", ChatIdArgument),
                                navArgument("chatTitle", ChatTitleArgument)
                        ),
                deepLinks = emptyList(),
                content = TicketingChatContent(navController)
        )
        builder.composable(
                route = "TicketList",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = TicketListContent(navController)
        )
        builder.composable(
                route = "Profile",
                arguments = emptyList(),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(ProfileDeepLink)
                        ),
                content = ProfileContent(navController)
        )
        // Each of the three values is an optional query parameter. A caller may supply any subset
        // of them, in any order.
        builder.composable(
                route = "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("filterTypes", FilterTypesArgument),
                                navArgument("carId", CarIdArgument),
                                navArgument("secret", SecretArgument)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(DebtsDeepLink)
                        ),
                content = DebtsContent(navController, onNavigateToWebView, onNavigateToScreen, onBack)
        )
        builder.composable(
                route = "clearance",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = ClearanceContent(navController)
        )
        builder.composable(
                route = "Notifications",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = NotificationsContent(navController)
        )
        builder.composable(
                route = "Transactions",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = TransactionsContent(navController)
        )
        builder.composable(
                route = "TransactionDetail/{transactionId}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("transactionId", TransactionIdArgument)
                        ),
                deepLinks = emptyList(),
                content = TransactionDetailContent(navController)
        )
        builder.composable(
                route = "PolicePenalty",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = PolicePenaltyContent(navController)
        )
        builder.composable(
                route = "ServiceScreen",
                arguments = emptyList(),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(ServiceDeepLink)
                        ),
                content = ServiceContent(navController)
        )
        // id is an optional query parameter, so "AddUpdateServiceScreen" with no query string
        // still matches this route.
        builder.composable(
                route = "AddUpdateServiceScreen?id={id}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("id", AddUpdateServiceIdArgument)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(AddUpdateServiceDeepLink)
                        ),
                content = AddUpdateServiceContent(navController)
        )
        builder.composable(
                route = "ServiceDetailScreen?id={id}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("id", ServiceDetailIdArgument)
                        ),
                deepLinks = emptyList(),
                content = ServiceDetailContent(navController)
        )
        builder.composable(
                route = "Invoice/{sourceType}/{invoiceRequiredData}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("sourceType", InvoiceSourceTypeArgument),
                                navArgument("invoiceRequiredData", InvoiceRequiredDataArgument)
                        ),
                deepLinks = emptyList(),
                content = InvoiceContent(onBack, onNavigateToScreen, onLaunchBrowser, onNavigateToScreenWithPopUp)
        )
        // All six values are path segments and must appear in exactly this order. Leaving one out,
        // or leaving one empty, stops the route from matching. For example,
        // "PaymentType/true/12/5000/x/y/z" fills all six.
        builder.composable(
                route = "PaymentType/{success}/{invoiceId}/{amount}/{sourceType}/{gateway}/{callback}",
                arguments =
                        listOf<NamedNavArgument>(
                                navArgument("success", SuccessArgument),
                                navArgument("invoiceId", InvoiceIdArgument),
                                navArgument("amount", AmountArgument),
                                navArgument("sourceType", PaymentSourceTypeArgument),
                                navArgument("gateway", GatewayArgument),
                                navArgument("callback", CallbackArgument)
                        ),
                deepLinks =
                        listOf<NavDeepLink>(
                                navDeepLink(PaymentTypeDeepLink)
                        ),
                content = PaymentTypeContent(
                    onBack,
                    onNavigateToScreen,
                    onNavigateToScreenWithPopUp,
                    onNavigateToWebView,
                    onLaunchBrowser
                )
        )
        builder.composable(
                route = "CarServiceHomeScreen",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = CarServiceHomeContent(navController)
        )
        // This destination is built inline from navController alone, rather than through a
        // separate content class.
        builder.composable(
                route = "FuelTrackerListScreen",
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = {
                    FuelTrackerListScreen(navController)
                }
        )
    }
}
