/*
 * Composes real screens with their view models inside a plain Robolectric activity, presses them
 * through their semantics actions, and checks both the view model state and what the backend
 * received. `CarCareScreenHost` holds the shared machinery. `show` builds the activity and
 * content, then polls the main looper until a condition over the rendered texts holds. `click`,
 * `setText`, `nodes` and `drawnTexts` all read the activity that `show` last created, so `show`
 * must run first in every test. `waitFor` gives up silently after its deadline, so a later
 * assertion is what reports a failure.
 */
package ir.dorbenor.carcare

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.TestOwner
import ir.dorbenor.disposeCompositions
import ir.dorbenor.texts
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagApi
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSourceImpl
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.usecase.FetchDocumentBagItemsUseCase
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import ir.dorbenor.docBag.domain.usecase.UploadDocumentBagImageUseCase
import ir.dorbenor.docBag.presentation.screen.docBag.DocBagScreen
import ir.dorbenor.docBag.presentation.screen.docBagLock.DocBagLockScreen
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel
import ir.dorbenor.insurancecounseling.data.InsuranceCounselingRepositoryImpl
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingApi
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingRemoteDataSourceImpl
import ir.dorbenor.insurancecounseling.domain.usecase.GetInsuranceCounselingContentUseCase
import ir.dorbenor.insurancecounseling.presentation.screen.InsuranceCounselingScreen
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The document bag and insurance counselling screens, composed with their real view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarCareScreensTest : CarCareScreenHost() {

    /**
     * The band list is read once straight from the use case, so the test knows a title the screen
     * must render. The view model then fetches the same data through its own calls.
     */
    @Test
    fun theCounsellingRequestIsSentOnlyWithABandAndAKilometreValue() {
        val useCase = GetInsuranceCounselingContentUseCase(InsuranceCounselingRepositoryImpl(
            InsuranceCounselingRemoteDataSourceImpl(backend.retrofit.create(InsuranceCounselingApi::class.java))))
        // Unconfined dispatchers run the handler's work on the calling thread up to its first
        // suspension. This lets the alert count be checked right after the click without polling.
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        // The same use case object fills both use case parameters of the view model.
        val model = InsuranceCounselingViewModel(useCase, useCase,
            ResourceProviderImpl(ApplicationProvider.getApplicationContext()), ShowAlertUseCase(alerts, backend.exceptionMapper))
        // `getOrThrow` fails the test at once if the backend request fails. `carPrices[0]` also
        // throws if the list comes back empty.
        val band = runBlocking { useCase().getOrThrow() }.carPrices[0]
        val first = band.title
        // Returns only once the first band's title is among the rendered texts, so the band row
        // exists before it is clicked below.
        show({ it.contains(first) }) { InsuranceCounselingScreen(model, onBackPressed = {}, onNavigateToButtonTarget = {}) }

        // The last band comes preselected; the kilometre is still missing, so sending is refused.
        click("ثبت درخواست مشاوره")
        // A refused send leaves the dialog hidden and queues exactly one alert.
        assertFalse(model.state.value.isConfirmDialogVisible)
        assertEquals(1, alerts.itemsFlow.value.size)

        // Picking the first band replaces the preselected last band. This is why the selected id
        // checked at the end must equal `band.id`.
        click(first)
        setText("کارکرد خودرو", "42000")
        click("ثبت درخواست مشاوره")
        // If the dialog never opens, this returns after the timeout and the next assertion fails
        // instead.
        waitFor { model.state.value.isConfirmDialogVisible }
        assertEquals(band.id, model.state.value.selectedCarPriceId)
    }

    @Test
    fun theLockOpensTheBagWithItsPinAndTheBagListsTheCarsDocuments() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val docs = DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(backend.retrofit.create(DocumentBagApi::class.java), context))
        val pin = SetPasswordUseCase(docs)
        // The pin is set on the backend first, with the same value twice, so the lock screen has a
        // pin to check against.
        runBlocking { pin(ir.dorbenor.docBag.data.model.SetPasswordBody("1234", "1234")).getOrThrow() }

        // An empty string means no navigation has happened yet.
        var route = ""
        show({ it.contains("ورود به کیف مدارک") }) {
            // The pin use case fills both use case parameters of the lock view model.
            DocBagLockScreen(DocBagLockViewModel(pin, pin, backend.exceptionMapper), onNavigateToScreen = { route = it }, onBackPressed = {})
        }
        setText("رمز", "1234")
        click("ورود به کیف مدارک")
        waitFor { route.isNotEmpty() }
        // The lock screen navigates to a route made of the screen name, a slash and the pin.
        assertEquals("DocBagScreen/1234", route)

        val dataStore = DataStoreManager(context)
        val cars = backend.carRepository()
        // The current car id is stored before the bag view model is built, so its fetch and upload
        // use cases have a car to work with.
        runBlocking { cars.storeCurrentCarId(backend.carId) }
        // The pin reaches the bag view model as the "password" entry, taken from the route after
        // its first slash: "DocBagScreen/1234" gives "1234".
        val model = DocumentBagViewModel(FetchDocumentBagItemsUseCase(cars, docs), UploadDocumentBagImageUseCase(cars, docs), pin,
            SavedStateHandle(mapOf("password" to route.substringAfter('/'))), GetAuthTokenUseCase(dataStore),
            backend.exceptionMapper, Dispatchers.IO)
        // The expected titles come from a direct fetch with the same car and pin. Null titles
        // count as empty strings.
        val titles = runBlocking { docs.fetchDocumentBagItems(backend.carId.toString(), "1234").first().getOrThrow() }.map { it.title.orEmpty() }
        val texts = show({ it.containsAll(titles) }) { DocBagScreen(model, onBackPressed = {}) }
        // Besides every title, the upload label must appear exactly once per document, so the
        // count equals the number of titles.
        assertTrue(texts.toString(), texts.containsAll(titles) && texts.count { it == "بارگذاری" } == titles.size)
    }

}

/** Composes a screen in a plain activity against the stand-in, and reads and presses its semantics nodes. */
abstract class CarCareScreenHost : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * Runs after each test, so compositions from one test do not keep running into the next.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    /**
     * Set by `show`; the other helpers read it and throw if `show` has not run.
     */
    private lateinit var activity: Activity

    /**
     * Builds the activity and screen, waits up to the `waitFor` limit for `done` to accept the
     * flattened node texts, then returns those texts whether or not `done` was met.
     */
    protected fun show(done: (List<String>) -> Boolean, screen: @Composable () -> Unit): List<String> {
        // A new activity on each call; `setup` takes it through create, start and resume.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The same `TestOwner` serves as lifecycle, saved-state, back-dispatcher and
        // result-registry owner.
        val owner = TestOwner()
        activity.setContentView(ComposeView(activity).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setContent {
                // Screens that read these composition locals then find an owner instead of failing
                // at composition.
                CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner,
                    LocalActivityResultRegistryOwner provides owner) { screen() }
            }
        })
        // The texts are recomputed from a fresh layout on every poll, so rows that appear late are
        // seen.
        waitFor { done(nodes().flatMap { texts(it) }) }
        return nodes().flatMap { texts(it) }
    }

    /**
     * Polls the condition until it holds or about 15 seconds of wall time pass, then returns
     * either way. Each round advances the paused main looper by 20 ms of its clock, then sleeps 20
     * ms of real time, so work on background dispatchers can post back to the main thread.
     */
    protected fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /**
     * Matches a node whose text list holds `text` as a whole entry. `first` throws if no node
     * matches.
     */
    private fun node(text: String) = nodes().first { texts(it).contains(text) }

    protected fun click(text: String) {
        // The config lookup throws if the node has no click action. Ten idle rounds with 20 ms
        // sleeps, about 200 ms in all, let coroutines started by the click post their results
        // before the caller asserts.
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    protected fun setText(label: String, value: String) {
        // One idle pass is enough here; callers that need background results follow with `waitFor`
        // or a `click`.
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts drawn straight on the canvas, as the line graph draws its axis labels. */
    protected fun drawnTexts(): List<String> = mutableListOf<String>().also { drawn ->
        val root = activity.window.decorView
        // Drawing needs a laid-out decor view: the bitmap takes its width and height, and a zero
        // size makes bitmap creation fail. Only the `String` overload of `drawText` is overridden,
        // so text drawn through other overloads is not captured.
        root.draw(object : Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
    }

    /**
     * Recurses through the view tree. Only Compose roots, which implement `RootForTest`,
     * contribute nodes; other leaf views add none.
     */
    protected fun nodes(view: View = activity.window.decorView): List<SemanticsNode> = when (view) {
        // Lazy lists place their rows only when measured, and no layout pass runs here.
        is RootForTest -> view.apply {
            // The display size becomes an exact measure spec, so lazy lists measure against a full
            // screen.
            val (w, h) = resources.displayMetrics.run { widthPixels to heightPixels }
            // `forceLayout` makes the following `measure` run even when nothing was invalidated.
            // Without it, rows added since the last pass would not be placed and would have no
            // semantics nodes.
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            layout(0, 0, w, h)
        }.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
