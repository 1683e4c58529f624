package ir.dorbenor.notifications.data.di

/**
 * The notifications feature's Hilt module instance that the component hands to each view-model
 * component; the component builds the feature's classes inline.
 */
class NotificationsModule
