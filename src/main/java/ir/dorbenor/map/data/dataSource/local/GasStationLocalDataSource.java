package ir.dorbenor.map.data.dataSource.local;

public interface GasStationLocalDataSource {
}
