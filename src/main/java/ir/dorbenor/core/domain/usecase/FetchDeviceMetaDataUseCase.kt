package ir.dorbenor.core.domain.usecase

/**
 * The device-metadata use case that DorbenorAppViewModel is given; the view model reads the
 * android.os.Build fields itself, so nothing is called on it.
 */
class FetchDeviceMetaDataUseCase
