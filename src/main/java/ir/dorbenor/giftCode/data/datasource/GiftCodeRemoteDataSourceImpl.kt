package ir.dorbenor.giftCode.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.giftCode.data.api.GiftCodeApi

/**
 * Holds the api and the runner that RegisterGiftCodeAction calls through.
 */
class GiftCodeRemoteDataSourceImpl(
    val apiRunner: ApiRunner,
    val giftCodeApi: GiftCodeApi,
) : GiftCodeRemoteDataSource
