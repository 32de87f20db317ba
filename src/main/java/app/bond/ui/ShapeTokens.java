/*
 * Defines eight U.a_2 constants in one static initializer, each built from a fixed int, a source
 * entry and false. Six entries come from FilterComposables and two, for cardShape and sheetShape,
 * from ActionButtons. All are built once, when the class is first used, and the final fields are
 * not reassigned.
 */
package app.bond.ui;

public abstract class ShapeTokens {
    public static final U.a_2 smallShape;
    public static final U.a_2 mediumShape;
    public static final U.a_2 largeShape;
    public static final U.a_2 extraSmallShape;
    public static final U.a_2 pillShape;
    public static final U.a_2 cardShape;
    public static final U.a_2 dialogShape;
    public static final U.a_2 sheetShape;

    static {
        FilterComposables separatorContentAlt = FilterComposables.separatorContentAlt;
        smallShape = new U.a_2(213857942, separatorContentAlt, false);
        FilterComposables requestReportBackButton = FilterComposables.requestReportBackButton;
        mediumShape = new U.a_2(-1806824062, requestReportBackButton, false);
        FilterComposables reportBackMessage = FilterComposables.reportBackMessage;
        largeShape = new U.a_2(-987187423, reportBackMessage, false);
        FilterComposables snackbarMessage = FilterComposables.snackbarMessage;
        extraSmallShape = new U.a_2(184021248, snackbarMessage, false);
        FilterComposables clearIcon = FilterComposables.clearIcon;
        pillShape = new U.a_2(-131591226, clearIcon, false);
        // The U.a_2 constructor accepts ActionButtons values as well as FilterComposables entries,
        // so both must fit its second parameter type for this to compile.
        ActionButtons filledTonalButton = ActionButtons.filledTonalButton;
        cardShape = new U.a_2(376224307, filledTonalButton, false);
        FilterComposables requestReportBackAlt = FilterComposables.requestReportBackAlt;
        dialogShape = new U.a_2(266717566, requestReportBackAlt, false);
        ActionButtons textButton = ActionButtons.textButton;
        sheetShape = new U.a_2(1622144024, textButton, false);
    }
}
