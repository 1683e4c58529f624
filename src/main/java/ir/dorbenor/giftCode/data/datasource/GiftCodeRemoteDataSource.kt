package ir.dorbenor.giftCode.data.datasource

/**
 * The gift code's remote source. RegisterGiftCodeAction makes the call through the Impl's api and
 * runner, so no member is declared here.
 */
interface GiftCodeRemoteDataSource
