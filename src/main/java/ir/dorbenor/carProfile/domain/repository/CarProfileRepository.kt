package ir.dorbenor.carProfile.domain.repository

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileDto

interface CarProfileRepository {
    suspend fun fetchCarProfile(carId: Int): Result<CarProfileDto>
}
