package ir.dorbenor.assist.domain.repository;

import ir.dorbenor.assist.data.model.CarAssistResponseDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The car assistant items of one car; CarAssistRepositoryImpl is the only implementation here.
 */
public interface CarAssistRepository {
  Flow<Result<CarAssistResponseDto>> getCarAssist(int carId);
}
