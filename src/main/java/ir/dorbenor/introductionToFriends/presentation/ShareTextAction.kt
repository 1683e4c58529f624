/*
 * Suspending wrapper that forwards a share request to the view model, passing along the caller's
 * context.
 */
package ir.dorbenor.introductionToFriends.presentation

import android.content.Context

suspend fun shareText(
    viewModel: IntroductionToFriendsViewModel,
    context: Context,
) {
    viewModel.onShareTextClicked(context)
}
