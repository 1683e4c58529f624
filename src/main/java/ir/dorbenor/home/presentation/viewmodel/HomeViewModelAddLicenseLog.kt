/*
 * Records an add-license analytics event: it casts the event log repository to its implementation
 * and passes runMethodOfServices a lambda calling logAddLicense with the converted license.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl

internal fun HomeViewModel.logAddLicenseToAnalytics(license: String) {
    (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(
        {
            it.logAddLicense(LicenseUtil.convertLicenseCodeToString(license))
        },
    )
}
