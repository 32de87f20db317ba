/*
 * Supplies small pieces of Compose content for filter, list, report and selection screens as
 * instances of one two-argument function, each tied to an index at construction. The static
 * constants below are the only instances created here, and holder classes such as
 * EmptyStateComposables and FilterDialogComposables wrap them in ComposableLambda objects. When
 * the runtime calls invoke with a Composer and an Integer of changed flags, the switch on index
 * picks a divider, an icon, a text or nothing. Most branches read colors from the AppColors
 * composition local, and one branch builds a close icon once and keeps it in the static
 * CommonUtils.sharedRegistry for later calls.
 */
package app.bond.ui;

import androidx.compose.runtime.Composer;
import S7.FormatOptions;
import kotlin.Unit;
import app.bond.card.IconPainters;
import app.bond.ui3.IxmeRexLayouts;
import app.bond.ui3.TextComposables;
import app.bonds.util.BondUtils;
import app.core.helpers.CommonUtils;
import app.currency.IconType;
import app.report.ui.ReportUiUtils;
import com.google.android.gms.internal.measurement.w1_2;
import e0.ColorOps;
import e0.ColorValues;
import e0.SolidBrush;
import F.FloatLocals;
import h0.Painter;
import i0.ComposableCache;
import i0.ImageVectorBuilder;
import i0.ImageVectorDefaults;
import I5.Palette;
import I5.PaletteProvider;
import K.AppColors;
import K.AppColorsLocal;
import K.Dividers;
import K.MaterialIcon;
import kotlin.jvm.functions.Function2;
import x1.StringResources;

/**
 * One Function2 type whose index picks one of 30 fixed contents. Several indexes render
 * identical content and differ only in which constant refers to them.
 */
public final class FilterComposables implements Function2 {

    /**
     * Selects the branch of invoke; because it is final, each instance renders the same content
     * for its whole life.
     */
    public final int index;
    /**
     * Indexes 0, 5, 9, 11, 19 and 25 all make the same divider call, so changing the divider
     * behind one of these constants means editing each of those cases or pointing the constant at
     * another index.
     */
    public static final FilterComposables dividerContent = new FilterComposables(0);
    /**
     * Indexes 1 and 10 draw the check icon described as resetting filters, and indexes 6, 12 and
     * 26 draw the same check icon described as confirm, all tinted with the primary theme color.
     */
    public static final FilterComposables resetFiltersButton = new FilterComposables(1);
    /**
     * Index 2 produces no content, even when the composer is not skipping; EmptyStateComposables
     * wraps it.
     */
    public static final FilterComposables emptyContent = new FilterComposables(2);
    /**
     * Index 3 and index 23 both draw the BondUtils clear icon, but index 3 uses a fixed color and
     * index 23 a theme color.
     */
    public static final FilterComposables clueAdviserCloseButton = new FilterComposables(3);
    public static final FilterComposables closeIconContent = new FilterComposables(4);
    public static final FilterComposables spacerContent = new FilterComposables(5);
    public static final FilterComposables confirmButton = new FilterComposables(6);
    /**
     * Indexes 7 and 13 are identical add icons, and indexes 8 and 14 draw the same ReportUiUtils
     * icon in the secondary color under different content descriptions.
     */
    public static final FilterComposables newListButton = new FilterComposables(7);
    public static final FilterComposables listMenuIcon = new FilterComposables(8);
    public static final FilterComposables separatorContent = new FilterComposables(9);
    public static final FilterComposables resetFiltersButtonAlt = new FilterComposables(10);
    public static final FilterComposables dividerContentAlt = new FilterComposables(11);
    public static final FilterComposables confirmButtonAlt = new FilterComposables(12);
    public static final FilterComposables newListButtonAlt = new FilterComposables(13);
    public static final FilterComposables moreIcon = new FilterComposables(14);
    /**
     * Indexes 15, 16, 18 and 27 to 29 draw Painters obtained from IconType entries rather than
     * vector images.
     */
    public static final FilterComposables dragDropIcon = new FilterComposables(15);
    public static final FilterComposables renameIcon = new FilterComposables(16);
    public static final FilterComposables deleteLabel = new FilterComposables(17);
    public static final FilterComposables removeIcon = new FilterComposables(18);
    public static final FilterComposables separatorContentAlt = new FilterComposables(19);
    /**
     * Indexes 20 and 24 are identical, and they are the only icon branches that pass a 0L color
     * and 12 as the last argument of vectorIcon.
     */
    public static final FilterComposables requestReportBackButton = new FilterComposables(20);
    public static final FilterComposables reportBackMessage = new FilterComposables(21);
    public static final FilterComposables snackbarMessage = new FilterComposables(22);
    public static final FilterComposables clearIcon = new FilterComposables(23);
    public static final FilterComposables requestReportBackAlt = new FilterComposables(24);
    public static final FilterComposables separatorContentTwo = new FilterComposables(25);
    public static final FilterComposables confirmButtonTwo = new FilterComposables(26);
    /**
     * Indexes 27 and 29 differ only in content description; index 28 draws the same arrow but
     * skips the float-based adjustment of the accent color.
     */
    public static final FilterComposables marketSelectRow = new FilterComposables(27);
    public static final FilterComposables durationSelectRow = new FilterComposables(28);
    public static final FilterComposables priceSelectRow = new FilterComposables(29);

    /**
     * The index is not range-checked: 29, and any value outside 0..28 such as 30 or -1, reaches
     * the default branch and draws the price selection arrow.
     */
    public FilterComposables(final int index) {
        this.index = index;
    }

    // Each case skips its content when (changed & 3) == 2 and the composer allows skipping.
    @Override
    public Object invoke(Object composerArg, Object changed) {
        // In every branch composerArg must be a Composer and changed a Number, or the casts throw
        // ClassCastException. Skip test example: changed = 6 gives 6 & 3 = 2, so a skipping
        // composer jumps to the group end; changed = 3 gives 3, so the content is emitted again.
        switch (this.index) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    // skipToGroupEnd keeps the output of this group's previous composition instead
                    // of running the calls in the else branch.
                    composer.skipToGroupEnd();
                } else {
                    // Every argument before the composer is null or zero, and the same call with
                    // flags 196608 appears in each divider branch.
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                // Every branch returns Unit.INSTANCE whether it skipped or drew, so callers never
                // receive a value from the content.
                return Unit.INSTANCE;
            }

            case 1: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The tint is looked up from the AppColors composition local on each run, so
                    // it follows whatever the enclosing tree provides; the cast fails if the
                    // provided value is not AppColors.
                    MaterialIcon.vectorIcon(
                            TextComposables.getCheckIcon(),
                            "reset filters button",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 2: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    // There is no else branch, so a non-skipping call also produces no content and
                    // only returns Unit.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the clear icon that case 23 also draws, but here it is tinted with a
                    // fixed color literal, so it does not change with AppColors.
                    final ComposableCache closeIcon = BondUtils.getClearIcon();
                    final int colorSpaceId = ColorValues.colorSpaceId;
                    final Palette palette = PaletteProvider.palette;
                    final long primary = ColorOps.colorOf(0xFF1D5D73L);
                    MaterialIcon.vectorIcon(
                            closeIcon,
                            "banner clue adviser matrix close",
                            null,
                            primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 4: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The close vector is built on the first render and kept in the static
                    // CommonUtils.sharedRegistry; later renders of index 4 reuse it, and any other
                    // code that writes that field changes what is drawn here.
                    ComposableCache closeIcon = CommonUtils.sharedRegistry;
                    if (closeIcon == null) {
                        final ImageVectorBuilder b = new ImageVectorBuilder("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        final int defaultFillType = ImageVectorDefaults.defaultFillType;
                        // The path is filled with a solid brush of ColorValues.defaultColor.
                        final SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                        final FormatOptions p = new FormatOptions(2, false);
                        // The twelve points trace two bars crossing at (12, 12) on the 24-unit
                        // grid: the outer corners lie at 5 and 19 with 1.41-unit offsets, and the
                        // four inner corners sit 1.41 units from the center, at 10.59 and 13.41.
                        p.moveTo(19.0F, 6.41F);
                        p.lineTo(17.59F, 5.0F);
                        p.lineTo(12.0F, 10.59F);
                        p.lineTo(6.41F, 5.0F);
                        p.lineTo(5.0F, 6.41F);
                        p.lineTo(10.59F, 12.0F);
                        p.lineTo(5.0F, 17.59F);
                        p.lineTo(6.41F, 19.0F);
                        p.lineTo(12.0F, 13.41F);
                        p.lineTo(17.59F, 19.0F);
                        p.lineTo(19.0F, 17.59F);
                        p.lineTo(13.41F, 12.0F);
                        p.lineTo(19.0F, 6.41F);
                        // close joins the last point back to the first, giving a closed outline
                        // that the brush can fill.
                        p.close();
                        ImageVectorBuilder.addPath(b, p.pathNodes, brush);
                        closeIcon = b.build();
                        // After this store the null check above fails, so the builder runs again
                        // only if the field is set back to null.
                        CommonUtils.sharedRegistry = closeIcon;
                    }
                    // Unlike the check and add icons, this close icon is tinted with the theme's
                    // secondary color.
                    final long secondary = ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).secondary;
                    MaterialIcon.vectorIcon(
                            closeIcon,
                            "Закрыть",
                            null,
                            secondary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 5: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            TextComposables.getCheckIcon(),
                            "confirm",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 7: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            IxmeRexLayouts.getAddIcon(),
                            "new list",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 8: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch reads the secondary color, unlike the add and check icons, which
                    // read primary.
                    MaterialIcon.vectorIcon(
                            ReportUiUtils.getMoreVertIcon(),
                            "list menu icon",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).secondary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 9: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }

            case 10: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            TextComposables.getCheckIcon(),
                            "reset filters button",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 11: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }

            case 12: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            TextComposables.getCheckIcon(),
                            "confirm",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 13: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            IxmeRexLayouts.getAddIcon(),
                            "new list",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 14: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            ReportUiUtils.getMoreVertIcon(),
                            "more icon",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).secondary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 15: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch draws a Painter from IconPainters.rememberIconPainter, which
                    // receives the composer, and tints it with the theme's tint color rather than
                    // primary or secondary.
                    MaterialIcon.painterIcon(
                            IconPainters.rememberIconPainter(IconType.DragDrop.icon(), composer),
                            "more icon",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).tint,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 16: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The rename painter is tinted with the secondary color, while the
                    // drag-and-drop painter in case 15 uses the tint color.
                    MaterialIcon.painterIcon(
                            IconPainters.rememberIconPainter(IconType.Rename.icon(), composer),
                            "rename icon",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).secondary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 17: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text comes from a string resource that is resolved through the composer
                    // on each run.
                    final String s = StringResources.stringResource(2131820915, composer);
                    final int colorSpaceId = ColorValues.colorSpaceId;
                    final Palette palette = PaletteProvider.palette;
                    // Cases 17 and 18 use the same fixed color literal, so the delete label and
                    // the remove icon match only while both literals stay equal.
                    final long c = ColorOps.colorOf(0xFFBA1A1AL);
                    // This call passes that color and ends with 8186, while case 22 passes 0L and
                    // 8190.
                    TextComposables.titleText(s, null, c, null, null, 0, false, 0, 0, null, composer, 0, 8186);
                }
                return Unit.INSTANCE;
            }

            case 18: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Painter removeIcon = IconPainters.rememberIconPainter(IconType.Remove.icon(), composer);
                    final int colorSpaceId = ColorValues.colorSpaceId;
                    final Palette palette = PaletteProvider.palette;
                    final long c = ColorOps.colorOf(0xFFBA1A1AL);
                    // Unlike cases 15 and 16, the tint here is the fixed literal, not a theme
                    // value.
                    MaterialIcon.painterIcon(removeIcon, "remove icon", null, c, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }

            case 19: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }

            case 20: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            w1_2.a0(),
                            "request_portfolio_report_back",
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                }
                return Unit.INSTANCE;
            }

            case 21: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label text is resolved from a string resource, and every styling
                    // argument is left at null, zero or false.
                    TextComposables.label(StringResources.stringResource(2131820922, composer),
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 16382);
                }
                return Unit.INSTANCE;
            }

            case 22: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike case 17, no color is given here; 0L goes in the color position.
                    TextComposables.titleText(StringResources.stringResource(2131820728, composer), null, 0L, null, null, 0, false, 0, 0, null, composer, 0, 8190);
                }
                return Unit.INSTANCE;
            }

            case 23: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            BondUtils.getClearIcon(),
                            "clear icon",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).secondary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 24: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            w1_2.a0(),
                            "request_portfolio_report_back",
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                }
                return Unit.INSTANCE;
            }

            case 25: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Dividers.DEFAULT.divider(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }

            case 26: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.vectorIcon(
                            TextComposables.getCheckIcon(),
                            "confirm",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            case 27: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Painter arrowRight = IconPainters.rememberIconPainter(IconType.ArrowRight.icon(), composer);
                    // The accent color and the float read from FloatLocals.LocalFloat go through
                    // ColorValues.withAlpha before tinting; the Number cast fails if that local
                    // holds a non-numeric value.
                    final long accent = ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).accent;
                    final float floatValue = ((Number) composer.consume(FloatLocals.LocalFloat)).floatValue();
                    MaterialIcon.painterIcon(arrowRight, "market_select", null, ColorValues.withAlpha(floatValue, accent), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }

            case 28: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialIcon.painterIcon(
                            IconPainters.rememberIconPainter(IconType.ArrowRight.icon(), composer),
                            "duration_select",
                            null,
                            ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).accent,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }

            default: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Painter arrowRight = IconPainters.rememberIconPainter(IconType.ArrowRight.icon(), composer);
                    final long accent = ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).accent;
                    final float floatValue = ((Number) composer.consume(FloatLocals.LocalFloat)).floatValue();
                    MaterialIcon.painterIcon(arrowRight, "price_select", null, ColorValues.withAlpha(floatValue, accent), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
