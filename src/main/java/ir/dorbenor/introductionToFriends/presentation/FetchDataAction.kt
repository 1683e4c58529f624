/*
 * Suspending wrapper that starts the view model's reload without waiting for it to finish.
 */
package ir.dorbenor.introductionToFriends.presentation

suspend fun fetchData(
    viewModel: IntroductionToFriendsViewModel,
) {
    viewModel.fetchData()
}
