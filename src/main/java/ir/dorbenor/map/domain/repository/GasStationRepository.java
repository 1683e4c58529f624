package ir.dorbenor.map.domain.repository;

public interface GasStationRepository {
}
