package ir.dorbenor.marketView.domain.repository;

/**
 * Declares no members; implementations add nothing callers can use.
 */
public interface MarketViewRepository {

}
