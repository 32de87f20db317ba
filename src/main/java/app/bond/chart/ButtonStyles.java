package app.bond.chart;

/**
 * Composable lambdas for the menu and dropdown buttons.
 */
public abstract class ButtonStyles {
    public static final U.a_2 menuButtonStyle = new U.a_2(906591258, BondMenuButtonLambda.instance, false);

    /**
     * Each style pairs a fixed key with a shared singleton lambda.
     */
    public static final U.a_2 dropdownButtonStyle = new U.a_2(-629315888, DropdownButtonLambda.instance, false);
}
