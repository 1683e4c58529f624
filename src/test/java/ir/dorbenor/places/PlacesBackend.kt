package ir.dorbenor.places

import ir.dorbenor.TestBackend

/**
 * Test support for the places tests: the shared backend (TestBackend) with one signed-in user.
 */
class PlacesBackend(phone: String = "09127654321") : TestBackend(phone)
