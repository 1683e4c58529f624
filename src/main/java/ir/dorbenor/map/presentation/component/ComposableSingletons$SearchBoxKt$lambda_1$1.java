/*
 * Provides two composable bodies, chosen by the $r8$classId given at construction. Id 0 draws a
 * search icon at size 28, and any other id renders a SearchBox with a fixed prompt. The
 * two-argument invoke from Function2 unboxes the composer and change flags and passes them to the
 * typed invoke, whose switch picks the body. Both bodies first let the composer skip the group
 * when nothing changed. The icon vector is built on first use and kept in the static Svgs._search
 * field, so later compositions reuse it.
 */
package ir.dorbenor.map.presentation.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Stack;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;


import coil.request.Svgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableSingletons$SearchBoxKt$lambda_1$1 extends Lambda implements Function2 {
    /**
     * This shared instance has id 0, so it takes the icon branch; ComposableSingletons$SearchBoxKt
     * wraps it.
     */
    public static final ComposableSingletons$SearchBoxKt$lambda_1$1 INSTANCE = new ComposableSingletons$SearchBoxKt$lambda_1$1(0);
    public final int $r8$classId;

    public ComposableSingletons$SearchBoxKt$lambda_1$1(int i) {
        super(2);
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases unbox the arguments the same way; the choice between the two bodies happens
        // in the typed invoke below.
        switch (this.$r8$classId) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int intValue) {
        switch (this.$r8$classId) {
            case 0:
                {
                    // Nothing changed and the composer may skip this group
                    if ((intValue & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The icon is laid out at 28 while its viewport is 24 by 24, so the path is
                    // scaled up to fill it.
                    Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 28);
                    ImageVector searchIcon = Svgs._search;
                    // Build the Filled.Search icon once and cache it
                    if (searchIcon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Search", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        int vectorInit = VectorKt.$r8$clinit;
                        SolidColor color = new SolidColor(Color.Black);
                        Stack path = new Stack(1, 0);
                        // The first subpath runs the handle from (15.5, 14) out to (20.49, 19) and
                        // draws the outer lens edge as a circle of radius 6.5 around (9.5, 9.5),
                        // spanning x from 3 to 16.
                        path.moveTo(15.5F, 14.0F);
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        // The second subpath traces a smaller circle of radius 4.5 around the same
                        // centre, passing through (9.5, 14), (5, 9.5), (9.5, 5) and (14, 9.5).
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        ImageVector.Builder.addPath_oIyEayM$default(builder, path.backing, color);
                        searchIcon = builder.build();
                        Svgs._search = searchIcon;
                    }
                    // The icon gets a null content description, so accessibility services receive
                    // no label for it.
                    IconKt.Icon_ww6aTOc(searchIcon, null, modifier, 0L, composer, 432, 8);
                    return;
                }
            default:
                // Nothing changed and the composer may skip this group
                if ((intValue & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Any id other than 0 ends up here: the search box gets a null first argument, the
                // fixed prompt, empty current text and a callback object taken from
                // GasStationDetailContentKt$Content$1$4.
                SearchBoxKt.SearchBox(null, "جایگاه مورد نظر خود را جستجو کنید", "",
                        GasStationDetailContentKt$Content$1$4.INSTANCE$1, composer, 3504, 1);
                return;
        }
    }
}
