/*
 * Side effect carrying a message to display in the forgot-password flow; instances compare by
 * their message text with null-safe equality.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordContract$Effect$ShowMessage implements ForgetPasswordContract$Effect {

    /**
     * Text supplied by the caller; equality and hashing depend only on this field.
     */
    public final String message;

    public ForgetPasswordContract$Effect$ShowMessage(String message) {
        this.message = message;
    }

    public final String toString() {
        return "ShowMessage(message=" + message + ")";
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForgetPasswordContract$Effect$ShowMessage)) {
            return false;
        }

        ForgetPasswordContract$Effect$ShowMessage other = (ForgetPasswordContract$Effect$ShowMessage) o;

        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }
}
