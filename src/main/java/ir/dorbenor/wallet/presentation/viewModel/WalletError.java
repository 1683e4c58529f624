/*
 * Mutable error pair with public fields; any unset field prints as "null" in toString.
 */
package ir.dorbenor.wallet.presentation.viewModel;

public final class WalletError {
    public String errorCode;
    public String errorMessage;

    @Override
    public final String toString() {
        return "errorCode: " + this.errorCode + ", errorMessage: " + this.errorMessage;
    }
}
