package ir.dorbenor.home.presentation.viewmodel

internal abstract class HomeViewModel_HiltModules {
  object KeyModule {
    // Receives an unboxed enum value, where zero stands for null.
    @JvmStatic
    fun shouldEnhance(value: Int): Boolean {
      // A zero argument counts as a null receiver and throws the same exception a failed Kotlin
      // null check would.
      if (value == 0) throw NullPointerException("<this>")
      // Every other value gives true except 3.
      return value != 3
    }
  }
}
