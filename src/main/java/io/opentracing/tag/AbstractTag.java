/*
 * Holds one of two kinds of value in key, chosen by $r8$classId. When it is 1, key is a list of
 * Keyframe objects, and the class serves as a Lottie AnimatableValue. Otherwise key is cast to
 * sun.misc.Unsafe, and the zzh to zzp methods pass their calls straight to it. Subclasses supply
 * the abstract typed accessors. Calling a method meant for the other kind fails with
 * ClassCastException.
 */
package io.opentracing.tag;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sun.misc.Unsafe;

public abstract class AbstractTag implements AnimatableValue {

    public final Object key;
    // Selects the variant; 1 means key holds a list of keyframes
    public int $r8$classId;

    public AbstractTag(Object key) {
        // Wraps the single value in one Keyframe, giving a one-entry list with variant 1.
        this(Collections.singletonList(new Keyframe(key)), 1);
    }

    public AbstractTag(Object key, int classId) {
        this.$r8$classId = classId;
        this.key = key;
    }

    public abstract float zzb(Object key, long j);

    public abstract double zza(Object key, long j);

    public abstract boolean zzg(Object key, long j);

    public abstract void zzd(Object key, long j, byte b);

    @Override
    public List getKeyframes() {
        return (List) key;
    }

    @Override
    public boolean isStatic() {

        // True when there are no keyframes, or exactly one that is static itself; any list of two
        // or more keyframes is never static.
        return ((List) key).isEmpty() || (((List) key).size() == 1 && ((Keyframe) ((List) key).get(0)).isStatic());
    }

    public String toString() {

        switch ($r8$classId) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                // An empty list gives an empty string rather than "values=[]".
                if (!((List) key).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) key).toArray()));
                }
                return sb.toString();
            }
            default: {
                // Every variant other than 1 falls back to Object's identity string.
                return super.toString();
            }
        }
    }


    public abstract void zzf(Object key, long j, float f);

    public abstract void zze(Object key, long j, double d);

    public abstract void zzc(Object key, long j, boolean z);

    /**
     * These methods need key to be an Unsafe. Offsets from zzl, zzh and zzi serve as the addresses
     * for the get and put calls below.
     */
    public int zzh(Class clazz) {
        return ((Unsafe) key).arrayBaseOffset(clazz);
    }

    public int zzi(Class clazz) {
        return ((Unsafe) key).arrayIndexScale(clazz);
    }

    public int zzj(Object o, long address) {
        return ((Unsafe) key).getInt(o, address);
    }

    public long zzk(Object o, long address) {
        return ((Unsafe) key).getLong(o, address);
    }

    public long zzl(Field field) {
        return ((Unsafe) key).objectFieldOffset(field);
    }

    public Object zzm(Object o, long address) {
        return ((Unsafe) key).getObject(o, address);
    }

    public void zzn(Object x, long offset, int newValue) {
        ((Unsafe) key).putInt(x, offset, newValue);
    }

    public void zzo(Object x, long offset, long newValue) {
        ((Unsafe) key).putLong(x, offset, newValue);
    }

    public void zzp(Object x, long offset, Object newValue) {
        ((Unsafe) key).putObject(x, offset, newValue);
    }
}
