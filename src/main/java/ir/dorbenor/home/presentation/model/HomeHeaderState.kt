package ir.dorbenor.home.presentation.model

/**
 * The Home header's size: large while the content is scrolled up, small once it scrolls down.
 */
enum class HomeHeaderState {
    Expanded,
    Collapsed,
}
