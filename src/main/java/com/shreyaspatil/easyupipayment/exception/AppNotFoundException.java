/*
 * Builds the exception raised when no UPI app, or none with a given package name, can perform a
 * transaction. The message is written as an indented block and passed through trimIndent. That
 * method splits it into lines, finds the smallest indent among the non-blank lines, drops a blank
 * first and last line, and strips that indent.
 */
package com.shreyaspatil.easyupipayment.exception;

public final class AppNotFoundException extends Exception {
    public AppNotFoundException(String packageName) {
        super(message(packageName));
    }

    private static String message(String packageName) {
        // With packageName "x" the result is "No UPI app with package name 'x' exists on this
        // device to perform this transaction."; with null the package clause is left out.
        return trimIndent("\n" +
                "    No UPI app" +
                ((packageName == null ? "" : " with package name '" + packageName + "'")) +
                " exists on this device to perform this transaction.\n");
    }

    // Drops a blank first and last line and strips the indent shared by all non-blank lines
    private static String trimIndent(String text) {
        // The limit -1 keeps trailing empty strings, so text ending in a newline yields a last
        // element "" that the second loop drops as blank.
        String[] lines = text.split("\r\n|\n|\r", -1);
        int minIndent = -1;
        for (String line : lines) {
            if (isBlank(line)) {
                continue;
            }
            int indent = 0;
            while (indent < line.length() && isWhitespace(line.charAt(indent))) {
                indent++;
            }
            if (minIndent < 0 || indent < minIndent) {
                minIndent = indent;
            }
        }
        if (minIndent < 0) {
            minIndent = 0;
        }
        int lastIndex = lines.length - 1;
        StringBuilder builder = new StringBuilder(text.length());
        boolean first = true;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // Only the outer blank lines are dropped; a blank line in the middle stays as an empty
            // line.
            if ((i == 0 || i == lastIndex) && isBlank(line)) {
                continue;
            }
            if (!first) {
                builder.append('\n');
            }
            builder.append(line.substring(Math.min(minIndent, line.length())));
            first = false;
        }
        return builder.toString();
    }

    private static boolean isBlank(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (!isWhitespace(line.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhitespace(char c) {
        // isSpaceChar adds no-break spaces, which Character.isWhitespace alone does not count.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
