package ir.dorbenor.carService.domain.repository;

public interface CarServiceRepository {
}
