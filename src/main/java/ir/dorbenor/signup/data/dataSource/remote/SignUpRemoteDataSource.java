/*
 * Empty interface declaring no methods; implementers take on no required behaviour.
 */
package ir.dorbenor.signup.data.dataSource.remote;

public interface SignUpRemoteDataSource {
}
