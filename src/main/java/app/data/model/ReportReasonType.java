/*
 * Fixed list of report reasons, each pairing an integer code with a display label. The list is
 * built once in a static block and read through getReasons.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonType {

    /**
     * Named values run from 0 to 6, while REASONS uses only 1 to 6.
     */
    public interface ReportReasonCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
    }

    public int code;
    public String label;

    /**
     * It is filled in code order 1 to 6 and handed out as this same mutable list, so any change
     * one caller makes is seen by every later caller.
     */
    public static final List<ReportReasonType> REASONS = new ArrayList<>();

    static {
        REASONS.add(new ReportReasonType(1, "骚扰信息"));
        REASONS.add(new ReportReasonType(2, "色情信息"));
        REASONS.add(new ReportReasonType(3, "性别不符"));
        REASONS.add(new ReportReasonType(4, "垃圾广告"));
        REASONS.add(new ReportReasonType(5, "盗用他人资料"));
        REASONS.add(new ReportReasonType(6, "诈骗"));
    }

    public ReportReasonType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public static List<ReportReasonType> getReasons() {
        return REASONS;
    }

    /**
     * Returns the label, so anything that shows these objects through toString displays the label
     * text.
     */
    @Override
    public String toString() {
        return label;
    }
}
