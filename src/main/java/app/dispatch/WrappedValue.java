/*
 * Holds one value whose meaning depends on the method that reads it: a keyframe list for the
 * animation methods and toString, a text direction algorithm for isRtl, or a zzfr for flush.
 * classId records the role: the SVGAndroidRenderer constructor sets 4, the zzfr constructor sets
 * 5, and toString formats the list only for id 3. Calling a method that expects a different role
 * fails with ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import androidx.core.text.TextDirectionHeuristicsCompat;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGAndroidRenderer;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzgm;

import io.sentry.hints.SessionEndHint;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class WrappedValue implements AnimatableValue, zzgm {

    public final Object value;
    public int classId;


    public WrappedValue(int classId, Object obj) {

        this.classId = classId;
        value = obj;
    }

    public abstract void processText(String text);

    public WrappedValue(SVGAndroidRenderer value) { this(4, value); }

    public final List getKeyframes() {
        return (List) value;
    } //AnimatableValue

    public final boolean isStatic() {
        // The value is static when there are no keyframes, or exactly one keyframe that is itself
        // static; two or more keyframes always count as animated.
        return ((List) value).isEmpty() || ((List) value).size() == 1 && ((Keyframe) ((List) value).get(0)).isStatic();
    } //AnimatableValue

    public final boolean isRtl(CharSequence charSequence, int i) {
        // Rejects null text, a negative i, or an i beyond the text length; an i equal to the
        // length is allowed.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionHeuristicsCompat.TextDirectionAlgorithm textDirectionAlgorithm = (TextDirectionHeuristicsCompat.TextDirectionAlgorithm) value;
        if (textDirectionAlgorithm == null) {
            return defaultIsRtl();
        }
        // A result of 0 yields true and 1 yields false; any other result, like a null algorithm,
        // defers to the subclass default.
        int checkRtl = textDirectionAlgorithm.checkRtl(charSequence, i);
        if (checkRtl != 0) {
            if (checkRtl != 1) {
                return defaultIsRtl();
            }
            return false;
        }
        return true;
    }


    public abstract boolean defaultIsRtl();

    public final String toString() {

        switch (classId) {

            case 3:

                StringBuilder sb = new StringBuilder();
                // An empty list prints as an empty string, not as "values=[]".
                if (!((List) value).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) value).toArray()));
                }
                return sb.toString();

            default :

                return super.toString();
        }
    }

    public boolean doTextContainer(SVG.TextContainer obj) {
        return true;
    }

    public final Context zzau() { throw null; } //zzgm
    public final Clock zzav() { throw null; } //zzgm
    public final SessionEndHint zzaw() { throw null; } //zzgm
    public final zzeh zzay() { throw null; } //zzgm
    public final zzfo zzaz() { throw null; } //zzgm


    public WrappedValue(zzfr zzfr) {

        this.classId = 5;
        // Null is rejected before the value is stored.
        Intrinsics.checkNotNull(zzfr);
        this.value = zzfr;
    }
    public void flush() {
        zzfr zzfr = (zzfr) value;
        zzfo zzn = zzfr.zzn;
        // zzn is read once, passed to zzR, and then has zzg$1 called on it, in that order.
        zzfr.zzR(zzn);
        zzn.zzg$1();
    }
}
