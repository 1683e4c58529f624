/*
 * Maps an int alert code to its name: 1 Warning, 2 Error, 3 Success, 4 Message; any other code
 * gives the literal string "null".
 */
package ir.dorbenor.app.presentation;

public final class AlertType$EnumUnboxingLocalUtility {
    public static String stringValueOf(int i) {
        if (i == 1) {
            return "Warning";
        }
        if (i == 2) {
            return "Error";
        }
        if (i == 3) {
            return "Success";
        }
        if (i == 4) {
            return "Message";
        }
        return "null";
    }
}
