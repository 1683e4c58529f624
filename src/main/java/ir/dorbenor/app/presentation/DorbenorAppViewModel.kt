/*
 * Gathers device and push-token data for the server, mirrors alert items into the UI state, and
 * clears local session data when the server reports an unauthorized error. All UI-facing values
 * live in one MutableStateFlow. The init block starts four coroutines: one reads the advertising
 * id on the IO dispatcher, one builds and sends a FirebaseInformationBody whenever the FCM token
 * or a Metrix value changes, one copies alert items, and one watches server errors. The payload
 * reads the advertising id from uiState, so a payload built before that read finishes carries
 * null. The other methods are called from outside to record the screen name, check login, and
 * parse WebEngage pushes.
 */
package ir.dorbenor.app.presentation

import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.squareup.moshi.Moshi
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImpl
import ir.dorbenor.app.domain.entity.DeviceMetaData
import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.app.domain.repository.DorbenorAppRepository
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.repository.ServerErrorRepositoryImpl
import ir.dorbenor.core.data.repository.resetProfileFlow
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import ir.dorbenor.core.domain.usecase.FetchAdvertisingIdUseCase
import ir.dorbenor.core.domain.usecase.FetchDeviceMetaDataUseCase
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.usecase.firebase.GetFCMTokenUseCase
import ir.dorbenor.core.domain.usecase.firebase.SetFirebasePropertiesUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.service.ServiceApi
import ir.dorbenor.service.cloudMessaging.WebEngageCTAModel
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorbenorAppViewModel(
    firebaseRepository: FirebaseRepositoryImpl,
    val fetchDeviceMetaDataUseCase: FetchDeviceMetaDataUseCase,
    val fetchAdvertisingIdUseCase: FetchAdvertisingIdUseCase,
    val getFCMTokenUseCase: GetFCMTokenUseCase,
    val alertHandler: AlertHandler,
    val moshi: Moshi,
    val showAlertUseCase: ShowAlertUseCase,
    val serverErrorRepository: ServerErrorRepository,
    val profileRepository: ProfileRepository,
    val carRepository: CarRepository,
    dorbenorAppRepository: DorbenorAppRepositoryImpl,
    val eventLogRepository: EventLogRepository,
    val cookieManager: CookieManager,
    val setFirebasePropertiesUseCase: SetFirebasePropertiesUseCase,
    val getAccessTokenUseCase: GetAuthTokenUseCase,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Same object as the constructor argument, typed as the interface; the init block works with
     * the implementation directly to reach sendFirebaseInformationToServer.
     */
    val firebaseRepository: FirebaseRepository = firebaseRepository

    val dorbenorAppRepository: DorbenorAppRepository = dorbenorAppRepository

    /**
     * Single holder of UI state; the coroutines below each write their own field with copy.
     */
    val uiState = MutableStateFlow(DorbenorAppUiState(emptyList(), null, null, ""))

    init {
        viewModelScope.launch(ioDispatcher) {
                // Any of the three caught exception types gives a null id. Other exceptions are
                // not caught here.
                val adsId = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(fetchAdvertisingIdUseCase.context).id
                } catch (e: GooglePlayServicesNotAvailableException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                } catch (e: IOException) {
                    null
                }
                uiState.update { it.copy(adsId = adsId) }
            }
        viewModelScope.launch {
            setFirebasePropertiesUseCase()
            // combineTransform emits nothing until all four flows have produced a value. After
            // that it runs again on each new value from any of them, using the latest of the rest.
            combineTransform(getFCMTokenUseCase.invoke(),
                ServiceApi.metrixUserId,
                ServiceApi.metrixSessionId,
                ServiceApi.metrixSessionNumber) { fcmToken, metrixUserId, metrixSessionId, metriSessionNumber ->
                val deviceMetaData = DeviceMetaData(
                    Build.BRAND,
                    Build.MODEL,
                    Build.ID,
                    Build.VERSION.SDK_INT,
                    Build.MANUFACTURER,
                    Build.USER,
                    Build.TYPE,
                    1,
                    Build.VERSION.INCREMENTAL,
                    Build.BOARD,
                    Build.HOST,
                    Build.FINGERPRINT,
                    Build.VERSION.RELEASE
                )
                // A null or empty token produces no payload, so nothing is sent until a real token
                // arrives.
                if (!fcmToken.isNullOrEmpty())
                    emit(
                        FirebaseInformationBody(
                            fcmToken = fcmToken,
                            packageName = "ir.dorbenor.mycarapp",
                            metrixUserId = metrixUserId.toString(),
                            metrixSessionId = metrixSessionId,
                            metrixSessionNumber = metriSessionNumber,
                            advertisingId = uiState.value.adsId,
                            meta = deviceMetaData
                        )
                    )
            }.collectLatest {
                // Each send runs in its own viewModelScope coroutine. Because of this,
                // collectLatest does not cancel a send already in progress when a newer payload
                // arrives.
                viewModelScope.launch {
                    (firebaseRepository as FirebaseRepositoryImpl).sendFirebaseInformationToServer(it)
                }
            }
        }
        viewModelScope.launch {
            // With collectLatest and the 100 ms delay, a newer list that arrives inside the delay
            // cancels the pending update. Only the last list of a quick burst reaches uiState.
            alertHandler.itemsFlow.collectLatest { items ->
                delay(100)
                uiState.update { it.copy(alertItems = items) }
            }
        }
        viewModelScope.launch {
            with(serverErrorRepository as ServerErrorRepositoryImpl) {
                // A burst of errors within 1000 ms collapses to the last one, and null values are
                // skipped.
                _errorsFlow
                    .debounce(1000)
                    .filterNotNull().collectLatest {
                        // The pair's first element marks an unauthorized error. Its second element
                        // is carried into unAuthorizedError next to true.
                        if (it.first) {
                            // Clears the local session data after an unauthorized server error
                            viewModelScope.launch {
                                (dorbenorAppRepository as DorbenorAppRepositoryImpl).clearLocalData()
                                (profileRepository as ProfileRepositoryImpl).resetProfileFlow()
                                (carRepository as CarRepositoryImpl).resetFlows()
                                // Cookies are cleared only on API 21 and above; older devices keep
                                // them.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // A null callback means the result of the removal is not
                                    // observed. flush then writes the cookie store's current state
                                    // to storage.
                                    cookieManager.removeAllCookies(null)
                                    cookieManager.flush()
                                }
                            }
                            // This runs right after the clearing coroutine is launched, without
                            // waiting for it. Observers can therefore see the error before local
                            // data and cookies are gone.
                            uiState.emit(uiState.value.copy(unAuthorizedError = Pair(true, it.second)))
                        }
                    }
            }
        }
    }

    fun setCurrentScreenName(screenName: String) {
        // Reads uiState.value and emits a copy rather than using update. A write from another
        // coroutine between the read and the emit can be overwritten.
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    previousDestination = screenName
                )
            )
        }
    }

    /**
     * Takes only the first stored access token value. Both null and an empty string count as
     * logged out.
     */
    suspend fun isLoggedIn(): Boolean {
        val accessToken =
            getAccessTokenUseCase.dataStore.accessToken.first()
        return !accessToken.isNullOrEmpty()
    }

    /** Reads a WebEngage push's "message_data" JSON into its model, as the foreground dialog shows it. */
    fun parseWebEngageMessage(message: RemoteMessage): WebEngageModel? =
        moshi.adapter(WebEngageModel::class.java).fromJson(message.data["message_data"].toString())?.let { model ->
            // The call-to-action's address is the encoded part after "browser/", as handleFcmForegroundMessage reads it.
            model.cta.actionLink.split("browser/").getOrNull(1)?.let {
                // The link is split on "browser/", and only the segment right after the first
                // match is decoded as UTF-8. For example, "x/browser/a%20b" becomes "a b". A link
                // without "browser/" leaves the model unchanged. If "browser/" appears twice, text
                // after the second occurrence is dropped.
                model.copy(cta = WebEngageCTAModel(URLDecoder.decode(it, StandardCharsets.UTF_8.toString())))
            } ?: model
        }
}
