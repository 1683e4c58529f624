/*
 * One comparator class covers many element types. The classId set at construction picks the
 * ordering, and each case casts both arguments to its own type, so a comparator must only see the
 * elements its id expects. Ids 3 and 6 forward to the View overload, which orders by elevation for
 * 3 and by top edge otherwise. The no-argument constructor picks 9, which orders breadcrumbs by
 * timestamp.
 */
package app.dispatch;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GapWorker;

import android.graphics.Rect;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Scope;


import io.sentry.Breadcrumb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Date;

import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.KParameterImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import app.ui.graphics.Record;

import okio.internal.ZipEntry;


public final class SortComparator implements Comparator {

    /**
     * It is read on every call, so changing it during a sort mixes orderings.
     */
    public int classId;

    public SortComparator(int i) {
        classId = i;
    }

    public int compare(View view, View other) {

        switch (classId) {

            case 3: // higher elevation first

                Field sAccessibilityDelegateField = ViewCompat.sAccessibilityDelegateField;
                float aZ = ViewCompat.Api21Impl.getZ(view);
                float bZ = ViewCompat.Api21Impl.getZ(other);

                // The comparison is reversed so higher Z sorts first: Z 8 comes before Z 2.
                return aZ > bZ ? -1 : (aZ < bZ ? 1 : 0);

            default :
                // The smaller top sorts first: tops 10 and 40 give -30.
                return view.getTop() - other.getTop();
        }
    }

    public SortComparator() {

        this(9);
    }

    public int compare(Object configuration, Object other) {

        int kind = classId;

        switch (kind) {

            case 0:

                Record media = (Record) configuration;
                Record item = (Record) other;

                // A lower sortKey comes first, and equal keys are ordered by title.
                if (media.sortKey < item.sortKey) {
                    return -1;
                }
                else if (media.sortKey > item.sortKey) {
                    return 1;
                }
                else {
                    // This is reached only when the sort keys tie; a null title here throws
                    // NullPointerException.
                    return media.title.compareTo(item.title);
                }

            case 1:

                LayoutNode node = (LayoutNode) configuration;
                LayoutNode node2 = (LayoutNode) other;

                int compare = Intrinsics.compare(node.depth, node2.depth);

                if (compare == 0) {
                    // Hash codes only break depth ties, so shallower nodes always come first.
                    compare = Intrinsics.compare(node.hashCode(), node2.hashCode());
                }

                return compare;


            case 2:

                // Ranges that start at the same offset compare equal.
                return ComparisonsKt.compareValues(((AnnotatedString.Range) configuration).start, ((AnnotatedString.Range) other).start);

            case 5:

                return ((Scope) configuration).zzb.compareTo(((Scope) other).zzb);

            case 3:

                return compare((View) configuration, (View) other);

            case 4:

                GapWorker.Task task = (GapWorker.Task) configuration;
                GapWorker.Task other2 = (GapWorker.Task) other;

                if ((task.view == null) != (other2.view == null)) {

                    // Tasks with a view come first, then immediate ones, then higher viewVelocity,
                    // then smaller distanceToItem.
                    return task.view == null ? 1 : -1;

                } else if (task.immediate != other2.immediate) {

                    return task.immediate ? -1 : 1;

                } else {

                    // The operands are reversed so the larger velocity wins: a task at 9 against
                    // one at 4 gives 4 - 9 = -5, which places it first.
                    int viewVelocityDiff = other2.viewVelocity - task.viewVelocity;

                    if (viewVelocityDiff != 0) return viewVelocityDiff;

                    int distanceToItemDiff = task.distanceToItem - other2.distanceToItem;

                    return distanceToItemDiff != 0 ? distanceToItemDiff : 0;
                }

            case 6:

                // The View overload has no case 6, so these views are ordered by top edge.
                return compare((View) configuration, (View) other);

            case 9:

                Breadcrumb b1 = (Breadcrumb) configuration;
                Breadcrumb b2 = (Breadcrumb) other;

                // Copies of the timestamps are compared, earliest first.
                return ((Date) b1.timestamp.clone()).compareTo((Date) b2.timestamp.clone());

            case 7: // by horizontal center of the bounds

                Rect r1 = ((Boundable) configuration).getBounds();
                // Dividing by 2.0 keeps half pixels: left 1 and right 4 give 2.5, where integer
                // division would give 2 and tie with a center of 2.
                double x1 = (r1.left + r1.right) / 2.0;
                Rect r2 = ((Boundable) other).getBounds();
                double x2 = (r2.left + r2.right) / 2.0;

                if (x1 > x2) {
                    return 1;
                } else if (x1 < x2) {
                    return -1;
                } else {
                    return 0;
                }

            case 8: // by vertical center of the bounds

                Rect r3 = ((Boundable) configuration).getBounds();
                // The same center rule applies on the vertical axis, with smaller y first.
                double y1 = (r3.top + r3.bottom) / 2.0;
                Rect r4 = ((Boundable) other).getBounds();
                double y2 = (r4.top + r4.bottom) / 2.0;

                if (y1 > y2) {
                    return 1;
                } else if (y1 < y2) {
                    return -1;
                } else {
                    return 0;
                }

            case 14: // characters from index 4 on, then length

                String a = (String) configuration;
                String b = (String) other;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                // The first four characters never matter: "abcdXY" against "wxyzXZ" matches at
                // index 4 and differs at index 5, where Y comes before Z, giving -1. If either
                // string has four characters or fewer, the loop is skipped and only the length
                // check runs.
                int min = Math.min(a.length(), b.length());
                for (int i = 4; i < min; i++) {
                    char charAtA = a.charAt(i);
                    char charAtB = b.charAt(i);
                    if (charAtA != charAtB) {
                        return Intrinsics.compare(charAtA, charAtB) < 0 ? -1 : 1;
                    }
                }
                // If every checked character matches, the shorter string sorts first, so "abcdX"
                // comes before "zzzzXY".
                int length = a.length();
                int length2 = b.length();
                return length == length2 ? 0 : length < length2 ? -1 : 1;

            case 10:

                // Overloads that share a name compare equal.
                return ComparisonsKt.compareValues(((Method) configuration).getName(), ((Method) other).getName());

            case 11:

                // compareValues puts a null name before any non-null one.
                return ComparisonsKt.compareValues(((KParameterImpl) ((KParameter) configuration)).getName(), ((KParameterImpl) ((KParameter) other)).getName());

            case 12:
                return ComparisonsKt.compareValues(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) configuration).asString(), DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) other).asString());

            case 13:
                return ComparisonsKt.compareValues(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) configuration).asString(), DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) other).asString());

            default:

                // This is also the branch for any id without its own case, so an unknown id casts
                // to ZipEntry.
                return ComparisonsKt.compareValues(((ZipEntry) configuration).canonicalPath, ((ZipEntry) other).canonicalPath);
        }
    }
}
