/*
 * Side effect that tells the forgot-password flow to navigate, always to one fixed route, so every
 * instance equals every other.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordContract$Effect$NavigateToScreen implements ForgetPasswordContract$Effect {

    /**
     * Fixed per instance and not set by any constructor, so it is never null and hashCode can call
     * it directly.
     */
    public final String route = "ForgetPasswordOtpScreen";

    public final String toString() {
        return "NavigateToScreen(route=" + route + ")";
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForgetPasswordContract$Effect$NavigateToScreen)) {
            return false;
        }

        ForgetPasswordContract$Effect$NavigateToScreen other = (ForgetPasswordContract$Effect$NavigateToScreen) o;

        if (!Intrinsics.areEqual(this.route, other.route)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.route.hashCode();
    }
}
