/*
 * Three one-line extensions, each fixing one HomeSheetType so that callers pass no argument; what
 * a toggle does with the sheet already open is decided by toggleMainSheet.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

// The older screen pieces' sheet toggles, forwarded to HomeViewModel.toggleMainSheet.
internal fun HomeViewModel.toggleAboutUsSheetVisibility() = toggleMainSheet(HomeSheetType.ABOUT_US)
internal fun HomeViewModel.toggleContactUsSheetVisibility() = toggleMainSheet(HomeSheetType.CONTACT_US)
internal fun HomeViewModel.toggleFeatureAvailabilityModificationSheet() = toggleMainSheet(HomeSheetType.FEATURE_AVAILABILITY)
