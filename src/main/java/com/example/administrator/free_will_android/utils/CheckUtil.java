package com.example.administrator.free_will_android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks used by the login and profile screens.
 */
public class CheckUtil {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A nickname of 1 to 16 characters: Chinese characters, letters, digits and underscores only.
     */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");

    /**
     * True when the text holds anything besides white space.
     */
    public static boolean isValidate(String text) {
        return !TextUtils.isEmpty(text) && text.trim().length() > 0;
    }

    public static boolean checkTelNumRule(String phone) {
        return phone != null && TEL.matcher(phone.trim()).matches();
    }

    public static boolean checkUserNameRule(String name) {
        return name != null && USER_NAME.matcher(name).matches();
    }
}
