/*
 * Reads and writes single values in one private SharedPreferences file named config, opened from
 * the given context on every call. Getters return the caller's fallback when a key is absent.
 * Setters write one key per edit and use commit, which finishes the write before they return. put
 * chooses the typed write from the runtime type of its argument.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Sputils {

    private static SharedPreferences getSharedPreferences(Context context) {

        // Every method shares this one file, so a key written by any setter is visible to every
        // getter. Reading a key with a getter of a different type makes SharedPreferences throw
        // ClassCastException.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);

    }

    public static int getSpInt(Context context, String key, int elseValue) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getInt(key, elseValue);

    }

    public static String getSpString(Context context, String key, String elseValue) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(key, elseValue);

    }

    public static boolean getSpBoolean(Context context, String key, boolean elseValue) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getBoolean(key, elseValue);

    }


    public static long getSpLong(Context context, String key, long elseValue) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getLong(key, elseValue);

    }

    public static void put(Context context, String key, Object values) {


        SharedPreferences sharedPreferences = getSharedPreferences(context);

        // Only Integer, String, Boolean and Long are written. Any other type, or null, matches no
        // branch and nothing is stored.
        if (values instanceof Integer) {

            // commit() blocks the calling thread until the file is written, so calls on the main
            // thread wait on disk I/O.
            sharedPreferences.edit().putInt(key, (Integer) values).commit();

        } else if (values instanceof String) {

            sharedPreferences.edit().putString(key, (String) values).commit();

        } else if (values instanceof Boolean) {

            sharedPreferences.edit().putBoolean(key, (Boolean) values).commit();


        } else if (values instanceof Long) {

            sharedPreferences.edit().putLong(key, (Long) values).commit();
        }

    }


    public static void putString(Context context, String key, String values) {

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putString(key, values).commit();

    }


    public static void putInt(Context context, String key, int values) {

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putInt(key, values).commit();

    }


    public static void putBoolen(Context context, String key, Boolean values) {

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // putBoolean takes a primitive, so a null Boolean throws NullPointerException when
        // unboxed. putLong below does the same with a null Long.
        sharedPreferences.edit().putBoolean(key, values).commit();

    }


    public static void putLong(Context context, String key, Long values) {

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putLong(key, values).commit();

    }


}
