/*
 * Holds ten file-level ComposableLambda fields, and each one is built once by
 * composableLambdaInstance from an integer key, a false tracked flag and a lambda object. The
 * JvmName annotation gives the class name that holds these fields.
 */
@file:JvmName("ComposableSingletons\$ServiceDetailScreenKt")

package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val lambda_1: ComposableLambda = composableLambdaInstance(
    1026786108,
    false,
    FavoriteButtonItemLambda
)

@JvmField
val lambda_2: ComposableLambda = composableLambdaInstance(
    -772931848,
    false,
    CarServiceDetailSuccessCarTextIconRowLambda
)

@JvmField
val lambda_3: ComposableLambda = composableLambdaInstance(
    -1887020901,
    false,
    ServiceScreenSuccessLazyRowItem
)

@JvmField
val lambda_4: ComposableLambda = composableLambdaInstance(
    608228439,
    false,
    ServiceScreenSuccessLegalRowItem
)

@JvmField
val lambda_5: ComposableLambda = composableLambdaInstance(
    -969578613,
    false,
    ServiceScreenSuccessLazyColumnItem
)

/**
 * lambda_6 through lambda_10 each wrap an object named by its index.
 */
@JvmField
val lambda_6: ComposableLambda = composableLambdaInstance(
    1925942668,
    false,
    ServiceDetailScreenLambda6
)

@JvmField
val lambda_7: ComposableLambda = composableLambdaInstance(
    875299673,
    false,
    ServiceDetailScreenLambda7
)

@JvmField
val lambda_8: ComposableLambda = composableLambdaInstance(
    -924418283,
    false,
    ServiceDetailScreenLambda8
)

@JvmField
val lambda_9: ComposableLambda = composableLambdaInstance(
    1792741961,
    false,
    ServiceDetailScreenLambda9
)

@JvmField
val lambda_10: ComposableLambda = composableLambdaInstance(
    1837902291,
    false,
    ServiceDetailScreenLambda10
)
