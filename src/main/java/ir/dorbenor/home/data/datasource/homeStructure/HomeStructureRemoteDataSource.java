package ir.dorbenor.home.data.datasource.homeStructure;

/**
 * Declares no members, so nothing can be called through this type.
 */
public interface HomeStructureRemoteDataSource {
}
