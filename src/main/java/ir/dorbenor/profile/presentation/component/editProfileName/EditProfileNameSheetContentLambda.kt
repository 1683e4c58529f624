/*
 * Fills a lazy list with three entries built from the captured callbacks, focus requesters and
 * profile. The entries are added in call order, so the header comes first. Each entry's content is
 * wrapped by composableLambdaInstance with a fixed key and tracking turned on.
 */
package ir.dorbenor.profile.presentation.component.editProfileName

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutLambda
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusRequester

import ir.dorbenor.app.presentation.DorbenorAppLambda
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.home.presentation.widget.sheet.CarAssistantSheetLambda

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Content of the name editing sheet's list: a sticky header followed by
 * the first name row and the last name row.
 */
class EditProfileNameSheetContentLambda(
    private val onOutSidePressed: () -> Unit,
    private val dirty: Int,
    private val profileData: Profile?,
    private val firstNameRequester: FocusRequester,
    private val lastNameRequester: FocusRequester,
    private val onFirstNameValueChange: (String) -> Unit,
    private val onLastNameValueChange: (String) -> Unit,
    private val focusManager: FocusOwner,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    /**
     * stickyHeader is marked experimental in the foundation library, so invoke has to opt in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        Unit.also {
            scope.stickyHeader(content =
            composableLambdaInstance(2143022214,
                CarAssistantSheetLambda(onOutSidePressed, dirty, 10), true)
            )
            // Passes the first-name requester before the last-name one. A null key and a null
            // contentType leave the row identified by its position in the list.
            scope.item(
                key = null,
                contentType = null,
                content = composableLambdaInstance(-1393260503,
                    LazyLayoutLambda(profileData, firstNameRequester, lastNameRequester,
                        onFirstNameValueChange, dirty, 6), true)
            )
            // Passes the two requesters in the opposite order from the previous row. This is the
            // only entry that receives focusManager.
            scope.item(
                key = null,
                contentType = null,
                content = composableLambdaInstance(740859538,
                    DorbenorAppLambda(profileData, lastNameRequester, firstNameRequester,
                        onLastNameValueChange, dirty, focusManager), true)
            )
        }
    }
}
