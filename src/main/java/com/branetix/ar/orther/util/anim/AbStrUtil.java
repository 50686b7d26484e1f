/*
 * Pure checks on strings, plus two methods that edit an Editable in place. The ID check uses
 * isValidBirthday for both lengths. The ID and card checks trim first, while the phone and
 * character-class checks test the string as given.
 */
package com.branetix.ar.orther.util.anim;

import android.text.Editable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text checks for the forms: phone number, ID number (date and check digit), bank card number
 * (Luhn), amounts, and the per-keystroke filters of the name and number fields. The "1" and
 * field filters accept the empty string, so a field can still be cleared.
 */
public class AbStrUtil {

    /** 18位身份证前17位的加权因子 */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和对11取余后对应的校验码 */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Whitespace-only text counts as empty, as does null.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号：18位(出生日期有效且校验码正确)，或旧的15位(出生日期有效)
     */
    public static boolean isShenFenZheng(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        String id = idNumber.trim();
        // A 15-digit number holds a two-digit year at characters 6 to 11, so "850101" there is
        // checked as 19850101; it has no check digit.
        if (id.matches("\\d{15}")) {
            return isValidBirthday("19" + id.substring(6, 12));
        }
        // For 18 digits the birth date is characters 6 to 13, and the last character may be X in
        // either case.
        if (!id.matches("\\d{17}[0-9Xx]") || !isValidBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight; e.g. a sum of 189 gives 189
            // % 11 = 2, so the last character must be X.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects the 30th of February instead of rolling it into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            // A date after today, or a year before 1900, is refused.
            return birthday != null && !birthday.after(new Date())
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 银行卡号：16-19位数字且通过Luhn校验
     */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String card = cardNumber.trim();
        if (!card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the last digit; every second digit, starting with the one before the check
        // digit, is doubled, and a doubled 7 gives 14, counted as 5.
        for (int i = card.length() - 1; i >= 0; i--) {
            int digit = card.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        // Valid when the total is a multiple of 10.
        return sum % 10 == 0;
    }

    /** 只含汉字(可为空) */
    public static boolean isChinese1(String str) {
        // The range covers the common CJK ideographs; letters, digits and spaces fail.
        return str != null && str.matches("[\\u4e00-\\u9fa5]*");
    }

    /** 只含数字和字母(可为空) */
    public static boolean isNumberLetter1(String str) {
        return str != null && str.matches("[0-9a-zA-Z]*");
    }

    /** 不含数字(可为空) */
    public static boolean isunNumber(String str) {
        return str != null && str.matches("[^0-9]*");
    }

    /** 只含汉字和数字(可为空) */
    public static boolean isChineseAndInt(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa50-9]*");
    }

    /**
     * 非负数字：整数或带小数点的小数，例如 "12"、"12.5"、"12."
     */
    public static boolean isNumber(String str) {
        // A leading dot, a sign or a second dot fails, e.g. ".5" or "1.2.3".
        return str != null && str.matches("\\d+(\\.\\d*)?");
    }

    /**
     * 保留两位小数(四舍五入)，例如 1.005 -> "1.01"，3 -> "3.00"
     */
    public static String getDecimalFormat(double number) {
        // BigDecimal.valueOf works from the double's shortest decimal text, which is why 1.005
        // rounds up instead of down.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 整数输入限制：最多maxLength位，去掉小数部分和开头的0。
     *
     * @return 1 表示输入的数为0(已清空)，否则 0
     */
    public static int judgeNumber(int maxLength, Editable editable) {
        // E.g. with maxLength 3 and "007.5": the dot and what follows go, leaving "007", then the
        // two zeros go, leaving "7", and 0 is returned.
        String str = editable.toString();
        int dot = str.indexOf('.');
        if (dot >= 0) {
            editable.delete(dot, str.length());
            str = editable.toString();
        }
        int zeros = 0;
        while (zeros < str.length() && str.charAt(zeros) == '0') {
            zeros++;
        }
        if (zeros > 0) {
            editable.delete(0, zeros);
            // Every character was a zero, e.g. "00": the field is now empty and 1 is returned
            // without the length check.
            if (zeros == str.length()) {
                return 1;
            }
            str = editable.toString();
        }
        // Cut to maxLength, so "12345" with maxLength 3 keeps "123".
        if (str.length() > maxLength) {
            editable.delete(maxLength, str.length());
        }
        return 0;
    }

    /**
     * 金额输入限制：整数部分最多intLength位，小数最多decimalLength位；"." 开头补0，多余的开头0去掉。
     */
    public static void judgeNumber(int intLength, int decimalLength, Editable editable) {
        // Each call makes at most one edit and returns; if more is wrong, the next call on the
        // changed text handles it. The examples below use intLength 3 and decimalLength 2.
        String str = editable.toString();
        // ".5" becomes "0.5".
        if (str.startsWith(".")) {
            editable.insert(0, "0");
            return;
        }
        // "05" becomes "5" and "00.5" becomes "0.5"; a lone "0" or "0." stays.
        if (str.length() > 1 && str.charAt(0) == '0' && str.charAt(1) != '.') {
            editable.delete(0, 1);
            return;
        }
        int dot = str.indexOf('.');
        if (dot < 0) {
            // "1234" keeps "123".
            if (str.length() > intLength) {
                editable.delete(intLength, str.length());
            }
        } else if (dot > intLength) {
            // "1234.5" loses the integer digits past the third, giving "123.5".
            editable.delete(intLength, dot);
        } else if (str.indexOf('.', dot + 1) > 0) {
            // A second dot cuts everything from it on, so "1.2.3" becomes "1.2".
            editable.delete(str.indexOf('.', dot + 1), str.length());
        } else if (str.length() - dot - 1 > decimalLength) {
            // Extra decimals are cut, so "1.234" becomes "1.23".
            editable.delete(dot + 1 + decimalLength, str.length());
        }
    }
}
