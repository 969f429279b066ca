/*
 * Maps a document ID code to a fixed color string, with black as the fallback. One switch holds
 * the whole table, and no state is kept between calls.
 */
package com.garnolor.spurerp.utils;

import androidx.annotation.NonNull;

public class DocColorUtils {

    // This method is used to return color codes for each document ID present
    @NonNull
    public static String getColorCodeForDocId(String docId) {
        // Every branch, default included, assigns this variable, which is what lets the method
        // keep its @NonNull return.
        String colorStr;
        // A switch on a String compares with equals, so matching is exact and case-sensitive: "sd"
        // or "SD " fall through to default. A null docId throws NullPointerException before any
        // case is tried.
        switch (docId) {
            // Each value is '#' followed by six hex digits. To add an ID, add a case before
            // default. A duplicate label will not compile, and the order of the cases has no
            // effect on the result.
            case "SD":
                colorStr = "#0f4c81";
                break;
            case "PO":
                colorStr = "#fca103";
                break;
            case "POS":
                colorStr = "#5a3f11";
                break;
            case "SC":
                colorStr = "#2196f3";
                break;
            case "DO":
                colorStr = "#a35638";
                break;
            case "DN":
                colorStr = "#649d66";
                break;
            case "SLR":
                colorStr = "#0c7b93";
                break;
            case "CNT":
                colorStr = "#ea728c";
                break;
            case "SP":
                colorStr = "#7d5a5a";
                break;
            // "SA" and "RV" return the same string, so a color alone cannot tell these two IDs
            // apart.
            case "SA":
                colorStr = "#2b580c";
                break;
            case "PV":
                colorStr = "#c70039";
                break;
            case "PRQ":
                colorStr = "#21bf73";
                break;
            case "BT":
                colorStr = "#d63447";
                break;
            case "CINV":
                colorStr = "#dd7631";
                break;
            case "MI":
                colorStr = "#af8baf";
                break;
            case "FA":
                colorStr = "#ffe9c5";
                break;
            case "SO":
                colorStr = "#feb72b";
                break;
            case "SR":
                colorStr = "#584153";
                break;
            case "MRN":
                colorStr = "#192965";
                break;
            case "MD":
                colorStr = "#a1e6e3";
                break;
            case "RV":
                colorStr = "#2b580c";
                break;
            case "JV":
                colorStr = "#017a6f";
                break;
            case "ST":
                colorStr = "#f5a31a";
                break;
            case "EC":
                colorStr = "#79d70f";
                break;
            case "CN":
                colorStr = "#cff1ef";
                break;
            case "MA":
                colorStr = "#f4e04d";
                break;
            case "QUT":
                colorStr = "#f3d4d4";
                break;
            case "ADSP":
                colorStr = "#ffd868";
                break;
            case "STJOB":
                colorStr = "#b52b65";
                break;
            case "MR":
                colorStr = "#fed39f";
                break;
            case "BD":
                colorStr = "#a6b1e1";
                break;
            case "BSI":
                colorStr = "#e71414";
                break;
            case "BOM":
                colorStr = "#dab8f3";
                break;
            case "BRC":
                colorStr = "#7f78d2";
                break;
            case "IOU":
                colorStr = "#eb4d55";
                break;
            case "LA":
                colorStr = "#1dd3bd";
                break;
            case "BTL":
                colorStr = "#a4c5c6";
                break;
            case "LAC":
                colorStr = "#12cad6";
                break;
            case "BDT":
                colorStr = "#91bd3a";
                break;
            case "CPS":
                colorStr = "#ffd800";
                break;
            case "SAR":
                colorStr = "#e3b04b";
                break;
            case "SCNT":
                colorStr = "#916dd5";
                break;
            case "IOUE":
                colorStr = "#fef6fb";
                break;
            case "ATS":
                colorStr = "#b0a160";
                break;
            case "FAD":
                colorStr = "#ffb2a7";
                break;
            case "GRV":
                colorStr = "#ad6989";
                break;
            case "RJV":
                colorStr = "#deff8b";
                break;
            case "LO":
                colorStr = "#c02739";
                break;
            // Reached for the empty string and for any code not listed above.
            default:
                colorStr = "#000000";
                break;

        }
        return colorStr;
    }
}
