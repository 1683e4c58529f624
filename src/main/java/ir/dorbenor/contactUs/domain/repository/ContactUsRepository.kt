package ir.dorbenor.contactUs.domain.repository

/**
 * The contact-us repository. ContactUsSheetViewModelFetchContactUsInfo calls through the Impl, so
 * no member is declared here.
 */
interface ContactUsRepository
