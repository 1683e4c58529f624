/*
 * Wires the app's object graph in the shape Hilt expects: a singleton component owns app-wide
 * objects, and nested builders create service, activity-retained, activity and view-model
 * components that reach back to it through a singletonC reference. A binding comes either from a
 * plain factory method, which builds a new object on every call, or from a SwitchingProvider whose
 * integer id picks one constructor call in a when block. Wrapping that provider in DoubleCheck
 * keeps the first object for the life of the component that holds it. Requests flow from one
 * OkHttp client and one Retrofit instance through API proxies, data sources and repositories, then
 * into use cases, and finally into view models looked up by class name. Creating a component
 * builds nothing; objects appear on the first get(), so every lateinit provider field must be
 * assigned before any lookup reaches it.
 */
package ir.dorbenor

import android.app.Activity
import android.app.Service
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.datadog.android.okhttp.DatadogInterceptor
import com.webengage.sdk.android.WebEngage

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.ViewModelLifecycle
import dagger.internal.LazyClassKeyMap
import ir.dorbenor.transactions.data.di.TransactionsModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions

import ir.dorbenor.aboutUs.data.datasource.AboutUsApi
import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSourceImpl
import ir.dorbenor.aboutUs.data.repository.AboutUsRepositoryImpl
import ir.dorbenor.aboutUs.presentation.AboutUsViewModel
import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl
import ir.dorbenor.carwash.data.repository.CarWashRepositoryImpl
import ir.dorbenor.carwash.domain.usecase.GetCarWashDetailUseCase
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl
import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.usecase.GetGasStationDetailsUseCase
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel
import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.domain.usecase.LikeArticleUseCase
import ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel
import ir.dorbenor.marketView.data.dataSource.MarketViewApi
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl
import ir.dorbenor.marketView.data.repository.MarketViewRepositoryImpl
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordViewModel
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordViewModel
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel
import ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel
import ir.dorbenor.carService.domain.useCase.carRoad.CarRoadServicesUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.FetchCarRoadFiltersUseCase
import ir.dorbenor.carService.data.carRoad.repository.CarRoadRepositoryImpl
import ir.dorbenor.carService.data.carRoad.remote.CarRoadApi
import ir.dorbenor.carService.data.carRoad.remote.CarRoadRemoteDataSourceImpl
import ir.dorbenor.carService.data.carRoad.mapper.*
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagApi
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSourceImpl
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.usecase.RequestDocBagOtpUseCase
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import ir.dorbenor.app.data.datasource.FirebaseApi
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.framework.cloudMessaging.webEngage.WebEngagePushNotificationImpl as WebEngagePushNotificationCallbacksImpl
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.DorbenorAppViewModel
import ir.dorbenor.app.presentation.MainActivity
import ir.dorbenor.onBoarding.authentication.data.dataSource.remote.AuthenticationApi
import ir.dorbenor.onBoarding.authentication.data.dataSource.remote.AuthenticationRemoteDataSourceImpl
import ir.dorbenor.onBoarding.authentication.data.repository.AuthenticationRepositoryImpl
import ir.dorbenor.onBoarding.authentication.domain.usecase.OtpCodeValidator
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.carService.data.dataSource.carService.api.CarServiceApi
import ir.dorbenor.carService.data.dataSource.carService.remote.CarServiceRemoteDataSourceImpl
import ir.dorbenor.carService.data.repository.CarServiceRepositoryImpl
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.calendar.CalendarViewModel
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.carService.presentation.homeScreen.viewmodel.CarHomeServiceViewModel
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionApi
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSourceImpl
import ir.dorbenor.citySelection.data.repository.CitySelectionRepositoryImpl
import ir.dorbenor.citySelection.presentation.mapper.CitySelectionMapper
import ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel
import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.contactUs.data.datasource.ContactUsApi
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.presentation.ContactUsSheetViewModel
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSource
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginApi
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSource
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.clearance.ClearanceApi
import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource
import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryApi
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.repository.AutoLoginRepositoryImpl
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ClearanceRepositoryImpl
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.repository.ServerErrorRepositoryImpl
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.data.util.CustomHttpHeaderInterceptor
import ir.dorbenor.core.di.module.DataDogModule_ProvideDataDogLoggerFactory
import ir.dorbenor.core.di.module.NetworkModule_ProvideMoshiFactory
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.AuthRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ClearanceRepository
import ir.dorbenor.core.domain.usecase.FetchAdvertisingIdUseCase
import ir.dorbenor.core.domain.usecase.FetchDeviceMetaDataUseCase
import ir.dorbenor.core.domain.usecase.firebase.GetFCMTokenUseCase
import ir.dorbenor.core.domain.usecase.firebase.SetFirebasePropertiesUseCase
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImpl
import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSourceImpl
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.PhoneValidator
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.mapper.FuelResponseMapper
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.giftCode.data.api.GiftCodeApi
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.presentation.GiftCodeViewModel
import ir.dorbenor.history.data.dataSource.remote.HistoryApi
import ir.dorbenor.history.data.dataSource.remote.HistoryRemoteDataSourceImpl
import ir.dorbenor.history.data.repository.HistoryRepositoryImpl
import ir.dorbenor.history.domain.useCase.GetHistoryItemsUseCase
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel
import ir.dorbenor.home.data.datasource.autopay.AutoPayApi
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSourceImpl
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.data.repository.AutoPayRepositoryImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import coil.size.Size
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogFreewayMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogTehranMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInformationMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInsufficientBalanceDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayNotEnabledDialogMapper
import ir.dorbenor.home.data.datasource.carbox.CarBoxApi
import ir.dorbenor.home.data.datasource.carbox.CarBoxRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureApi
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarBoxRepositoryImpl
import ir.dorbenor.home.data.repository.HomeStructureRepositoryImpl
import ir.dorbenor.home.domain.usecase.carbox.CarBoxUseCase
import ir.dorbenor.home.domain.usecase.dialog.FetchDialogUseCase
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusUseCase
import ir.dorbenor.home.domain.usecase.homeStructure.HomeStructureUseCase
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImpl
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsViewModel
import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSourceImpl
import ir.dorbenor.logout.data.repository.LogoutRepositoryImpl
import ir.dorbenor.logout.presentation.viewModel.LogoutViewModel
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import android.webkit.CookieManager
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel
import ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.di.NotificationsModule
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.usecase.GetNotificationsUseCase
import ir.dorbenor.notifications.presentation.NotificationsViewModel
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeApi
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSource
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.di.PolicePenaltyModule
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import ir.dorbenor.service.analytics.CustomAppMetricaService
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import com.google.firebase.analytics.FirebaseAnalytics
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.AppMetricaLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.GoogleAnalyticsLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.MetrixLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.WebEngageLogger
import ir.dorbenor.service.analytics.CustomMetrixService
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService
import ir.dorbenor.service.webEngage.WebEngageService
import ir.dorbenor.onBoarding.signup.data.dataSource.remote.SignUpApi
import ir.dorbenor.onBoarding.signup.data.dataSource.remote.SignUpRemoteDataSourceImpl
import ir.dorbenor.onBoarding.signup.data.repository.SignUpRepositoryImpl
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSourceImpl
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.domain.usecase.FetchVersionStatusUseCase
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.repository.ChatRepositoryImpl
import ir.dorbenor.ticketing.data.repository.TicketsRepositoryImpl
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketMessageValidator
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketTitleValidator
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel
import ir.dorbenor.transactions.data.datasource.TransactionsApi
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailViewModel
import ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel
import ir.dorbenor.vehicle.data.dataSource.VehicleApi
import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSourceImpl
import ir.dorbenor.vehicle.data.repository.VehicleRepositoryImpl
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel
import ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import ir.dorbenor.webView.domian.usecase.GetWebViewHeadersAndCookieUseCase
import ir.dorbenor.webView.domian.usecase.ResetCookieManagerUseCase
import ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.inject.Provider
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.carService.domain.fuel.usecase.AddFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.DeleteFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelDataUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelPricesUseCase
import ir.dorbenor.carService.domain.fuel.usecase.UpdateFuelUseCase
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel
import ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase
import ir.dorbenor.carinformation.domain.usecase.SearchCarPriceBrandUseCase
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel
import ir.dorbenor.docBag.domain.usecase.FetchDocumentBagItemsUseCase
import ir.dorbenor.docBag.domain.usecase.UploadDocumentBagImageUseCase
import ir.dorbenor.fakegoogleplay.presentation.viewmodel.FakeGooglePlayViewModel
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionViewModel
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetGasStationCitiesUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.StoreSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.CheckIsIntroPageShownUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.StoreIntroPageStatusUseCase
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel
import ir.dorbenor.insurancecounseling.domain.usecase.GetInsuranceCounselingContentUseCase
import ir.dorbenor.insurancecounseling.data.InsuranceCounselingRepositoryImpl
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingRemoteDataSourceImpl
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingApi
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel
import ir.dorbenor.missionOnboarding.domain.usecase.GetOnBoardingMissionUseCase
import ir.dorbenor.missionOnboarding.domain.usecase.ClaimUseCase
import ir.dorbenor.missionOnboarding.presentation.mapper.MissionMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.ClaimMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper as MissionButtonMapper
import ir.dorbenor.missionOnboarding.data.repository.MissionRepositoryImpl
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSourceImpl
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Root component. The two constructor modules are its only inputs from outside; everything else is
 * built from them and from platform and library singletons. The unchecked-cast suppression covers
 * two kinds of cast the compiler cannot check: the Provider<Impl> to Provider<Interface> casts in
 * init, and the Any to T casts in each SwitchingProvider. They stay correct only while every id is
 * paired with the type its branch builds.
 */
@Suppress("UNCHECKED_CAST")
class DaggerCustomApplication_HiltComponents_SingletonC(
    val applicationContextModule: ApplicationContextModule,
    val policePenaltyModule: PolicePenaltyModule
) : CustomApplication_HiltComponents.SingletonC() {
  /**
   * Self reference handed to every SwitchingProvider and nested builder. Inside a nested class,
   * this would mean the nested object, so the named field gives one unambiguous way to reach the
   * root's providers.
   */
  val singletonC: DaggerCustomApplication_HiltComponents_SingletonC = this@DaggerCustomApplication_HiltComponents_SingletonC

  /** The one car-price form that the picker sheet writes and the edit-car-price sheet or the first car-info screen submits. */
  var editCarPriceUseCase: ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase? = null

  /**
   * Dispatchers.Default behind DoubleCheck, from id 2; id 1 builds the app-wide coroutine scope on
   * it.
   */
  lateinit var provideDefaultDispatcherProvider: Provider<CoroutineDispatcher>

  /**
   * The app-wide scope from id 1, kept by DoubleCheck. CustomApplication, the push-notification
   * callbacks and CustomFirebaseMessagingService all receive this same object, so cancelling it
   * would stop coroutines started by all three.
   */
  lateinit var provideCoroutineScopeProvider: Provider<CoroutineScope>

  /**
   * One push-callback object for the process, built by id 0 over the shared scope and assigned to
   * the application in injectCustomApplication.
   */
  lateinit var webEngagePushNotificationCallbacksImplProvider:
      Provider<WebEngagePushNotificationCallbacksImpl>

  /**
   * Dispatchers.IO, from id 3. Most repositories and view models here receive it directly, and
   * ioCoroutineScope() builds each of its scopes on it.
   */
  lateinit var provideIoDispatcherProvider: Provider<CoroutineDispatcher>

  /**
   * One CustomFirebaseAnalyticsService for the process. MainActivity, each AnalyticsServiceWrapper
   * and each SetFirebasePropertiesUseCase get this same object rather than copies.
   */
  lateinit var customFirebaseAnalyticsServiceProvider: Provider<CustomFirebaseAnalyticsService>

  /**
   * The single OkHttp client from id 6. Every Retrofit proxy sends through it, including the
   * car-assistant Retrofit, because Retrofit.newBuilder keeps the client the original was built
   * with.
   */
  lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

  /**
   * The single Retrofit instance from id 5. Each create(...) here asks it for an API proxy, so all
   * services share its base URL, client and Moshi converter. The car-assistant view model is the
   * one exception: it uses a derived copy with its own converter.
   */
  lateinit var provideRetrofitProvider: Provider<Retrofit>

  /**
   * Error-body converter from id 7. Every DataExceptionMapperImpl built here wraps this one
   * converter, so server error bodies are parsed into ApiErrorBodyR the same way in every feature.
   */
  lateinit var provideRetrofitErrorConverterProvider: Provider<Converter<ResponseBody, ApiErrorBodyR>>

  /**
   * Unscoped, so a get() on this field would build a new source each time. Id 8 reads
   * bindCarRemoteDataSourceProvider instead, whose DoubleCheck keeps one, so the car repository
   * ends up with a single remote source.
   */
  lateinit var carRemoteDataSourceImplProvider: Provider<CarRemoteDataSourceImpl>

  /**
   * The interface-typed, memoized view of the provider above. The cast works because
   * CarRemoteDataSourceImpl implements CarRemoteDataSource.
   */
  lateinit var bindCarRemoteDataSourceProvider: Provider<CarRemoteDataSource>

  /**
   * Memoized local car source from id 10; it holds its own DataStoreManager and ApiRunner.
   */
  lateinit var carLocalDataSourceImplProvider: Provider<CarLocalDataSourceImpl>

  /**
   * Unscoped like the car remote source; bindCarRepositoryProvider is the memoized entry that
   * callers read.
   */
  lateinit var carRepositoryImplProvider: Provider<CarRepositoryImpl>

  /**
   * The car repository every screen here receives. Each provider and inline lambda that needs a
   * CarRepository reads this field, so they all share one CarRepositoryImpl.
   */
  lateinit var bindCarRepositoryProvider: Provider<CarRepository>

  /**
   * Dispatchers.Main.immediate from id 12; AlertHandler receives it.
   */
  lateinit var provideImmediateDispatcherProvider: Provider<CoroutineDispatcher>

  /**
   * One AlertHandler for the app. Each ShowAlertUseCase built in ViewModelCImpl wraps this object,
   * and DorbenorAppViewModel also receives it directly, so alerts raised by any screen reach the
   * same handler.
   */
  lateinit var alertHandlerProvider: Provider<AlertHandler>

  /**
   * Same impl-then-bind pair as the car sources: this provider is unscoped, and
   * bindAppRemoteDataSourceProvider holds the single instance.
   */
  lateinit var appRemoteDataSourceImplProvider: Provider<AppRemoteDataSourceImpl>

  lateinit var bindAppRemoteDataSourceProvider: Provider<AppRemoteDataSource>

  lateinit var appLocalDataSourceImplProvider: Provider<AppLocalDataSourceImpl>

  lateinit var appRepositoryImplProvider: Provider<AppRepositoryImpl>

  /**
   * The AppRepository shared across the app. The splash, home, debts, invoice and transactions
   * view models read this field, among others, as do GetLogItemsUseCase and
   * SetFirebasePropertiesUseCase, so all of them share one AppRepositoryImpl.
   */
  lateinit var bindAppRepositoryProvider: Provider<AppRepository>

  /**
   * WebEngageService wraps the SDK object from WebEngage.get(); thanks to DoubleCheck, id 17 calls
   * that accessor once.
   */
  lateinit var webEngageServiceProvider: Provider<WebEngageService>

  lateinit var webEngageRepositoryImplProvider: Provider<WebEngageRepositoryImpl>

  /**
   * Memoized on the impl type, with no interface binding. The same ProfileRepositoryImpl reaches
   * the profile, home, wallet, logout and payment-type view models, DorbenorAppViewModel, and each
   * CachedLinkRepositoryImpl.
   */
  lateinit var profileRemoteDataSourceImplProvider: Provider<ProfileRemoteDataSourceImpl>

  lateinit var profileRepositoryImplProvider: Provider<ProfileRepositoryImpl>

  lateinit var clearanceRemoteDataSourceImplProvider: Provider<ClearanceRemoteDataSourceImpl>

  lateinit var bindClearanceRemoteDataSourceProvider: Provider<ClearanceRemoteDataSource>

  lateinit var clearanceRepositoryImplProvider: Provider<ClearanceRepositoryImpl>

  /**
   * Single clearance repository, reached through the memoized interface binding;
   * ClearanceViewModel reads it.
   */
  lateinit var bindClearanceRepoProvider: Provider<ClearanceRepository>

  /**
   * FetchAdvertisingIdUseCase is built once, over the Application resolved in id 22.
   */
  lateinit var fetchAdvertisingIdUseCaseProvider: Provider<FetchAdvertisingIdUseCase>

  lateinit var policePenaltyRemoteDataSourceImplProvider:
      Provider<PolicePenaltyRemoteDataSourceImpl>

  lateinit var bindsPolicePenaltyRemoteDataSourceProvider: Provider<PolicePenaltyRemoteDataSource>

  lateinit var policePenaltyRepositoryImplProvider: Provider<PolicePenaltyRepositoryImpl>

  lateinit var bindsPolicePenaltyRepositoryProvider: Provider<PolicePenaltyRepository>

  /**
   * The SplashApi proxy itself is memoized, so every SplashRemoteDataSourceImpl wraps the same
   * proxy. The other features' sources create a new proxy each time they are built.
   */
  lateinit var provideSplashApiProvider: Provider<SplashApi>

  /**
   * The core AuthLocalDataSourceImpl from id 27. The onboarding feature has a separate class with
   * the same simple name, built in ViewModelCImpl id 6.
   */
  lateinit var authLocalDataSourceImplProvider: Provider<AuthLocalDataSourceImpl>

  lateinit var authRepositoryImplProvider: Provider<AuthRepositoryImpl>

  /**
   * PaymentTypeViewModel, WalkThroughViewModel and the web-view header use case share this one
   * AuthRepository.
   */
  lateinit var bindAuthRepositoryProvider: Provider<AuthRepository>

  /**
   * Only wrappers are created here: DoubleCheck.provider and SwitchingProvider store their
   * arguments and build nothing until get(). Assignment order matters only where a line reads a
   * field set above it, as each bind provider reads its impl provider. Reading a lateinit field
   * before it is assigned throws UninitializedPropertyAccessException.
   */
  init {
    // Each id must name the when branch in the nested SwitchingProvider that builds this field's
    // type. A wrong id would not fail here; the unchecked cast would surface later, as a
    // ClassCastException where the value is used.
    this.provideDefaultDispatcherProvider = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(singletonC, 2))
    this.provideCoroutineScopeProvider = DoubleCheck.provider(SwitchingProvider<CoroutineScope>(singletonC, 1))
    this.webEngagePushNotificationCallbacksImplProvider = DoubleCheck.provider(SwitchingProvider<WebEngagePushNotificationCallbacksImpl>(singletonC, 0))
    this.provideIoDispatcherProvider = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(singletonC, 3))
    this.customFirebaseAnalyticsServiceProvider = DoubleCheck.provider(SwitchingProvider<CustomFirebaseAnalyticsService>(singletonC, 4))
    // The client is assigned before Retrofit, but this order is not required: id 5 pulls the
    // client only when its own get() runs.
    this.provideOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonC, 6))
    // Building Retrofit pulls the client, and the client's header interceptor pulls
    // serverErrorRepositoryImplProvider, a property whose initializer runs after this init block.
    // No get() on these providers may therefore run inside the constructor.
    this.provideRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 5))
    this.provideRetrofitErrorConverterProvider = DoubleCheck.provider(SwitchingProvider<Converter<ResponseBody, ApiErrorBodyR>>(singletonC, 7))
    this.carRemoteDataSourceImplProvider = SwitchingProvider<CarRemoteDataSourceImpl>(singletonC, 9)
    // The cast reuses the unscoped impl provider under its interface type, and DoubleCheck makes
    // this interface binding the one that holds a single instance.
    this.bindCarRemoteDataSourceProvider = DoubleCheck.provider(this.carRemoteDataSourceImplProvider as Provider<CarRemoteDataSource>)
    this.carLocalDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<CarLocalDataSourceImpl>(singletonC, 10))
    this.carRepositoryImplProvider = SwitchingProvider<CarRepositoryImpl>(singletonC, 8)
    // Same pattern: CarRepositoryImpl from id 8 is memoized only through this interface-typed
    // field.
    this.bindCarRepositoryProvider = DoubleCheck.provider(this.carRepositoryImplProvider as Provider<CarRepository>)
    this.provideImmediateDispatcherProvider = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(singletonC, 12))
    this.alertHandlerProvider = DoubleCheck.provider(SwitchingProvider<AlertHandler>(singletonC, 11))
    this.appRemoteDataSourceImplProvider = SwitchingProvider<AppRemoteDataSourceImpl>(singletonC, 14)
    this.bindAppRemoteDataSourceProvider = DoubleCheck.provider(this.appRemoteDataSourceImplProvider as Provider<AppRemoteDataSource>)
    this.appLocalDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<AppLocalDataSourceImpl>(singletonC, 15))
    this.appRepositoryImplProvider = SwitchingProvider<AppRepositoryImpl>(singletonC, 13)
    this.bindAppRepositoryProvider = DoubleCheck.provider(this.appRepositoryImplProvider as Provider<AppRepository>)
    this.webEngageServiceProvider = DoubleCheck.provider(SwitchingProvider<WebEngageService>(singletonC, 17))
    this.webEngageRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<WebEngageRepositoryImpl>(singletonC, 16))
    this.profileRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<ProfileRemoteDataSourceImpl>(singletonC, 19))
    this.profileRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ProfileRepositoryImpl>(singletonC, 18))
    this.clearanceRemoteDataSourceImplProvider = SwitchingProvider<ClearanceRemoteDataSourceImpl>(singletonC, 21)
    this.bindClearanceRemoteDataSourceProvider = DoubleCheck.provider(this.clearanceRemoteDataSourceImplProvider as
        Provider<ClearanceRemoteDataSource>)
    this.clearanceRepositoryImplProvider = SwitchingProvider<ClearanceRepositoryImpl>(singletonC, 20)
    this.bindClearanceRepoProvider = DoubleCheck.provider(this.clearanceRepositoryImplProvider as Provider<ClearanceRepository>)
    this.fetchAdvertisingIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider<FetchAdvertisingIdUseCase>(singletonC, 22))
    this.policePenaltyRemoteDataSourceImplProvider = SwitchingProvider<PolicePenaltyRemoteDataSourceImpl>(singletonC, 24)
    this.bindsPolicePenaltyRemoteDataSourceProvider = DoubleCheck.provider(this.policePenaltyRemoteDataSourceImplProvider
        as Provider<PolicePenaltyRemoteDataSource>)
    this.policePenaltyRepositoryImplProvider = SwitchingProvider<PolicePenaltyRepositoryImpl>(singletonC, 23)
    this.bindsPolicePenaltyRepositoryProvider = DoubleCheck.provider(this.policePenaltyRepositoryImplProvider
        as Provider<PolicePenaltyRepository>)
    this.provideSplashApiProvider = DoubleCheck.provider(SwitchingProvider<SplashApi>(singletonC, 25))
    this.authLocalDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<AuthLocalDataSourceImpl>(singletonC, 27))
    this.authRepositoryImplProvider = SwitchingProvider<AuthRepositoryImpl>(singletonC, 26)
    this.bindAuthRepositoryProvider = DoubleCheck.provider(this.authRepositoryImplProvider as Provider<AuthRepository>)
  }

  /**
   * Returns a new scope on every call, with a plain Job over the IO dispatcher. CarRepositoryImpl,
   * AlertHandler, ServerErrorRepositoryImpl, HomeLocalDataSourceImpl, each MainActivity and each
   * carPriceUseCase get separate scopes. With a plain Job, a child that fails cancels its scope
   * and every sibling in it. The SupervisorJob scope from id 1 lets siblings continue instead.
   */
  fun ioCoroutineScope(): CoroutineScope = CoroutineScope(Job() + this.provideIoDispatcherProvider.get())

  /**
   * Builds a new repository and PersianCalendar on every call. The AddService, Calendar,
   * CarHomeService, CarService, FuelTracker and ServiceDetail view models each build their own.
   */
  fun calendarRepositoryImpl(): CalendarRepositoryImpl = CalendarRepositoryImpl(PersianCalendar())

  /**
   * Builds a fresh API proxy, ApiRunner and repository on each call; PolicePenaltyViewModel gets a
   * new one each time it is built.
   */
  fun previousInquiryRepositoryImpl(): PreviousInquiryRepositoryImpl =
      PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl(this.provideRetrofitProvider.get().create(PreviousInquiryApi::class.java),
      apiRunner()))

  /**
   * Each call builds a new auto-login remote source, plus a CachedLinkRepositoryImpl over a new
   * DataStoreManager and the shared profile repository. PaymentTypeViewModel asks for one per
   * build.
   */
  fun autoLoginRepositoryImpl(): AutoLoginRepositoryImpl =
      AutoLoginRepositoryImpl(AutoLoginRemoteDataSourceImpl(this.provideRetrofitProvider.get().create(AutoLoginApi::class.java),
      apiRunner()), CachedLinkRepositoryImpl(dataStoreManager(), this.profileRepositoryImplProvider.get()))

  /**
   * Each call returns a separate repository with its own sources and its own CustomMetrixService.
   * The messaging service and DorbenorAppViewModel therefore never hold the same
   * FirebaseRepositoryImpl.
   */
  fun firebaseRepositoryImpl(): FirebaseRepositoryImpl = FirebaseRepositoryImpl(this.provideIoDispatcherProvider.get(),
      FirebaseRemoteDataSourceImpl(this.provideRetrofitProvider.get().create(FirebaseApi::class.java), apiRunner()),
      CachedLinkRepositoryImpl(dataStoreManager(), this.profileRepositoryImplProvider.get()), CustomMetrixService())

  /**
   * Wraps a new DataExceptionMapperImpl around the shared error converter on each call. ApiRunners
   * are never shared, yet all of them map failures alike. ViewModelCImpl.apiRunner builds the
   * identical object, so which one a data source gets depends only on which component builds it.
   */
  fun apiRunner(): ApiRunner = ApiRunner(DataExceptionMapperImpl(this.provideRetrofitErrorConverterProvider.get()))

  /**
   * Returns a new DataStoreManager on each call, over the application context.
   * checkNotNullFromProvides throws a NullPointerException if the context module returns null, so
   * a missing context fails at the first data-store use.
   */
  fun dataStoreManager(): DataStoreManager = DataStoreManager(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule)))

  /** One DataStoreRepository over the app's one preferences store. */
  val bindDataStoreRepositoryProvider: Provider<DataStoreRepository> =
      DoubleCheck.provider(Provider<DataStoreRepository> { DataStoreRepositoryImpl(dataStoreManager()) })

  /** The app's one Firebase Analytics instance, over the application context. */
  fun firebaseAnalytics(): FirebaseAnalytics =
      FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule))

  /** One event log for the app: every screen logs through the same five loggers. */
  val eventLogRepositoryProvider: Provider<EventLogRepository> = DoubleCheck.provider(Provider<EventLogRepository> {
      // The loggers are built once, inside the DoubleCheck. apply sets analytics before the Google
      // Analytics logger is handed over, so EventLogRepositoryImpl never sees that logger without
      // its FirebaseAnalytics. The other four loggers get no setup here.
      EventLogRepositoryImpl(GoogleAnalyticsLogger().apply { analytics = firebaseAnalytics() }, AppMetricaLogger(),
          MetrixLogger(), SentryLogger(), WebEngageLogger())
  })

  /**
   * Shortcut for eventLogRepositoryProvider.get(). Every call returns the one memoized repository,
   * so all view models log through the same object.
   */
  fun eventLogRepository(): EventLogRepository = eventLogRepositoryProvider.get()

  /** One instance: the header interceptor reports 401s to it and DorbenorAppViewModel collects them. */
  val serverErrorRepositoryImplProvider: Provider<ServerErrorRepositoryImpl> =
      DoubleCheck.provider(Provider<ServerErrorRepositoryImpl> { ServerErrorRepositoryImpl(ioCoroutineScope()) })

  /**
   * Entry point Hilt calls for the application. It delegates to the private method, which returns
   * the instance it filled.
   */
  override fun injectCustomApplication(customApplication: CustomApplication) {
    injectCustomApplication2(customApplication)
  }

  private fun injectCustomApplication2(customApplication: CustomApplication): CustomApplication {
    // Both values come from memoized providers, so the application holds the same callbacks
    // object, and the same scope, that the messaging service is given later.
    customApplication.pushNotificationCallbacks = this.webEngagePushNotificationCallbacksImplProvider.get()
    customApplication.coroutineScope = this.provideCoroutineScopeProvider.get()
    // Fields first, then the injected methods; no module contributes an initializer, so both
    // sets are empty.
    customApplication.asyncInits(emptySet())
    customApplication.inits(emptySet())
    return customApplication
  }

  /**
   * Returns a new builder on each call, and each build() returns a new ActivityRetainedCImpl with
   * its own lifecycle.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      ActivityRetainedCBuilder(singletonC)

  /**
   * Returns a new ServiceCBuilder on each call; the service must be set on it before build().
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      ServiceCBuilder(singletonC)

  /**
   * Builder whose savedStateHandleHolder step returns this without storing the holder, so the
   * retained component takes nothing from it.
   */
  class ActivityRetainedCBuilder(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC
  ) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): CustomApplication_HiltComponents.ActivityRetainedC {
      return ActivityRetainedCImpl(singletonC)
    }
  }

  class ServiceCBuilder(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC
  ) : ServiceComponentBuilder {
    /**
     * Set by service(); it stays null until then, and build() checks it.
     */
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    override fun build(): CustomApplication_HiltComponents.ServiceC {
      // Throws IllegalStateException naming android.app.Service when service() was never called.
      // Past this check, the !! that follows cannot fail.
      checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
      return ServiceCImpl(singletonC, service!!)
    }
  }

  /**
   * Per-service component. The Service argument fits the builder contract but is not kept, because
   * none of the messaging service's injected fields needs it.
   */
  class ServiceCImpl(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    service: Service
  ) : CustomApplication_HiltComponents.ServiceC() {
    override fun injectCustomFirebaseMessagingService(customFirebaseMessagingService:
        CustomFirebaseMessagingService) {
      injectCustomFirebaseMessagingService2(customFirebaseMessagingService)
    }

    private fun injectCustomFirebaseMessagingService2(customFirebaseMessagingService:
        CustomFirebaseMessagingService): CustomFirebaseMessagingService {
      // The scope and the WebEngage repository are the same objects the application holds; only
      // the Firebase repository is built for this service.
      customFirebaseMessagingService.coroutineScope = singletonC.provideCoroutineScopeProvider.get()
      customFirebaseMessagingService.firebaseRepository = singletonC.firebaseRepositoryImpl()
      customFirebaseMessagingService.webEngageRepository = singletonC.webEngageRepositoryImplProvider.get()
      // The Moshi instance is created but not kept
      NetworkModule_ProvideMoshiFactory.provideMoshi()
      return customFirebaseMessagingService
    }
  }

  /**
   * Retained component: it owns one lifecycle object and hands itself to every activity builder it
   * creates, so activity and view-model components can reach it.
   */
  class ActivityRetainedCImpl(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC
  ) : CustomApplication_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this@ActivityRetainedCImpl

    /**
     * Typed Any because its provider returns Any; getActivityRetainedLifecycle casts the value
     * back.
     */
    lateinit var lifecycleProvider: Provider<Any>

    init {
      // Id 0 is passed, but the nested provider ignores its id. DoubleCheck makes each get()
      // return the first lifecycle built.
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>(singletonC, activityRetainedCImpl, 0))
    }

    /**
     * The cast holds because the provider's single code path returns the Hilt retained lifecycle.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    /**
     * Returns a new builder on each call, tied to this retained component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonC, activityRetainedCImpl)

    /**
     * Provider whose get() ignores all three constructor arguments and always asks the Hilt
     * lifecycle module for a retained lifecycle.
     */
    class SwitchingProvider<T : Any>(
      singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      id: Int
    ) : Provider<T> {
      override fun `get`(): T {
        // Builds a new lifecycle on each call; the DoubleCheck around this provider is what keeps
        // only the first.
        val result: Any = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
        return result as T
      }
    }
  }

  class ActivityCBuilder(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder {
    /**
     * Set by activity(); build() refuses to run while it is null.
     */
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    override fun build(): CustomApplication_HiltComponents.ActivityC {
      // Throws IllegalStateException naming android.app.Activity when activity() was not called
      // first.
      checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
      return ActivityCImpl(singletonC, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * Per-activity component. The Activity is not stored; this component serves only MainActivity
   * injection and the view-model factory setup.
   */
  class ActivityCImpl(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) : CustomApplication_HiltComponents.ActivityC() {
    /**
     * The factory factory gets two things: the key set, which tells Hilt's view-model factory
     * which classes it must build itself, and a ViewModelCBuilder, which it uses to make a new
     * view-model component for each view model it creates.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(singletonC, activityRetainedCImpl))

    /**
     * Names every view-model class this graph can build, each mapped to true. LazyClassKeyMap
     * compares a requested Class by its name, so an entry matches only when the string is that
     * class's exact binary name. No Class objects are loaded while the list is built.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      // The capacity counts the first 32 names below. It is only a sizing hint; the list grows
      // with the names added after them.
      val list = ArrayList<String>(32)
      // These names line up one for one with the keys of ViewModelCImpl.getHiltViewModelMap. A
      // class added to one list must be added to the other; otherwise Hilt would accept it here
      // and then find no provider there.
      list.add("ir.dorbenor.aboutUs.presentation.AboutUsViewModel")
      list.add("ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel")
      list.add("ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel")
      list.add("ir.dorbenor.carService.presentation.calendar.CalendarViewModel")
      list.add("ir.dorbenor.carService.presentation.homeScreen.viewmodel.CarHomeServiceViewModel")
      list.add("ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel")
      list.add("ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel")
      list.add("ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel")
      list.add("ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel")
      list.add("ir.dorbenor.contactUs.presentation.ContactUsSheetViewModel")
      list.add("ir.dorbenor.debts.presentation.viewModel.DebtsViewModel")
      list.add("ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel")
      list.add("ir.dorbenor.giftCode.presentation.GiftCodeViewModel")
      list.add("ir.dorbenor.history.presentation.viewModel.HistoryViewModel")
      list.add("ir.dorbenor.home.presentation.viewmodel.HomeViewModel")
      list.add("ir.dorbenor.home.presentation.viewmodel.BannerViewModel")
      list.add("ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel")
      list.add("ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsViewModel")
      list.add("ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel")
      list.add("ir.dorbenor.app.presentation.DorbenorAppViewModel")
      list.add("ir.dorbenor.logout.presentation.viewModel.LogoutViewModel")
      list.add("ir.dorbenor.notifications.presentation.NotificationsViewModel")
      list.add("ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel")
      list.add("ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel")
      list.add("ir.dorbenor.profile.presentation.viewModel.ProfileViewModel")
      list.add("ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel")
      list.add("ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel")
      list.add("ir.dorbenor.splash.presentation.viewModel.SplashViewModel")
      list.add("ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel")
      list.add("ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailViewModel")
      list.add("ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel")
      list.add("ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel")
      list.add("ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel")
      list.add("ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel")
      list.add("ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel")
      list.add("ir.dorbenor.wallet.presentation.viewModel.WalletViewModel")
      list.add("ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel")
      list.add("ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel")
      list.add("ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel")
      list.add("ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel")
      list.add("ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel")
      list.add("ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel")
      list.add("ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel")
      list.add("ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel")
      list.add("ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordViewModel")
      list.add("ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordViewModel")
      list.add("ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel")
      list.add("ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel")
      // A different class from the carService CalendarViewModel above. The two share a simple
      // name, and their full names keep the keys apart.
      list.add("ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel")
      list.add("ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel")
      list.add("ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel")
      list.add("ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel")
      list.add("ir.dorbenor.fakegoogleplay.presentation.viewmodel.FakeGooglePlayViewModel")
      list.add("ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionViewModel")
      list.add("ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel")
      list.add("ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel")
      list.add("ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel")
      list.add("ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileViewModel")
      list.add("ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel")
      list.add("ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel")
      list.add("ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel")
      list.add("ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel")
      list.add("ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel")
      list.add("ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel")
      list.add("ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailViewModel")
      list.add("ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutViewModel")
      list.add("ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel")
      // associateWith pairs each name with true. If a name were listed twice, the duplicates would
      // collapse into one entry without error.
      return LazyClassKeyMap.of(list.associateWith { true })
    }

    /**
     * The same kind of builder the factory factory receives, created fresh on each call.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonC, activityRetainedCImpl)

    override fun injectMainActivity(mainActivity: MainActivity) {
      injectMainActivity2(mainActivity)
    }

    private fun injectMainActivity2(mainActivity: MainActivity): MainActivity {
      // Each MainActivity injection gets its own IO scope, while the analytics service is the
      // shared one.
      mainActivity.coroutineScope = singletonC.ioCoroutineScope()
      mainActivity.firebaseAnalyticsService = singletonC.customFirebaseAnalyticsServiceProvider.get()
      return mainActivity
    }
  }

  /**
   * Collects the SavedStateHandle and ignores the ViewModelLifecycle. build() makes a new
   * ViewModelCImpl, with new NotificationsModule and TransactionsModule objects, on every call, so
   * the memoized providers inside it are never shared between two builds.
   */
  class ViewModelCBuilder(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder {
      this@ViewModelCBuilder.savedStateHandle = Preconditions.checkNotNull(savedStateHandle)
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): CustomApplication_HiltComponents.ViewModelC {
      // Calling build() before savedStateHandle() throws IllegalStateException naming
      // SavedStateHandle.
      checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
      return ViewModelCImpl(singletonC, activityRetainedCImpl, NotificationsModule(), TransactionsModule(), savedStateHandle!!)
    }
  }

  /**
   * View-model component, one per build of ViewModelCBuilder. Its DoubleCheck fields memoize
   * inside this instance only: two branches asking for the debts repository here get one object,
   * but the next component starts over. Its view-model provider fields are bare, so each get()
   * builds a new view model.
   */
  class ViewModelCImpl(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val notificationsModule: NotificationsModule,
    val transactionsModule: TransactionsModule,
    val savedStateHandle: SavedStateHandle
  ) : CustomApplication_HiltComponents.ViewModelC() {
    /**
     * Self reference passed into every SwitchingProvider, so its branches can reach this
     * component's scoped providers and factory methods.
     */
    val viewModelCImpl: ViewModelCImpl = this@ViewModelCImpl

    lateinit var carServiceRemoteDataSourceImplProvider: Provider<CarServiceRemoteDataSourceImpl>

    lateinit var carServiceRepositoryImplProvider: Provider<CarServiceRepositoryImpl>

    /**
     * One formatter per component, with the pattern yyyy-MM-dd HH:mm:ss. Id 4 gives no locale or
     * time zone, so the device defaults apply.
     */
    lateinit var dateFormatterUseCaseProvider: Provider<DateFormatterUseCase>

    lateinit var authenticationRemoteDataSourceImplProvider:
        Provider<AuthenticationRemoteDataSourceImpl>

    lateinit var authenticationRepositoryImplProvider: Provider<AuthenticationRepositoryImpl>

    lateinit var chatRemoteDataSourceImplProvider: Provider<ChatRemoteDataSourceImpl>

    lateinit var chatRepositoryImplProvider: Provider<ChatRepositoryImpl>

    lateinit var citySelectionRemoteDataSourceImplProvider:
        Provider<CitySelectionRemoteDataSourceImpl>

    lateinit var citySelectionRepositoryImplProvider: Provider<CitySelectionRepositoryImpl>

    lateinit var debtsRemoteDataSourceImplProvider: Provider<DebtsRemoteDataSourceImpl>

    /**
     * Memoized per component. DebtsViewModel and AfterPaymentViewModel both read it, and they
     * share an instance only when built by the same component.
     */
    internal lateinit var debtsRepositoryImplProvider: Provider<DebtsRepositoryImpl>

    lateinit var fuelRemoteDataSourceImplProvider: Provider<FuelRemoteDataSourceImpl>

    lateinit var fuelResponseMapperProvider: Provider<FuelResponseMapper>

    lateinit var fuelRepositoryImplProvider: Provider<FuelRepositoryImpl>

    internal lateinit var homeRemoteDataSourceImplProvider: Provider<HomeRemoteDataSourceImpl>

    lateinit var homeLocalDataSourceImplProvider: Provider<HomeLocalDataSourceImpl>

    /**
     * HomeViewModel reads this three times, once directly and once inside each of the two dialog
     * use cases, and DoubleCheck makes all three the same HomeRepositoryImpl. AllServicesViewModel
     * reads it too.
     */
    internal lateinit var homeRepositoryImplProvider: Provider<HomeRepositoryImpl>

    lateinit var invoiceRemoteDataSourceImplProvider: Provider<InvoiceRemoteDataSourceImpl>

    lateinit var logoutLocalDataSourceImplProvider: Provider<LogoutLocalDataSourceImpl>

    lateinit var logoutRepositoryImplProvider: Provider<LogoutRepositoryImpl>

    /**
     * NationalCodeValidator, held per component for ProfileViewModel.
     */
    lateinit var nationalCodeValidatorProvider: Provider<NationalCodeValidator>

    lateinit var signUpRemoteDataSourceImplProvider: Provider<SignUpRemoteDataSourceImpl>

    lateinit var signUpRepositoryImplProvider: Provider<SignUpRepositoryImpl>

    lateinit var splashRemoteDataSourceImplProvider: Provider<SplashRemoteDataSourceImpl>

    /**
     * SplashViewModel reads this twice, once inside FetchVersionStatusUseCase and once directly,
     * and gets one repository both times.
     */
    lateinit var splashRepositoryImplProvider: Provider<SplashRepositoryImpl>

    lateinit var ticketListRemoteDataSourceImplProvider: Provider<TicketListRemoteDataSourceImpl>

    lateinit var ticketsRepositoryImplProvider: Provider<TicketsRepositoryImpl>

    lateinit var convertGregorianToPersianUseCaseProvider:
        Provider<ConvertGregorianToPersianUseCase>

    lateinit var vehicleRemoteDataSourceImplProvider: Provider<VehicleRemoteDataSourceImpl>

    lateinit var vehicleRepositoryImplProvider: Provider<VehicleRepositoryImpl>

    /**
     * Wallet remote source, memoized so the bank and wallet payment use cases (ids 62 and 64) sit
     * on one source, even though each builds its own WalletRepositoryImpl.
     */
    lateinit var walletRemoteDataSourceImplProvider: Provider<WalletRemoteDataSourceImpl>

    lateinit var paymentThroughBankUseCaseProvider: Provider<PaymentThroughBankUseCase>

    lateinit var paymentThroughWalletUseCaseProvider: Provider<PaymentThroughWalletUseCase>

    /**
     * From here on, each field is a bare SwitchingProvider without DoubleCheck, so every get()
     * builds a new view model. Keeping one per screen is left to the ViewModelStore that holds it.
     */
    lateinit var aboutUsViewModelProvider: Provider<AboutUsViewModel>

    lateinit var addServiceViewModelProvider: Provider<AddServiceViewModel>

    lateinit var authenticationViewModelProvider: Provider<AuthenticationViewModel>

    lateinit var calendarViewModelProvider: Provider<CalendarViewModel>

    lateinit var carHomeServiceViewModelProvider: Provider<CarHomeServiceViewModel>

    lateinit var carServiceViewModelProvider: Provider<CarServiceViewModel>

    lateinit var chatViewModelProvider: Provider<ChatViewModel>

    lateinit var citySelectionViewModelProvider: Provider<CitySelectionViewModel>

    lateinit var clearanceViewModelProvider: Provider<ClearanceViewModel>

    lateinit var contactUsSheetViewModelProvider: Provider<ContactUsSheetViewModel>

    lateinit var debtsViewModelProvider: Provider<DebtsViewModel>

    lateinit var fuelTrackerViewModelProvider: Provider<FuelTrackerViewModel>

    lateinit var giftCodeViewModelProvider: Provider<GiftCodeViewModel>

    lateinit var historyViewModelProvider: Provider<HistoryViewModel>

    lateinit var homeViewModelProvider: Provider<HomeViewModel>
    lateinit var bannerViewModelProvider: Provider<BannerViewModel>
    lateinit var allServicesViewModelProvider: Provider<AllServicesViewModel>

    lateinit var introductionToFriendsViewModelProvider: Provider<IntroductionToFriendsViewModel>

    lateinit var invoiceViewModelProvider: Provider<InvoiceViewModel>

    lateinit var dorbenorAppViewModelProvider: Provider<DorbenorAppViewModel>

    lateinit var logoutViewModelProvider: Provider<LogoutViewModel>

    lateinit var notificationsViewModelProvider: Provider<NotificationsViewModel>

    lateinit var paymentTypeViewModelProvider: Provider<PaymentTypeViewModel>

    lateinit var policePenaltyViewModelProvider: Provider<PolicePenaltyViewModel>

    lateinit var profileViewModelProvider: Provider<ProfileViewModel>

    lateinit var serviceDetailViewModelProvider: Provider<ServiceDetailViewModel>

    lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

    lateinit var splashViewModelProvider: Provider<SplashViewModel>

    lateinit var ticketListViewModelProvider: Provider<TicketListViewModel>

    lateinit var transactionDetailViewModelProvider: Provider<TransactionDetailViewModel>

    lateinit var transactionsViewModelProvider: Provider<TransactionsViewModel>

    lateinit var vehicleViewModelProvider: Provider<VehicleViewModel>

    lateinit var walkThroughViewModelProvider: Provider<WalkThroughViewModel>

    lateinit var onBoardingLicenseViewModelProvider: Provider<OnBoardingLicenseViewModel>

    lateinit var onBoardingCarInfoViewModelProvider: Provider<OnBoardingCarInfoViewModel>

    lateinit var walletViewModelProvider: Provider<WalletViewModel>

    lateinit var webViewViewModelProvider: Provider<WebViewViewModel>

    lateinit var magazineViewModelProvider: Provider<MagazineViewModel>

    lateinit var articleDetailsViewModelProvider: Provider<ArticleDetailsViewModel>

    lateinit var selectCategoriesViewModelProvider: Provider<SelectCategoriesViewModel>

    lateinit var marketViewViewModelProvider: Provider<MarketViewViewModel>

    lateinit var carWashDetailViewModelProvider: Provider<CarWashDetailViewModel>

    lateinit var gasStationDetailViewModelProvider: Provider<GasStationDetailViewModel>

    lateinit var docBagLockViewModelProvider: Provider<DocBagLockViewModel>

    lateinit var setPasswordViewModelProvider: Provider<SetPasswordViewModel>

    lateinit var forgetPasswordViewModelProvider: Provider<ForgetPasswordViewModel>

    lateinit var carRoadViewModelProvider: Provider<CarRoadViewModel>

    lateinit var forgetPasswordOtpViewModelProvider: Provider<ForgetPasswordOtpViewModel>

    /**
     * Again, only wrappers are stored. Each SwitchingProvider receives singletonC, the retained
     * component and this component, so its branch can reach both the app-wide providers and the
     * ones memoized here.
     */
    init {
      // The remote source (id 3) and the repository (id 2) are both memoized. The repository pulls
      // its source through this field, so they form one pair per component.
      this.carServiceRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<CarServiceRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 3))
      this.carServiceRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<CarServiceRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 2))
      this.dateFormatterUseCaseProvider = DoubleCheck.provider(SwitchingProvider<DateFormatterUseCase>(singletonC, activityRetainedCImpl, viewModelCImpl, 4))
      this.authenticationRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<AuthenticationRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 7))
      this.authenticationRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<AuthenticationRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 6))
      this.chatRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<ChatRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 13))
      this.chatRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ChatRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 12))
      this.citySelectionRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<CitySelectionRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 16))
      this.citySelectionRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<CitySelectionRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 15))
      this.debtsRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<DebtsRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 21))
      this.debtsRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<DebtsRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 20))
      this.fuelRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<FuelRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 24))
      this.fuelResponseMapperProvider = DoubleCheck.provider(SwitchingProvider<FuelResponseMapper>(singletonC, activityRetainedCImpl, viewModelCImpl, 25))
      this.fuelRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<FuelRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 23))
      this.homeRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<HomeRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 29))
      this.homeLocalDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<HomeLocalDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 30))
      this.homeRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<HomeRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 28))
      this.invoiceRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<InvoiceRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 33))
      this.logoutLocalDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<LogoutLocalDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 37))
      this.logoutRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<LogoutRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 36))
      this.nationalCodeValidatorProvider = DoubleCheck.provider(SwitchingProvider<NationalCodeValidator>(singletonC, activityRetainedCImpl, viewModelCImpl, 42))
      this.signUpRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<SignUpRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 46))
      this.signUpRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<SignUpRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 45))
      this.splashRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<SplashRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 49))
      this.splashRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<SplashRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 48))
      this.ticketListRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<TicketListRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 53))
      this.ticketsRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<TicketsRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 52))
      this.convertGregorianToPersianUseCaseProvider = DoubleCheck.provider(SwitchingProvider<ConvertGregorianToPersianUseCase>(singletonC, activityRetainedCImpl, viewModelCImpl, 55))
      this.vehicleRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<VehicleRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 59))
      this.vehicleRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<VehicleRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 58))
      this.walletRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider<WalletRemoteDataSourceImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 63))
      this.paymentThroughBankUseCaseProvider = DoubleCheck.provider(SwitchingProvider<PaymentThroughBankUseCase>(singletonC, activityRetainedCImpl, viewModelCImpl, 62))
      this.paymentThroughWalletUseCaseProvider = DoubleCheck.provider(SwitchingProvider<PaymentThroughWalletUseCase>(singletonC, activityRetainedCImpl, viewModelCImpl, 64))
      this.aboutUsViewModelProvider = SwitchingProvider<AboutUsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0)
      this.addServiceViewModelProvider = SwitchingProvider<AddServiceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1)
      this.authenticationViewModelProvider = SwitchingProvider<AuthenticationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5)
      this.calendarViewModelProvider = SwitchingProvider<CalendarViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8)
      this.carHomeServiceViewModelProvider = SwitchingProvider<CarHomeServiceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9)
      this.carServiceViewModelProvider = SwitchingProvider<CarServiceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10)
      this.chatViewModelProvider = SwitchingProvider<ChatViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11)
      this.citySelectionViewModelProvider = SwitchingProvider<CitySelectionViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14)
      this.clearanceViewModelProvider = SwitchingProvider<ClearanceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17)
      this.contactUsSheetViewModelProvider = SwitchingProvider<ContactUsSheetViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18)
      this.debtsViewModelProvider = SwitchingProvider<DebtsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19)
      this.fuelTrackerViewModelProvider = SwitchingProvider<FuelTrackerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 22)
      this.giftCodeViewModelProvider = SwitchingProvider<GiftCodeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 26)
      // Ids need only be unique among this provider's when branches and need not be consecutive;
      // 80 is matched like any other.
      this.historyViewModelProvider = SwitchingProvider<HistoryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 80)
      this.homeViewModelProvider = SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 27)
      this.bannerViewModelProvider = SwitchingProvider<BannerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 905)
      this.allServicesViewModelProvider = SwitchingProvider<AllServicesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 906)
      this.introductionToFriendsViewModelProvider = SwitchingProvider<IntroductionToFriendsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 31)
      this.invoiceViewModelProvider = SwitchingProvider<InvoiceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 32)
      this.dorbenorAppViewModelProvider = SwitchingProvider<DorbenorAppViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 34)
      this.logoutViewModelProvider = SwitchingProvider<LogoutViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 35)
      this.notificationsViewModelProvider = SwitchingProvider<NotificationsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 38)
      this.paymentTypeViewModelProvider = SwitchingProvider<PaymentTypeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 39)
      this.policePenaltyViewModelProvider = SwitchingProvider<PolicePenaltyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 40)
      this.profileViewModelProvider = SwitchingProvider<ProfileViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 41)
      this.serviceDetailViewModelProvider = SwitchingProvider<ServiceDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 43)
      this.signUpViewModelProvider = SwitchingProvider<SignUpViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 44)
      this.splashViewModelProvider = SwitchingProvider<SplashViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 47)
      this.ticketListViewModelProvider = SwitchingProvider<TicketListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 51)
      this.transactionDetailViewModelProvider = SwitchingProvider<TransactionDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 54)
      this.transactionsViewModelProvider = SwitchingProvider<TransactionsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 56)
      this.vehicleViewModelProvider = SwitchingProvider<VehicleViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 57)
      this.walkThroughViewModelProvider = SwitchingProvider<WalkThroughViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 60)
      this.onBoardingLicenseViewModelProvider = SwitchingProvider<OnBoardingLicenseViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 66)
      this.onBoardingCarInfoViewModelProvider = SwitchingProvider<OnBoardingCarInfoViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 67)
      this.walletViewModelProvider = SwitchingProvider<WalletViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 61)
      this.webViewViewModelProvider = SwitchingProvider<WebViewViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 65)
      this.magazineViewModelProvider = SwitchingProvider<MagazineViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 700)
      this.articleDetailsViewModelProvider = SwitchingProvider<ArticleDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 701)
      this.selectCategoriesViewModelProvider = SwitchingProvider<SelectCategoriesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 702)
      this.marketViewViewModelProvider = SwitchingProvider<MarketViewViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 703)
      this.carWashDetailViewModelProvider = SwitchingProvider<CarWashDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 704)
      this.gasStationDetailViewModelProvider = SwitchingProvider<GasStationDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 705)
      this.docBagLockViewModelProvider = SwitchingProvider<DocBagLockViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 901)
      this.setPasswordViewModelProvider = SwitchingProvider<SetPasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 902)
      this.forgetPasswordViewModelProvider = SwitchingProvider<ForgetPasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 903)
      this.forgetPasswordOtpViewModelProvider = SwitchingProvider<ForgetPasswordOtpViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 904)
      this.carRoadViewModelProvider = SwitchingProvider<CarRoadViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 907)
    }

    /**
     * Returns a new ShowAlertUseCase on each call. Each one wraps the app-wide AlertHandler and a
     * new mapper over the shared error converter, so alerts from any view model land on one
     * handler.
     */
    fun showAlertUseCase(): ShowAlertUseCase = ShowAlertUseCase(this.singletonC.alertHandlerProvider.get(),
        DataExceptionMapperImpl(this.singletonC.provideRetrofitErrorConverterProvider.get()))

    /** Home's car-price use case; one per view-model component, collecting in the IO scope. */
    fun carPriceUseCase(): CarPriceUseCase = CarPriceUseCase(
        CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(this.singletonC.provideRetrofitProvider.get().create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar())),
        this.singletonC.bindCarRepositoryProvider.get(), showAlertUseCase(),
        DataExceptionMapperImpl(this.singletonC.provideRetrofitErrorConverterProvider.get()), this.singletonC.ioCoroutineScope())

    /**
     * Returns a new ResourceProviderImpl on each call, over the application context.
     */
    fun resourceProvider(): ResourceProviderImpl =
        ResourceProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonC.applicationContextModule))

    /**
     * Builds new Metrix and AppMetrica service objects on each call, while the Firebase analytics
     * service is the shared singleton. HomeViewModel receives one wrapper per build.
     */
    fun analyticsServiceWrapper(): AnalyticsServiceWrapper =
        AnalyticsServiceWrapper(CustomMetrixService(), this.singletonC.customFirebaseAnalyticsServiceProvider.get(), CustomAppMetricaService())

    /**
     * Returns a new TicketApi proxy on each call, so the chat source (id 13) and the ticket-list
     * source (id 53) each hold their own.
     */
    fun ticketApi(): TicketApi = this.singletonC.provideRetrofitProvider.get().create(TicketApi::class.java)

    /**
     * Returns a new MoshiConvertor on each call, over whatever provideMoshi() returns. The debts,
     * invoice and police-penalty view models each get their own.
     */
    fun moshiConvertor(): MoshiConvertor = MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())

    /**
     * Builds a new repository, source and proxy on each call; InvoiceViewModel and
     * PaymentTypeViewModel each build one.
     */
    internal fun paymentTypeRepositoryImpl(): PaymentTypeRepositoryImpl = PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(
        this.singletonC.provideRetrofitProvider.get().create(PaymentTypeApi::class.java), this.apiRunner()))

    /**
     * Built anew for each TransactionDetailViewModel and each TransactionsViewModel, with the
     * app-wide IO dispatcher.
     */
    fun transactionsRepositoryImpl(): TransactionsRepositoryImpl = TransactionsRepositoryImpl(TransactionsRemoteDataSourceImpl(
        this.singletonC.provideRetrofitProvider.get().create(TransactionsApi::class.java), this.apiRunner()),
        this.singletonC.provideIoDispatcherProvider.get())

    /**
     * Same construction as the singleton's apiRunner(); it sits here so branches can call it
     * through viewModelCImpl.
     */
    fun apiRunner(): ApiRunner =
        ApiRunner(DataExceptionMapperImpl(this.singletonC.provideRetrofitErrorConverterProvider.get()))

    /** Car-care part: the document bag's PIN use cases over one Retrofit proxy each time. */
    fun documentBagRepositoryImpl(): DocumentBagRepositoryImpl = DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(
        this.singletonC.provideRetrofitProvider.get().create(DocumentBagApi::class.java),
        Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonC.applicationContextModule))))

    /**
     * The one MagazineApi proxy is handed both to the repository and to the remote source it
     * wraps; each call makes a new pair.
     */
    fun magazineRepositoryImpl(): MagazineRepositoryImpl =
        this.singletonC.provideRetrofitProvider.get().create(MagazineApi::class.java).let { MagazineRepositoryImpl(it, MagazineRemoteDataSourceImpl(it)) }

    /**
     * Keys are fully qualified class names and must match getViewModelKeys in ActivityCImpl
     * exactly. The capacity of 32 is a sizing hint for the first entries. build() returns a read-only map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Built on each call; the map holds providers, not view models. The first entries point at the
     * SwitchingProvider fields. The later ones are inline Provider lambdas that build the view
     * model, and everything under it, on each get(), apart from the app-wide singletons they read.
     * LazyClassKeyMap.of lets a lookup by Class find its entry through the class name.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        MapBuilder.newMapBuilder<String,
        Provider<ViewModel>>(32).put("ir.dorbenor.aboutUs.presentation.AboutUsViewModel", (this.aboutUsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel", (this.addServiceViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel",
        (this.authenticationViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.calendar.CalendarViewModel", (this.calendarViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.homeScreen.viewmodel.CarHomeServiceViewModel",
        (this.carHomeServiceViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel",
        (this.carServiceViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel", (this.chatViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel",
        (this.citySelectionViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel", (this.clearanceViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.contactUs.presentation.ContactUsSheetViewModel",
        (this.contactUsSheetViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.debts.presentation.viewModel.DebtsViewModel", (this.debtsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel",
        (this.fuelTrackerViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.giftCode.presentation.GiftCodeViewModel", (this.giftCodeViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.history.presentation.viewModel.HistoryViewModel", (this.historyViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.home.presentation.viewmodel.HomeViewModel", (this.homeViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.home.presentation.viewmodel.BannerViewModel", (this.bannerViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel", (this.allServicesViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsViewModel",
        (this.introductionToFriendsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel", (this.invoiceViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.app.presentation.DorbenorAppViewModel", (this.dorbenorAppViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.logout.presentation.viewModel.LogoutViewModel", (this.logoutViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.notifications.presentation.NotificationsViewModel",
        (this.notificationsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel",
        (this.paymentTypeViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel",
        (this.policePenaltyViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.profile.presentation.viewModel.ProfileViewModel", (this.profileViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel",
        (this.serviceDetailViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel", (this.signUpViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.splash.presentation.viewModel.SplashViewModel", (this.splashViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel",
        (this.ticketListViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailViewModel",
        (this.transactionDetailViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel",
        (this.transactionsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel", (this.vehicleViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel",
        (this.walkThroughViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel",
        (this.onBoardingLicenseViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel",
        (this.onBoardingCarInfoViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.wallet.presentation.viewModel.WalletViewModel", (this.walletViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel", (this.webViewViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel", (this.magazineViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel",
        (this.articleDetailsViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel",
        (this.selectCategoriesViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel", (this.marketViewViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel", (this.carWashDetailViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel",
        (this.gasStationDetailViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel", (this.docBagLockViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordViewModel", (this.setPasswordViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordViewModel", (this.forgetPasswordViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel", (this.forgetPasswordOtpViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel", (this.carRoadViewModelProvider as Provider<ViewModel>))
        .put("ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel", Provider<ViewModel> {
          // Inline provider: each get() makes a new PersianCalendar, CalendarUseCase and view
          // model. The full name is needed because the imported CalendarViewModel is the
          // carService class.
          ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel(CalendarUseCase(PersianCalendar())) })
        .put("ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel", Provider<ViewModel> { fuelViewModel() })
        .put("ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel", Provider<ViewModel> {
          // One price repository feeds both GetCarInfoUseCase and SearchCarPriceBrandUseCase, so
          // the two use cases share its remote source and calendar.
          val prices = CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(retrofit().create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar()))
          // GetCarUseCase and the direct car-repository argument are the same app-wide
          // CarRepositoryImpl, read twice from the memoized binding.
          CarInformationViewModel(GetCarUseCase(singletonC.bindCarRepositoryProvider.get()), GetCarInfoUseCase(prices),
              SearchCarPriceBrandUseCase(prices), singletonC.bindCarRepositoryProvider.get(), singletonC.provideIoDispatcherProvider.get(),
              showAlertUseCase()) })
        .put("ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel", Provider<ViewModel> {
          // One document-bag repository, over a new proxy and the application context, is shared
          // by the fetch, upload and set-password use cases below.
          val docBag = DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(retrofit().create(DocumentBagApi::class.java), context()))
          // GetAuthTokenUseCase reads through a new DataStoreManager, and the SavedStateHandle is
          // the one given to ViewModelCBuilder.
          DocumentBagViewModel(FetchDocumentBagItemsUseCase(singletonC.bindCarRepositoryProvider.get(), docBag),
              UploadDocumentBagImageUseCase(singletonC.bindCarRepositoryProvider.get(), docBag), SetPasswordUseCase(docBag),
              savedStateHandle, GetAuthTokenUseCase(singletonC.dataStoreManager()),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get()), singletonC.provideIoDispatcherProvider.get()) })
        .put("ir.dorbenor.fakegoogleplay.presentation.viewmodel.FakeGooglePlayViewModel", Provider<ViewModel> { FakeGooglePlayViewModel() })
        .put("ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionViewModel", Provider<ViewModel> {
          // gasStationRepository() builds a new repository for each view model. The selected-city
          // and store-city use cases each get their own MoshiConvertor, but both go through the
          // one app-wide DataStoreRepository.
          GasStationCitySelectionViewModel(GetGasStationCitiesUseCase(gasStationRepository()),
              GetSelectedGasStationCityUseCase(singletonC.bindDataStoreRepositoryProvider.get(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())),
              StoreSelectedGasStationCityUseCase(singletonC.bindDataStoreRepositoryProvider.get(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())),
              singletonC.eventLogRepository()) })
        .put("ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel", Provider<ViewModel> {
          // The intro-page flag and the selected city both go through the app-wide
          // DataStoreRepository, and GetLogItemsUseCase reads the shared AppRepository.
          GasStationIntroPageViewModel(CheckIsIntroPageShownUseCase(singletonC.bindDataStoreRepositoryProvider.get()),
              StoreIntroPageStatusUseCase(singletonC.bindDataStoreRepositoryProvider.get()),
              GetSelectedGasStationCityUseCase(singletonC.bindDataStoreRepositoryProvider.get(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())),
              GetLogItemsUseCase(singletonC.bindAppRepositoryProvider.get()), singletonC.eventLogRepository()) })
        .put("ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel", Provider<ViewModel> {
          val content = GetInsuranceCounselingContentUseCase(InsuranceCounselingRepositoryImpl(
              InsuranceCounselingRemoteDataSourceImpl(retrofit().create(InsuranceCounselingApi::class.java))))
          // The same GetInsuranceCounselingContentUseCase fills two parameters; resourceProvider()
          // and showAlertUseCase() are built new.
          InsuranceCounselingViewModel(content, content, resourceProvider(), showAlertUseCase()) })
        .put("ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel", Provider<ViewModel> {
          // One mission repository, over its own proxy, is shared by the fetch and claim use
          // cases. MissionButtonMapper is the missionOnboarding ButtonMapper under an import
          // alias.
          val missions = MissionRepositoryImpl(MissionRemoteDataSourceImpl(retrofit().create(MissionApi::class.java)))
          // A dagger.Lazy built from a lambda runs the lambda on every get(), so each get() yields
          // a new ClaimMapper rather than a cached one.
          MissionViewModel(GetOnBoardingMissionUseCase(missions, MissionMapper(MissionButtonMapper())),
              ClaimUseCase(missions, dagger.Lazy { ClaimMapper() }), singletonC.provideIoDispatcherProvider.get(), showAlertUseCase()) })
        .put("ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileViewModel", Provider<ViewModel> { carProfileViewModel() })
        .put("ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutViewModel", Provider<ViewModel> {
          // Debts-shortcut view model over a new repository, remote source and proxy; the names
          // are fully qualified because none of these classes is imported.
          ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutViewModel(ir.dorbenor.debtsShortcut.data.repository.DebtsShortcutRepositoryImpl(
              ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutRemoteDataSourceImpl(retrofit().create(ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutApi::class.java)))) })
        .put("ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel", Provider<ViewModel> {
          // The API comes from carAssistRetrofit(), a new Retrofit per build that keeps the shared
          // client and base URL. It clears the copied converter factories so the app's Moshi
          // factory cannot claim CarAssistDto first. Its Moshi reads "type" to pick a subtype: an
          // object with type "CAR_PRICE" becomes CarPriceDataDto. With no default value set, a
          // label outside the four registered ones makes Moshi throw JsonDataException.
          // KotlinJsonAdapterFactory is added after it and handles every other class.
          ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel(ir.dorbenor.assist.domain.usecase.GetCarAssistUseCase(
              ir.dorbenor.assist.data.repository.CarAssistRepositoryImpl(ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSourceImpl(
                  carAssistRetrofit().create(ir.dorbenor.assist.data.dataSource.remote.CarAssistApi::class.java))),
              dagger.Lazy { ir.dorbenor.assist.presentation.mapper.CarAssistResponseMapper(ir.dorbenor.assist.presentation.mapper.CarAssistMapper()) }),
              singletonC.eventLogRepository(), singletonC.bindCarRepositoryProvider.get(), singletonC.provideIoDispatcherProvider.get()) })
        .put("ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailViewModel", Provider<ViewModel> {
          // One details repository, over its own proxy, backs all four service use cases below.
          val details = ir.dorbenor.carProfile.data.repository.CarProfileDetailRepositoryImpl(
              ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailRemoteDataSourceImpl(
                  retrofit().create(ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailApi::class.java)))
          // One NewServiceBodyMapper shared by the post and update use cases, so a service body is
          // built the same way when a service is created and when it is edited.
          val bodyMapper = ir.dorbenor.carProfile.presentation.mapper.carProfileDetail.NewServiceBodyMapper()
          // FetchCarProfileDetailUseCase and PostNewServiceUseCase also read the app-wide car
          // repository; the calendar and formatter are new for this view model.
          ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailViewModel(
              ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailUseCase(singletonC.bindCarRepositoryProvider.get(), details),
              ir.dorbenor.carProfile.domain.usecase.PostNewServiceUseCase(singletonC.bindCarRepositoryProvider.get(), details, bodyMapper),
              ir.dorbenor.carProfile.domain.usecase.UpdateServiceUseCase(details, bodyMapper),
              ir.dorbenor.carProfile.domain.usecase.DeleteServiceUseCase(details),
              ir.dorbenor.calendar.domain.CalendarUseCase(ir.dorbenor.persianCalendar.PersianCalendar()),
              ir.dorbenor.carService.domain.useCase.DateFormatterUseCase(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
              savedStateHandle) })
        .put("ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel", Provider<ViewModel> { ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel(singletonC.editCarPriceUseCase ?: carPriceUseCase().also { singletonC.editCarPriceUseCase = it }, singletonC.bindCarRepositoryProvider.get()) })
        .put("ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel", Provider<ViewModel> { ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel(singletonC.editCarPriceUseCase ?: carPriceUseCase().also { singletonC.editCarPriceUseCase = it }) })
        .put("ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel", Provider<ViewModel> {
          // One inquiry use case serves both parameters (its two invoke forms).
          val info = ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase(CarPriceRepositoryImpl(
              CarPriceRemoteDataSourceImpl(retrofit().create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar())))
          // GetCarUseCase and the direct argument are the same app-wide CarRepository. Nothing
          // here reads or sets the stored editCarPriceUseCase.
          ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel(GetCarUseCase(singletonC.bindCarRepositoryProvider.get()),
              info, info, singletonC.bindCarRepositoryProvider.get(), singletonC.provideIoDispatcherProvider.get()) })
        .put("ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel", Provider<ViewModel> {
          // One CarWashApi proxy feeds both the repository and its source, and the list and
          // page-detail use cases share that repository.
          val carWash = retrofit().create(CarWashApi::class.java).let {
            ir.dorbenor.carwash.data.repository.CarWashRepositoryImpl(ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl(it), it) }
          // Both mappers are wrapped in dagger.Lazy lambdas, which build a new mapper on every
          // get(). MissionButtonMapper is the missionOnboarding ButtonMapper.
          ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel(
              ir.dorbenor.carwash.domain.usecase.GetCarWashListUseCase(carWash, dagger.Lazy { ir.dorbenor.carwash.presentation.mapper.CarWashMapper(MissionButtonMapper()) }),
              ir.dorbenor.carwash.domain.usecase.GetCarWashPageDetailUseCase(carWash, dagger.Lazy { ir.dorbenor.carwash.presentation.mapper.CarWashPageDetailMapper() }),
              GetLogItemsUseCase(singletonC.bindAppRepositoryProvider.get()), singletonC.eventLogRepository(), singletonC.provideIoDispatcherProvider.get()) })
        .put("ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel", Provider<ViewModel> {
          // One repository per view model, shared by the super-stations, vote and live-votes use
          // cases.
          val stations = gasStationRepository()
          ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel(
              ir.dorbenor.gasstation.domain.usecase.stationslist.GetSuperStationsUseCase(stations),
              GetSelectedGasStationCityUseCase(singletonC.bindDataStoreRepositoryProvider.get(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())),
              ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase(stations), ir.dorbenor.gasstation.domain.usecase.GetLiveVotesUseCase(stations),
              singletonC.eventLogRepository(), singletonC.provideIoDispatcherProvider.get()) })
        .put("ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel", Provider<ViewModel> {
          // Reads this component's memoized debts repository; the after-payment repository and its
          // source are new, and the SavedStateHandle is the component's.
          ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel(debtsRepositoryImplProvider.get(), singletonC.bindAppRepositoryProvider.get(),
              ir.dorbenor.payment.data.repository.AfterPaymentRepositoryImpl(ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentRemoteDataSourceImpl(
                  retrofit().create(ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentApi::class.java), apiRunner())),
              savedStateHandle, showAlertUseCase(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi())) })
        .build())

    /** The car profile's view model: one repository, and the profile mapper built from its parts. */
    private fun carProfileViewModel(): ViewModel {
      // A new profile repository over its own proxy; FetchCarProfileUseCase and
      // FetchFuelConsumptionChartInfo both read it.
      val profiles = ir.dorbenor.carProfile.data.repository.CarProfileRepositoryImpl(
          ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSourceImpl(
              retrofit().create(ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileApi::class.java)))
      // One TextMapper and one ButtonMapper are shared by every section mapper below. This
      // ButtonMapper is the carProfile class, not the missionOnboarding one imported at the top.
      val text = ir.dorbenor.carProfile.presentation.mapper.common.TextMapper()
      val button = ir.dorbenor.carProfile.presentation.mapper.common.ButtonMapper()
      // The profile mapper is assembled from section mappers: car box with its document bag,
      // technical status with its items and progress, car price, maintenance history with item and
      // empty-layout mappers, and fuel consumption.
      val mapper = ir.dorbenor.carProfile.presentation.mapper.carProfile.CarProfileMapper(
          ir.dorbenor.carProfile.presentation.mapper.carProfile.CarBoxMapper(button,
              ir.dorbenor.carProfile.presentation.mapper.carProfile.DocumentBagMapper(button, text), text),
          ir.dorbenor.carProfile.presentation.mapper.carProfile.TechnicalStatusMapper(text, button,
              ir.dorbenor.carProfile.presentation.mapper.carProfile.TechnicalItemMapper(text, button,
                  ir.dorbenor.carProfile.presentation.mapper.carProfile.ProgressMapper())),
          ir.dorbenor.carProfile.presentation.mapper.carProfile.CarPriceMapper(button, text),
          ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryMapper(
              ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryItemMapper(text),
              ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryEmptyLayoutMapper(text), button, text),
          ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelConsumptionMapper(
              ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelChartTimeIntervalItemMapper(),
              ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelChartItemMapper(), text))
      // The chart use case gets its own FuelChartItemMapper, a separate object from the one inside
      // the fuel-consumption section mapper.
      return ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileViewModel(
          ir.dorbenor.carProfile.domain.usecase.FetchCarProfileUseCase(profiles, mapper),
          ir.dorbenor.carProfile.domain.usecase.FetchFuelConsumptionChartInfo(profiles,
              ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelChartItemMapper()),
          singletonC.eventLogRepository(), savedStateHandle)
    }

    /**
     * Shorthand for the singleton's memoized Retrofit; each create() on it still makes a new
     * proxy.
     */
    private fun retrofit(): Retrofit = singletonC.provideRetrofitProvider.get()

    /**
     * The car assistant's cards are told apart by "type", as the debts module's Moshi reads them:
     * the app's Retrofit with that polymorphic adapter ahead of the reflective one.
     */
    private fun carAssistRetrofit(): Retrofit = retrofit().newBuilder().apply { converterFactories().clear() }
        .addConverterFactory(MoshiConverterFactory.create(com.squareup.moshi.Moshi.Builder()
            .add(com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory.of(ir.dorbenor.assist.data.model.CarAssistDto::class.java, "type")
                .withSubtype(ir.dorbenor.assist.data.model.MileageDataDto::class.java, "MILEAGE")
                .withSubtype(ir.dorbenor.assist.data.model.CarPriceDataDto::class.java, "CAR_PRICE")
                .withSubtype(ir.dorbenor.assist.data.model.FuelTrackerDataDto::class.java, "FUEL_TRACKER")
                .withSubtype(ir.dorbenor.assist.data.model.CarServiceDataDto::class.java, "CAR_SERVICE"))
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
        .build()

    /**
     * Application context taken from the module; DocumentBagViewModel's data source receives it.
     */
    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)

    /**
     * One GasStationApi proxy is shared by a new repository and its remote source. The
     * city-selection and station-list view models each call this once per build.
     */
    private fun gasStationRepository(): GasStationRepositoryImpl = retrofit().create(GasStationApi::class.java).let {
      GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(it), it) }

    /** The newer fuel module's view model: its five use cases share one repository. */
    private fun fuelViewModel(): FuelViewModel {
      // Fully qualified because the fuelTracker FuelRepositoryImpl and FuelRemoteDataSourceImpl
      // imported at the top are different classes with the same simple names.
      val fuel = ir.dorbenor.carService.data.fuel.repository.FuelRepositoryImpl(
          ir.dorbenor.carService.data.fuel.remote.FuelRemoteDataSourceImpl(retrofit().create(ir.dorbenor.carService.data.fuel.remote.FuelApi::class.java)))
      // CalendarUseCase and DateFormatterUseCase are built here rather than taken from the
      // component's memoized formatter, so this view model's formatter is its own.
      return FuelViewModel(GetCarUseCase(singletonC.bindCarRepositoryProvider.get()), FetchFuelPricesUseCase(fuel),
          FetchFuelDataUseCase(fuel), AddFuelUseCase(fuel), UpdateFuelUseCase(fuel), DeleteFuelUseCase(fuel), showAlertUseCase(),
          CalendarUseCase(PersianCalendar()), DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), resourceProvider(),
          singletonC.provideIoDispatcherProvider.get())
    }

    /**
     * Provider for this component. It keeps singletonC, this component and the id; the retained
     * component is accepted but not kept.
     */
    class SwitchingProvider<T : Any>(
      val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      /**
       * Picks the constructor call by id. An id with no branch throws AssertionError carrying that
       * id, so a miswired field fails on its first lookup.
       */
      override fun `get`(): T {
        // Branches read scoped dependencies through the component's provider fields, so a
        // DoubleCheck field read by two branches returns one object. Direct factory calls such as
        // apiRunner() or showAlertUseCase() build a new object each time.
        val result: Any = when (id) {
          // A new repository, remote source and API proxy per AboutUsViewModel; only the
          // dispatcher and the error converter are shared.
          0 -> AboutUsViewModel(AboutUsRepositoryImpl(AboutUsRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(AboutUsApi::class.java), viewModelCImpl.apiRunner()),
              viewModelCImpl.singletonC.provideIoDispatcherProvider.get()), DataResultMapper())

          // Takes the component's memoized car-service repository and formatter, plus a new
          // calendar repository and alert use case. The SavedStateHandle is the one passed to
          // ViewModelCBuilder.
          1 -> AddServiceViewModel(singletonC.bindCarRepositoryProvider.get(),
              this.viewModelCImpl.carServiceRepositoryImplProvider.get(),
              singletonC.calendarRepositoryImpl(),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.savedStateHandle,
              singletonC.provideIoDispatcherProvider.get(), this.viewModelCImpl.dateFormatterUseCaseProvider.get())

          // The repository gets the memoized remote source, so each is single within the
          // component.
          2 -> CarServiceRepositoryImpl(this.viewModelCImpl.carServiceRemoteDataSourceImplProvider.get(),
              singletonC.provideIoDispatcherProvider.get())

          3 -> CarServiceRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(CarServiceApi::class.java),
              this.viewModelCImpl.apiRunner())

          // Pattern yyyy-MM-dd HH:mm:ss uses the 24-hour clock. No zone or locale is given, so the
          // device defaults apply to every parse and format.
          4 -> DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))

          // This view model gets a Moshi of its own, while the app repository is the shared
          // singleton.
          5 -> AuthenticationViewModel(this.viewModelCImpl.signUpRepositoryImplProvider.get(),
              this.viewModelCImpl.authenticationRepositoryImplProvider.get(),
              singletonC.bindAppRepositoryProvider.get(), DataStoreRepositoryImpl(singletonC.dataStoreManager()),
              this.viewModelCImpl.showAlertUseCase(), OtpCodeValidator(),
              singletonC.eventLogRepository(), NetworkModule_ProvideMoshiFactory.provideMoshi(),
              singletonC.provideIoDispatcherProvider.get(), this.viewModelCImpl.savedStateHandle)

          // Builds the onboarding AuthLocalDataSourceImpl, written fully qualified because the
          // core class of that simple name is imported for the singleton. It gets a new
          // DataStoreManager and ApiRunner.
          6 -> AuthenticationRepositoryImpl(this.viewModelCImpl.authenticationRemoteDataSourceImplProvider.get(),
              ir.dorbenor.onBoarding.authentication.data.dataSource.local.AuthLocalDataSourceImpl(viewModelCImpl.singletonC.dataStoreManager(),
              this.viewModelCImpl.apiRunner()),
              singletonC.provideIoDispatcherProvider.get())

          7 -> AuthenticationRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(AuthenticationApi::class.java),
              this.viewModelCImpl.apiRunner())

          // Uses the carService CalendarViewModel imported at the top, over a new calendar
          // repository.
          8 -> CalendarViewModel(singletonC.calendarRepositoryImpl())

          // Gets a fresh carPriceUseCase() rather than the stored editCarPriceUseCase, so prices
          // here load through this view model's own repository and IO scope. The car-service and
          // fuel repositories are the component's memoized ones.
          9 -> CarHomeServiceViewModel(this.viewModelCImpl.carPriceUseCase(), this.viewModelCImpl.dateFormatterUseCaseProvider.get(),
              singletonC.bindAppRepositoryProvider.get(), singletonC.bindCarRepositoryProvider.get(), singletonC.calendarRepositoryImpl(),
              this.viewModelCImpl.carServiceRepositoryImplProvider.get(), this.viewModelCImpl.fuelRepositoryImplProvider.get(),
              DataResultMapper(), singletonC.provideIoDispatcherProvider.get())

          // Also takes a fresh carPriceUseCase(), separate from the one stored on singletonC,
          // along with the component's memoized car-service repository and formatter.
          10 -> CarServiceViewModel(this.viewModelCImpl.carServiceRepositoryImplProvider.get(),
              singletonC.bindCarRepositoryProvider.get(), this.viewModelCImpl.dateFormatterUseCaseProvider.get(),
              singletonC.calendarRepositoryImpl(), this.viewModelCImpl.resourceProvider(),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.carPriceUseCase())

          // The chat repository comes from the memoized provider, and its source holds its own
          // TicketApi proxy.
          11 -> ChatViewModel(this.viewModelCImpl.chatRepositoryImplProvider.get(), DataResultMapper(),
              singletonC.provideIoDispatcherProvider.get(),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.savedStateHandle)

          12 -> ChatRepositoryImpl(this.viewModelCImpl.chatRemoteDataSourceImplProvider.get())

          13 -> ChatRemoteDataSourceImpl(this.viewModelCImpl.ticketApi(), this.viewModelCImpl.apiRunner())

          // The city-selection repository is scoped to this component; the mapper is built on the
          // first successful fetch.
          14 -> CitySelectionViewModel(this.viewModelCImpl.citySelectionRepositoryImplProvider.get(),
              dagger.Lazy { CitySelectionMapper(CityResponseMapper()) },
              this.viewModelCImpl.showAlertUseCase())

          15 -> CitySelectionRepositoryImpl(this.viewModelCImpl.citySelectionRemoteDataSourceImplProvider.get(),
              singletonC.provideIoDispatcherProvider.get())

          // The ApiRunner comes before the API proxy here, as in a few other sources; since the
          // two types differ, swapping them would not compile.
          16 -> CitySelectionRemoteDataSourceImpl(this.viewModelCImpl.apiRunner(),
              this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(CitySelectionApi::class.java))

          // Clearance view model over the app-wide car and clearance repositories, so it shares
          // those objects with other screens.
          17 -> ClearanceViewModel(singletonC.bindCarRepositoryProvider.get(),
              singletonC.bindClearanceRepoProvider.get(), DataResultMapper(),
              singletonC.provideIoDispatcherProvider.get(),
              this.viewModelCImpl.showAlertUseCase())

          // A new repository, source and proxy per view model, with a new DataResultMapper.
          18 -> ContactUsSheetViewModel(ContactUsUsRepositoryImpl(ContactUsRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(ContactUsApi::class.java), viewModelCImpl.apiRunner()),
              viewModelCImpl.singletonC.provideIoDispatcherProvider.get()), DataResultMapper())

          // The debts repository is the component's memoized one; the car and app repositories are
          // app-wide.
          19 -> DebtsViewModel(this.viewModelCImpl.debtsRepositoryImplProvider.get(),
              singletonC.bindCarRepositoryProvider.get(), singletonC.bindAppRepositoryProvider.get(), DataResultMapper(),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.savedStateHandle,
              singletonC.eventLogRepository(),
              this.viewModelCImpl.moshiConvertor(),
              singletonC.provideIoDispatcherProvider.get())

          20 -> DebtsRepositoryImpl(this.viewModelCImpl.debtsRemoteDataSourceImplProvider.get(),
              singletonC.provideIoDispatcherProvider.get())

          21 -> DebtsRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(DebtsApi::class.java),
              this.viewModelCImpl.apiRunner())

          // Gets its own carPriceUseCase() and the component's memoized fuel repository, whose
          // response mapper is memoized too.
          22 -> FuelTrackerViewModel(this.viewModelCImpl.fuelRepositoryImplProvider.get(),
              singletonC.bindCarRepositoryProvider.get(),
              singletonC.calendarRepositoryImpl(),
              this.viewModelCImpl.dateFormatterUseCaseProvider.get(),
              this.viewModelCImpl.showAlertUseCase(),
              singletonC.bindAppRepositoryProvider.get(), this.viewModelCImpl.resourceProvider(),
              this.viewModelCImpl.carPriceUseCase(),
              singletonC.provideIoDispatcherProvider.get())

          // The repository receives both memoized parts, so a component holds one source, one
          // mapper and one repository.
          23 -> FuelRepositoryImpl(this.viewModelCImpl.fuelRemoteDataSourceImplProvider.get(),
              this.viewModelCImpl.fuelResponseMapperProvider.get())

          24 -> FuelRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(FuelApi::class.java),
              this.viewModelCImpl.apiRunner())

          25 -> FuelResponseMapper()

          // The gift-code remote source takes the ApiRunner first, then the proxy.
          26 -> GiftCodeViewModel(GiftCodeRepositoryImpl(GiftCodeRemoteDataSourceImpl(viewModelCImpl.apiRunner(),
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(GiftCodeApi::class.java)),
              viewModelCImpl.singletonC.provideIoDispatcherProvider.get()),
              this.viewModelCImpl.showAlertUseCase())

          // HomeViewModel gathers the home, car, app and profile repositories, a new auto-pay
          // repository with its nested dialog mappers, a new rate-app repository, and two dialog
          // use cases over the memoized home repository. It also gets new CarBox and HomeStructure
          // use cases.
          27 -> HomeViewModel(this.viewModelCImpl.homeRepositoryImplProvider.get(),
              singletonC.bindCarRepositoryProvider.get(),
              singletonC.bindAppRepositoryProvider.get(),
              AutoPayRepositoryImpl(AutoPayRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(AutoPayApi::class.java), viewModelCImpl.apiRunner()),
              AutoPayInformationMapper(AutoPayNotEnabledDialogMapper(),
              AutoPayHintDialogMapper(AutoPayHintDialogFreewayMapper(), AutoPayHintDialogTehranMapper()),
              AutoPayInsufficientBalanceDialogMapper())),
              singletonC.profileRepositoryImplProvider.get(),
              RateAppRepositoryImpl(RateAppLocalDataSourceImpl(viewModelCImpl.singletonC.dataStoreManager(),
              viewModelCImpl.apiRunner()), viewModelCImpl.singletonC.provideIoDispatcherProvider.get()),
              FetchDialogUseCase(this.viewModelCImpl.homeRepositoryImplProvider.get()),
              UpdateDialogStatusUseCase(this.viewModelCImpl.homeRepositoryImplProvider.get()),
              Size.Companion,
              this.viewModelCImpl.showAlertUseCase(),
              this.viewModelCImpl.analyticsServiceWrapper(), this.viewModelCImpl.savedStateHandle,
              singletonC.eventLogRepository(),
              CarBoxUseCase(CarBoxRepositoryImpl(CarBoxRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(CarBoxApi::class.java),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get())))),
              HomeStructureUseCase(HomeStructureRepositoryImpl(HomeStructureRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(HomeStructureApi::class.java),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get())))),
              singletonC.provideIoDispatcherProvider.get())

          28 -> HomeRepositoryImpl(this.viewModelCImpl.homeRemoteDataSourceImplProvider.get())

          29 -> HomeRemoteDataSourceImpl(this.viewModelCImpl.apiRunner(),
              this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(HomeApi::class.java))

          // Gets its own IO scope and a new DataStoreManager, along with a Moshi instance from the
          // network module.
          30 -> HomeLocalDataSourceImpl(singletonC.dataStoreManager(),
              NetworkModule_ProvideMoshiFactory.provideMoshi(),
              singletonC.ioCoroutineScope())

          31 -> IntroductionToFriendsViewModel(IntroductionToFriendsRepositoryImpl(IntroductionToFriendsRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(IntroductionToFriendsApi::class.java), viewModelCImpl.apiRunner()),
              viewModelCImpl.singletonC.provideIoDispatcherProvider.get()), DataResultMapper())

          // A new InvoiceRepositoryImpl over the component's memoized invoice source, plus a new
          // payment-type repository and MoshiConvertor.
          32 -> InvoiceViewModel(InvoiceRepositoryImpl(this.viewModelCImpl.invoiceRemoteDataSourceImplProvider.get()),
              this.viewModelCImpl.paymentTypeRepositoryImpl(), singletonC.bindAppRepositoryProvider.get(),
              this.viewModelCImpl.savedStateHandle, DataResultMapper(), this.viewModelCImpl.showAlertUseCase(),
              this.viewModelCImpl.moshiConvertor(),
              singletonC.provideIoDispatcherProvider.get())

          33 -> InvoiceRemoteDataSourceImpl(this.viewModelCImpl.apiRunner(),
              this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(InvoiceApi::class.java))

          // Gathers the app-level collaborators: a new FirebaseRepositoryImpl; the shared alert
          // handler and the shared server-error, profile and car repositories; and a
          // DorbenorAppRepositoryImpl whose local source holds both a new DataStoreManager and the
          // app-wide DataStoreRepository. CookieManager.getInstance() returns the process-wide
          // WebView cookie store.
          34 -> DorbenorAppViewModel(singletonC.firebaseRepositoryImpl(),
              FetchDeviceMetaDataUseCase(), singletonC.fetchAdvertisingIdUseCaseProvider.get(),
              GetFCMTokenUseCase(singletonC.eventLogRepository(), singletonC.bindDataStoreRepositoryProvider.get(),
                  singletonC.provideIoDispatcherProvider.get()),
              singletonC.alertHandlerProvider.get(), NetworkModule_ProvideMoshiFactory.provideMoshi(),
              this.viewModelCImpl.showAlertUseCase(), singletonC.serverErrorRepositoryImplProvider.get(),
              singletonC.profileRepositoryImplProvider.get(), singletonC.bindCarRepositoryProvider.get(),
              DorbenorAppRepositoryImpl(DorbenorAppLocalDataSourceImpl(singletonC.dataStoreManager(), singletonC.apiRunner(),
                  singletonC.bindDataStoreRepositoryProvider.get()), singletonC.provideIoDispatcherProvider.get()),
              singletonC.eventLogRepository(), CookieManager.getInstance(),
              SetFirebasePropertiesUseCase(singletonC.bindAppRepositoryProvider.get(), singletonC.customFirebaseAnalyticsServiceProvider.get()),
              GetAuthTokenUseCase(singletonC.dataStoreManager()), singletonC.provideIoDispatcherProvider.get())

          // Every repository passed here except the logout one is an app-wide singleton, so the
          // logout view model works on the same profile and car objects the other screens use.
          35 -> LogoutViewModel(this.viewModelCImpl.logoutRepositoryImplProvider.get(),
              singletonC.profileRepositoryImplProvider.get(),
              singletonC.bindCarRepositoryProvider.get(),
              singletonC.eventLogRepository(),
              CookieManager.getInstance())

          // The logout repository wraps the component's memoized local source and the IO
          // dispatcher.
          36 -> LogoutRepositoryImpl(this.viewModelCImpl.logoutLocalDataSourceImplProvider.get(),
              singletonC.provideIoDispatcherProvider.get())

          // The source gets a new DataStoreRepositoryImpl, over its own DataStoreManager, rather
          // than the memoized app-wide one.
          37 -> LogoutLocalDataSourceImpl(singletonC.dataStoreManager(), this.viewModelCImpl.apiRunner(),
              DataStoreRepositoryImpl(singletonC.dataStoreManager()))

          // One NotificationsApi proxy feeds both the remote source and the repository, and one
          // GetNotificationsUseCase fills two constructor parameters of the view model.
          38 -> viewModelCImpl.singletonC.provideRetrofitProvider.get().create(NotificationsApi::class.java).let { api ->
              GetNotificationsUseCase(NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api)).let { useCase ->
                NotificationsViewModel(useCase, useCase, viewModelCImpl.singletonC.provideIoDispatcherProvider.get())
              }
          }

          // Builds new payment-type, cached-link and auto-login repositories per view model. The
          // invoice source is the component's memoized one, and the profile, auth and app
          // repositories are app-wide.
          39 -> PaymentTypeViewModel(this.viewModelCImpl.paymentTypeRepositoryImpl(),
              singletonC.profileRepositoryImplProvider.get(),
              InvoiceRepositoryImpl(this.viewModelCImpl.invoiceRemoteDataSourceImplProvider.get()),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.savedStateHandle,
              singletonC.provideIoDispatcherProvider.get(),
              CachedLinkRepositoryImpl(singletonC.dataStoreManager(), singletonC.profileRepositoryImplProvider.get()),
              singletonC.autoLoginRepositoryImpl(), singletonC.bindAuthRepositoryProvider.get(),
              singletonC.bindAppRepositoryProvider.get())

          // The police-penalty repository is app-wide, while the previous-inquiry repository is
          // new for each view model.
          40 -> PolicePenaltyViewModel(singletonC.bindCarRepositoryProvider.get(),
              singletonC.bindsPolicePenaltyRepositoryProvider.get(),
              singletonC.previousInquiryRepositoryImpl(),
              this.viewModelCImpl.showAlertUseCase(), this.viewModelCImpl.moshiConvertor())

          // NationalCodeValidator comes from the component's memoized provider; the IBAN and email
          // validators are new.
          41 -> ProfileViewModel(singletonC.profileRepositoryImplProvider.get(),
              this.viewModelCImpl.showAlertUseCase(),
              this.viewModelCImpl.nationalCodeValidatorProvider.get(), IbanNumberValidator(), EmailValidator(), Size.Companion)

          42 -> NationalCodeValidator()

          43 -> ServiceDetailViewModel(this.viewModelCImpl.carServiceRepositoryImplProvider.get(),
              this.viewModelCImpl.dateFormatterUseCaseProvider.get(), singletonC.calendarRepositoryImpl(),
              this.viewModelCImpl.savedStateHandle)

          44 -> SignUpViewModel(this.viewModelCImpl.signUpRepositoryImplProvider.get(),
              this.viewModelCImpl.showAlertUseCase(), PhoneValidator(),
              singletonC.eventLogRepository(),
              singletonC.provideIoDispatcherProvider.get())

          45 -> SignUpRepositoryImpl(this.viewModelCImpl.signUpRemoteDataSourceImplProvider.get(),
              singletonC.provideIoDispatcherProvider.get())

          46 -> SignUpRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(SignUpApi::class.java),
              this.viewModelCImpl.apiRunner())

          // GetAuthTokenUseCase reads through a new DataStoreManager, and a new
          // DataStoreRepositoryImpl is passed rather than the app-wide one.
          47 -> SplashViewModel(GetAuthTokenUseCase(singletonC.dataStoreManager()),
              FetchVersionStatusUseCase(this.viewModelCImpl.splashRepositoryImplProvider.get()), this.viewModelCImpl.splashRepositoryImplProvider.get(),
              singletonC.bindAppRepositoryProvider.get(), DataStoreRepositoryImpl(singletonC.dataStoreManager()),
              singletonC.eventLogRepository())

          48 -> SplashRepositoryImpl(this.viewModelCImpl.splashRemoteDataSourceImplProvider.get(),
              SplashLocalDataSourceImpl(singletonC.dataStoreManager(), this.viewModelCImpl.apiRunner()),
              singletonC.provideIoDispatcherProvider.get())

          // Wraps the singleton's memoized SplashApi proxy.
          49 -> SplashRemoteDataSourceImpl(singletonC.provideSplashApiProvider.get())

          // 'Z' is quoted, so it matches a literal Z and is not read as a zone offset. The
          // formatter is set to UTC, which that trailing Z denotes. A new formatter is
          // built for each TicketListViewModel.
          51 -> TicketListViewModel(this.viewModelCImpl.ticketsRepositoryImplProvider.get(), CustomTicketTitleValidator(),
              CustomTicketMessageValidator(), DataResultMapper(), this.viewModelCImpl.showAlertUseCase(),
              SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") },
              CalendarUseCase(PersianCalendar()))

          52 -> TicketsRepositoryImpl(this.viewModelCImpl.ticketListRemoteDataSourceImplProvider.get())

          53 -> TicketListRemoteDataSourceImpl(this.viewModelCImpl.ticketApi(), this.viewModelCImpl.apiRunner())

          // A new transactions repository per view model; the Gregorian-to-Persian use case is
          // memoized in this component.
          54 -> TransactionDetailViewModel(this.viewModelCImpl.transactionsRepositoryImpl(),
              this.viewModelCImpl.convertGregorianToPersianUseCaseProvider.get(), DataResultMapper(),
              singletonC.bindAppRepositoryProvider.get())

          55 -> ConvertGregorianToPersianUseCase(CalendarUseCase(PersianCalendar()))

          // Also a new transactions repository; the formatter and the converter are the
          // component's memoized ones, while the CalendarUseCase is new.
          56 -> TransactionsViewModel(this.viewModelCImpl.transactionsRepositoryImpl(),
              singletonC.bindAppRepositoryProvider.get(), CalendarUseCase(PersianCalendar()),
              this.viewModelCImpl.dateFormatterUseCaseProvider.get(),
              this.viewModelCImpl.convertGregorianToPersianUseCaseProvider.get())

          57 -> VehicleViewModel(this.viewModelCImpl.vehicleRepositoryImplProvider.get())

          58 -> VehicleRepositoryImpl(this.viewModelCImpl.vehicleRemoteDataSourceImplProvider.get())

          59 -> VehicleRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(VehicleApi::class.java),
              this.viewModelCImpl.apiRunner())

          // WalkThroughViewModel needs only the app-wide AuthRepository.
          60 -> WalkThroughViewModel(singletonC.bindAuthRepositoryProvider.get())

          // The banner source takes a DataExceptionMapperImpl directly rather than an ApiRunner.
          905 -> BannerViewModel(BannerUseCase(BannerRepositoryImpl(BannerRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(BannerApi::class.java),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get())))),
              singletonC.eventLogRepository())

          // Uses the component's memoized home repository inside FetchAllServicesDataUseCase.
          906 -> AllServicesViewModel(singletonC.bindCarRepositoryProvider.get(),
              FetchAllServicesDataUseCase(this.viewModelCImpl.homeRepositoryImplProvider.get()),
              singletonC.eventLogRepository(), this.viewModelCImpl.savedStateHandle,
              this.viewModelCImpl.showAlertUseCase(), singletonC.provideIoDispatcherProvider.get())

          // The history remote source gets only the API proxy, with no ApiRunner or mapper.
          80 -> HistoryViewModel(GetHistoryItemsUseCase(HistoryRepositoryImpl(HistoryRemoteDataSourceImpl(
              this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(HistoryApi::class.java)))))

          66 -> OnBoardingLicenseViewModel(singletonC.bindCarRepositoryProvider.get(),
              this.viewModelCImpl.showAlertUseCase(), singletonC.eventLogRepository(),
              singletonC.provideIoDispatcherProvider.get())

          // Reads the singleton's editCarPriceUseCase. When it is still null, this branch builds
          // one from this component and stores it there, so later edit-sheet, picker-sheet and
          // car-info view models reuse it. The stored use case keeps the alert use case and IO
          // scope of whichever component created it first.
          67 -> OnBoardingCarInfoViewModel(singletonC.bindCarRepositoryProvider.get(),
              singletonC.editCarPriceUseCase ?: this.viewModelCImpl.carPriceUseCase().also { singletonC.editCarPriceUseCase = it }, this.viewModelCImpl.showAlertUseCase(),
              singletonC.eventLogRepository(), singletonC.provideIoDispatcherProvider.get())

          // Wallet view model over the app-wide profile repository and the two memoized payment
          // use cases.
          61 -> WalletViewModel(singletonC.profileRepositoryImplProvider.get(),
              this.viewModelCImpl.paymentThroughBankUseCaseProvider.get(),
              this.viewModelCImpl.paymentThroughWalletUseCaseProvider.get(),
              singletonC.provideIoDispatcherProvider.get(), DataResultMapper(),
              this.viewModelCImpl.showAlertUseCase(),
              singletonC.eventLogRepository())

          // Each payment use case wraps its own WalletRepositoryImpl, but both sit over the same
          // memoized remote source.
          62 -> PaymentThroughBankUseCase(WalletRepositoryImpl(this.viewModelCImpl.walletRemoteDataSourceImplProvider.get()))

          63 -> WalletRemoteDataSourceImpl(this.viewModelCImpl.singletonC.provideRetrofitProvider.get().create(WalletApi::class.java),
              this.viewModelCImpl.apiRunner())

          64 -> PaymentThroughWalletUseCase(WalletRepositoryImpl(this.viewModelCImpl.walletRemoteDataSourceImplProvider.get()))

          // CookieManager.getInstance() returns the process-wide WebView cookie store, so the
          // headers use case and the reset use case act on the same cookies.
          65 -> WebViewViewModel(GetWebViewHeadersAndCookieUseCase(singletonC.bindAuthRepositoryProvider.get(),
              DataStoreRepositoryImpl(singletonC.dataStoreManager()), CookieManager.getInstance()),
              ResetCookieManagerUseCase(CookieManager.getInstance()))

          // Places part: each magazine view model gets its own repository over one Retrofit proxy.
          700 -> viewModelCImpl.magazineRepositoryImpl().let { MagazineViewModel(GetArticleDetailsUseCase(it), FetchArticlesUseCase(it),
              singletonC.provideIoDispatcherProvider.get()) }

          // Article details: three use cases over one repository, plus this component's
          // SavedStateHandle.
          701 -> viewModelCImpl.magazineRepositoryImpl().let { ArticleDetailsViewModel(GetArticleDetailsUseCase(it), LikeArticleUseCase(it),
              FetchArticlesUseCase(it), this.viewModelCImpl.savedStateHandle) }

          // Two separate FetchArticlesUseCase objects, both over the same repository, fill two
          // parameters.
          702 -> viewModelCImpl.magazineRepositoryImpl().let { SelectCategoriesViewModel(FetchArticlesUseCase(it), FetchArticlesUseCase(it), GetArticleDetailsUseCase(it)) }

          // The market-view source takes only the proxy; the mapper is new for each view model.
          703 -> MarketViewViewModel(FetchMarketViewUseCase(MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(
              singletonC.provideRetrofitProvider.get().create(MarketViewApi::class.java))), MarketViewMapper()))

          // One CarWashApi proxy goes to both the source and the repository.
          704 -> singletonC.provideRetrofitProvider.get().create(CarWashApi::class.java).let {
              // The mapper argument is a lambda, so a mapper is built only when the use case
              // invokes it. ButtonMapper here is the missionOnboarding class that is also imported
              // as MissionButtonMapper.
              CarWashDetailViewModel(GetCarWashDetailUseCase(CarWashRepositoryImpl(CarWashRemoteDataSourceImpl(it), it),
                  { CarWashMapper(ButtonMapper()) }), singletonC.provideIoDispatcherProvider.get()) }

          // The gas-station repository is built once per view model from one proxy.
          705 -> singletonC.provideRetrofitProvider.get().create(GasStationApi::class.java).let {
              GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(it), it) }.let {
              // The details and vote use cases share that one repository.
              GasStationDetailViewModel(GetGasStationDetailsUseCase(it), VoteGasStationUseCase(it), singletonC.provideIoDispatcherProvider.get()) }

          // Car-care part: the document bag's lock, PIN and PIN-recovery view models.
          901 -> viewModelCImpl.documentBagRepositoryImpl().let { DocBagLockViewModel(SetPasswordUseCase(it), SetPasswordUseCase(it),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get())) }

          // SetPasswordUseCase over a new document-bag repository; DocBagLockViewModel builds its
          // own pair.
          902 -> SetPasswordViewModel(SetPasswordUseCase(viewModelCImpl.documentBagRepositoryImpl()),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get()))

          903 -> ForgetPasswordViewModel(RequestDocBagOtpUseCase(viewModelCImpl.documentBagRepositoryImpl()),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get()))

          // The OTP request and the password set share one repository here, so the recovery flow
          // runs on one data source.
          904 -> viewModelCImpl.documentBagRepositoryImpl().let { ForgetPasswordOtpViewModel(RequestDocBagOtpUseCase(it), SetPasswordUseCase(it),
              DataExceptionMapperImpl(singletonC.provideRetrofitErrorConverterProvider.get())) }

          // Road services: a new repository with nested response mappers, where the entity mapper
          // holds a calendar use case and the view model gets a second, separate one. The remote
          // source takes the singleton's apiRunner(), which is identical to this component's.
          907 -> CarRoadRepositoryImpl(CarRoadRemoteDataSourceImpl(
              viewModelCImpl.singletonC.provideRetrofitProvider.get().create(CarRoadApi::class.java), singletonC.apiRunner()),
              CarRoadResponseMapper(CarRoadDataMapper(CarRoadEntityMapper(CarRoadButtonEntityMapper(), CarRoadIconEntityMapper(),
              CalendarUseCase(PersianCalendar())))), CarRoadFilterMapper()).let { CarRoadViewModel(CarRoadServicesUseCase(it),
              GetCarUseCase(singletonC.bindCarRepositoryProvider.get()), FetchCarRoadFiltersUseCase(it), CalendarUseCase(PersianCalendar()),
              DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), singletonC.eventLogRepository(),
              this.viewModelCImpl.savedStateHandle, singletonC.provideIoDispatcherProvider.get()) }

          else -> throw AssertionError(id)
        }
        // Unchecked cast back to T. It holds only because each field passes the id whose branch
        // builds its type.
        return result as T
      }
    }
  }

  /**
   * Provider for the root component's own bindings. One class serves every id, so adding a binding
   * means adding a branch below and a field that passes the new id.
   */
  class SwitchingProvider<T : Any>(
    val singletonC: DaggerCustomApplication_HiltComponents_SingletonC,
    val id: Int
  ) : Provider<T> {
    /**
     * For ids wrapped in DoubleCheck this runs once, on the first get(); for the unwrapped impl
     * providers it runs every time one is read.
     */
    override fun `get`(): T {
      val result: Any = when (id) {
        // Built over the shared scope provider, so the callbacks and the application work in one
        // scope.
        0 -> WebEngagePushNotificationCallbacksImpl(singletonC.provideCoroutineScopeProvider.get())

        // SupervisorJob: one failed child does not cancel the scope or its siblings, so a failure
        // in one background task leaves the others running.
        1 -> CoroutineScope(SupervisorJob() + singletonC.provideDefaultDispatcherProvider.get())

        // checkNotNullFromProvides throws a NullPointerException naming a provides method when
        // given null; Dispatchers.Default is never null, so the check returns it.
        2 -> Preconditions.checkNotNullFromProvides(Dispatchers.Default)

        3 -> Preconditions.checkNotNullFromProvides(Dispatchers.IO)

        // Its analytics field is injected, as Hilt does for the @Inject field.
        4 -> CustomFirebaseAnalyticsService().apply { analytics = singletonC.firebaseAnalytics() }

        // Retrofit over the shared client with a Moshi converter. Retrofit.Builder.build() throws
        // IllegalStateException without a base URL, and baseUrl() throws IllegalArgumentException
        // unless the URL's path ends in '/'. Relative paths in the API annotations resolve against
        // that base.
        5 -> {
          val client = singletonC.provideOkHttpClientProvider.get()
          // The Moshi converter factory accepts every type, so it answers for all request and
          // response bodies; it is the only converter added.
          val factory = MoshiConverterFactory.create(NetworkModule_ProvideMoshiFactory.provideMoshi())
          Retrofit.Builder()
              .baseUrl(BuildConfig.BASE_URL)
              .client(client)
              .addConverterFactory(factory)
              .build()
        }

        6 -> {
          // The header interceptor holds its own DataStoreManager and the app-wide
          // ServerErrorRepositoryImpl, the same object DorbenorAppViewModel receives.
          val headerInterceptor = CustomHttpHeaderInterceptor(singletonC.dataStoreManager(),
              singletonC.serverErrorRepositoryImplProvider.get())
          val loggingInterceptor = HttpLoggingInterceptor()
          // Level NONE keeps the interceptor in the chain while logging nothing; BODY would write
          // full headers and bodies of every call to the log.
          loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
          // Datadog's OkHttp interceptor, added last so it sees each request after the header
          // interceptor has changed it.
          val dataDogInterceptor = DatadogInterceptor()
          // Application interceptors run in the order added, each passing its request to the next:
          // headers, then logging, then Datadog. The read and write timeouts cap each wait at 30
          // s, while callTimeout caps the whole call. A response that sends a byte every 20 s
          // passes the read limit but is cut off at 30 s in total. No connect timeout is set, so
          // OkHttp's default applies.
          OkHttpClient.Builder()
              .addInterceptor(headerInterceptor)
              .addInterceptor(loggingInterceptor)
              .addInterceptor(dataDogInterceptor)
              .readTimeout(30L, TimeUnit.SECONDS)
              .writeTimeout(30L, TimeUnit.SECONDS)
              .callTimeout(30L, TimeUnit.SECONDS)
              .build()
        }

        // Asks Retrofit for a converter from ResponseBody to ApiErrorBodyR, with no annotations.
        // Since Moshi's is the only factory installed, this yields a Moshi-backed converter, which
        // DoubleCheck keeps.
        7 -> singletonC.provideRetrofitProvider.get().responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java,
            emptyArray<Annotation>())

        // Uses the memoized remote and local sources and a new IO scope. Because
        // bindCarRepositoryProvider wraps this branch in DoubleCheck, the repository, and
        // therefore that scope, exist once per root component.
        8 -> CarRepositoryImpl(singletonC.bindCarRemoteDataSourceProvider.get(), singletonC.carLocalDataSourceImplProvider.get(),
            singletonC.ioCoroutineScope(), singletonC.provideIoDispatcherProvider.get())

        // A new proxy and ApiRunner per build; the bind provider that wraps this branch keeps one.
        9 -> CarRemoteDataSourceImpl(singletonC.provideRetrofitProvider.get().create(CarApi::class.java), singletonC.apiRunner())

        // The local car source reads and writes through its own DataStoreManager.
        10 -> CarLocalDataSourceImpl(singletonC.dataStoreManager(), singletonC.apiRunner())

        // AlertHandler gets its own IO scope and the immediate main dispatcher, which runs work at
        // once, instead of posting it, when already on the main thread.
        11 -> AlertHandler(singletonC.ioCoroutineScope(), singletonC.provideImmediateDispatcherProvider.get())

        // Dispatchers.Main.immediate, checked for null like the other dispatchers.
        12 -> Preconditions.checkNotNullFromProvides(Dispatchers.Main.immediate)

        // Both data sources come through memoized providers, and the FeatureAvailabilityMapper and
        // MoshiConvertor are built once, together with the repository.
        13 -> AppRepositoryImpl(singletonC.bindAppRemoteDataSourceProvider.get(), singletonC.appLocalDataSourceImplProvider.get(),
            singletonC.eventLogRepository(), FeatureAvailabilityMapper(), MoshiConvertor(NetworkModule_ProvideMoshiFactory.provideMoshi()),
            singletonC.provideIoDispatcherProvider.get())

        // Like the other remote sources, a new proxy per build, kept single by the bind provider
        // that wraps it.
        14 -> AppRemoteDataSourceImpl(singletonC.provideRetrofitProvider.get().create(AppApi::class.java), singletonC.apiRunner())

        15 -> AppLocalDataSourceImpl(singletonC.dataStoreManager(), singletonC.apiRunner())

        // Reads the memoized service through its provider, so the repository and any other reader
        // share one WebEngageService.
        16 -> WebEngageRepositoryImpl(singletonC.webEngageServiceProvider.get())

        // WebEngage.get() returns the SDK's shared instance; the service wraps it once.
        17 -> WebEngageService(WebEngage.get())

        // ProfileResponseMapper nests a CityResponseMapper, the same mapper class that
        // CitySelectionMapper wraps in id 14.
        18 -> ProfileRepositoryImpl(singletonC.profileRemoteDataSourceImplProvider.get(),
            ProfileResponseMapper(CityResponseMapper()), singletonC.provideIoDispatcherProvider.get())

        19 -> ProfileRemoteDataSourceImpl(singletonC.provideRetrofitProvider.get().create(ProfileApi::class.java), singletonC.apiRunner())

        20 -> ClearanceRepositoryImpl(singletonC.bindClearanceRemoteDataSourceProvider.get())

        21 -> ClearanceRemoteDataSourceImpl(singletonC.provideRetrofitProvider.get().create(ClearanceApi::class.java),
            singletonC.apiRunner())

        // Contexts.getApplication goes from the context to the Application, and
        // checkNotNullFromProvides then rejects a null result with a NullPointerException.
        22 -> FetchAdvertisingIdUseCase(Preconditions.checkNotNullFromProvides(
            Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))))

        23 -> PolicePenaltyRepositoryImpl(singletonC.bindsPolicePenaltyRemoteDataSourceProvider.get())

        // The police-penalty remote source takes the ApiRunner first and the proxy second.
        24 -> PolicePenaltyRemoteDataSourceImpl(singletonC.apiRunner(),
            singletonC.provideRetrofitProvider.get().create(PolicePenaltyApi::class.java))

        // The cached object here is the SplashApi proxy itself, not a data source.
        25 -> singletonC.provideRetrofitProvider.get().create(SplashApi::class.java)

        // The auth repository pairs the memoized local source with the IO dispatcher.
        26 -> AuthRepositoryImpl(singletonC.authLocalDataSourceImplProvider.get(), singletonC.provideIoDispatcherProvider.get())

        // The core auth local source holds its own DataStoreManager.
        27 -> AuthLocalDataSourceImpl(singletonC.dataStoreManager())

        else -> throw AssertionError(id)
      }
      // Same unchecked cast as in the view-model provider; it holds only while each field's id
      // matches the branch that builds its type.
      return result as T
    }
  }
}
