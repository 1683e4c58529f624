/*
 * Drives the document bag's lock screens through their view models, all over one
 * SetPasswordUseCase wired to the CarCareBackend server, with an UnconfinedTestDispatcher in the
 * base test. Each screen takes Contract events through event() and reports state through state and
 * one-off results through effect, which the next helper waits on. The first test sets a PIN,
 * checks that the lock sees it, then tries a wrong PIN and the right one. The second test sets a
 * PIN, asks for an SMS code, then tries a wrong code and the code the backend stub recorded.
 */
package ir.dorbenor.carcare

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagApi
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSourceImpl
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.usecase.RequestDocBagOtpUseCase
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordViewModel
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The document bag's own lock through its view models: a PIN is set, the bag opens only
 * with it, and a forgotten PIN is recovered with the code sent by SMS.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocBagLockViewModelTest : BackendTest<CarCareBackend>(CarCareBackend(), UnconfinedTestDispatcher()) {
    /**
     * The one use case instance is passed to several view models below: twice to the lock view
     * model and once to the OTP view model.
     */
    private val pin = SetPasswordUseCase(DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(
        backend.retrofit.create(DocumentBagApi::class.java), ApplicationProvider.getApplicationContext())))

    /**
     * Blocks for up to 20,000 ms for the flow's first value, so a missing effect fails with a
     * timeout instead of hanging.
     */
    private fun <T> Flow<T>.next(): T = runBlocking { withTimeout(20_000) { first() } }

    /**
     * Each attempt gets a fresh lock view model, so each one's effect comes from that attempt
     * alone; the value must be entered before the button press.
     */
    private fun lockWith(value: String) = DocBagLockViewModel(pin, pin, backend.exceptionMapper).apply {
        event(DocBagLockContract.Event.UpdatePasswordValue(value))
        event(DocBagLockContract.Event.EnterDocBagButtonPressed)
    }

    @Test
    fun theBagOpensOnlyWithThePinThatWasSet() {
        val set = SetPasswordViewModel(pin, backend.exceptionMapper)
        set.event(SetPasswordContract.Event.UpdatePasswordValue("1234"))
        // The button stays off until the repeat field has been filled in to match.
        assertFalse(set.state.value.isButtonEnable)
        set.event(SetPasswordContract.Event.UpdateRepeatPasswordValue("1234"))
        assertTrue(set.state.value.isButtonEnable)
        set.event(SetPasswordContract.Event.SetPasswordButtonPressed)
        // Setting the PIN navigates on with the PIN itself carried in the effect.
        assertEquals(SetPasswordContract.Effect.NavigateToDocBagScreen("1234"), set.effect.next())

        val lock = DocBagLockViewModel(pin, pin, backend.exceptionMapper)
        // The check loads asynchronously, so state is awaited until loading is false before
        // isPasswordSet is read.
        lock.checkIfPasswordIsSet()
        runBlocking { withTimeout(20_000) { lock.state.first { !it.loading } } }
        assertTrue(lock.state.value.isPasswordSet)

        assertEquals(DocBagLockContract.Effect.ShowMessage("رمز کیف مدارک اشتباه است."), lockWith("9999").effect.next())
        // On the right PIN the route carries it, as "DocBagScreen/" followed by the PIN.
        assertEquals(DocBagLockContract.Effect.NavigateDocBagScreen("DocBagScreen/1234"), lockWith("1234").effect.next())
    }

    @Test
    fun aForgottenPinIsRecoveredWithTheSmsCode() {
        // The PIN is set directly through the use case's invoke, so this test starts from a locked
        // bag without going through the set-password screen.
        runBlocking { pin(ir.dorbenor.docBag.data.model.SetPasswordBody("1234", "1234")).getOrThrow() }
        val otpUseCase = RequestDocBagOtpUseCase(DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(
            backend.retrofit.create(DocumentBagApi::class.java), ApplicationProvider.getApplicationContext())))

        val forget = ForgetPasswordViewModel(otpUseCase, backend.exceptionMapper)
        forget.event(ForgetPasswordContract.Event.RequestOtpCode)
        // The OTP request leads to the next screen, with default arguments.
        assertEquals(ForgetPasswordContract.Effect.NavigateToScreen(), forget.effect.next())

        val otp = ForgetPasswordOtpViewModel(otpUseCase, pin, backend.exceptionMapper)
        // "00000" is a code the backend never sent, so the check ends in a message instead of
        // navigation.
        otp.event(ForgetPasswordOtpContract.Event.UpdateOtpCodeValue("00000"))
        otp.event(ForgetPasswordOtpContract.Event.NavigateToSetPassword)
        assertTrue(otp.effect.next() is ForgetPasswordOtpContract.Effect.ShowMessage)

        // lastCode reads the code the backend stub recorded for the account's phone number, so
        // this attempt uses the real code.
        otp.event(ForgetPasswordOtpContract.Event.UpdateOtpCodeValue(backend.stub.lastCode("09121234567")))
        otp.event(ForgetPasswordOtpContract.Event.NavigateToSetPassword)
        assertEquals(ForgetPasswordOtpContract.Effect.NavigateToScreen("SetPasswordScreen"), otp.effect.next())
    }
}
