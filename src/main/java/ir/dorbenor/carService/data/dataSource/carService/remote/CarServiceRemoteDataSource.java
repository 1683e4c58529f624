package ir.dorbenor.carService.data.dataSource.carService.remote;

public  interface CarServiceRemoteDataSource {
}
