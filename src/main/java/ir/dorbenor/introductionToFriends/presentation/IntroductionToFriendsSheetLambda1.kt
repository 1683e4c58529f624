/*
 * Defines two composable row-slot lambdas that each draw a filled Refresh icon tinted with the
 * theme's error colour. The null content description marks the icon as decorative for
 * accessibility.
 */
package ir.dorbenor.introductionToFriends.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

/**
 * LocalColors is read inside the lambda, so the tint follows whatever theme is in effect where the
 * icon is composed.
 */
internal val IntroductionToFriendsSheetLambda1: @Composable RowScope.() -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Refresh,
            tint = LocalColors.current.iErrorColor,
            contentDescription = null,
        )
    }

// Same refresh icon, used by the sheet content's text button
internal val IntroductionToFriendsSheetContentLambda1: @Composable RowScope.() -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Refresh,
            tint = LocalColors.current.iErrorColor,
            contentDescription = null,
        )
    }
