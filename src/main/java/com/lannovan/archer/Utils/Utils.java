/*
 * Static helpers for the app's shared preferences, big-endian conversion between numbers or dates
 * and characteristic bytes, and parsing of version strings.
 */
package com.lannovan.archer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * When nothing has been saved, the preference getters return their defaults: false here and 0
     * for the voltage.
     */
    public static Boolean isGuideRead(Context context) {
        return context.getSharedPreferences(Constant.SharedPref_Name, Context.MODE_PRIVATE).getBoolean(Constant.keySharedPref_GuideRead, false);
    }

    public static void setGuideRead(Context context) {
        SharedPreferences settings = context.getSharedPreferences(Constant.SharedPref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constant.keySharedPref_GuideRead, true);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public static int getLastResetVoltage(Context context) {
        return context.getSharedPreferences(Constant.SharedPref_Name, Context.MODE_PRIVATE).getInt(Constant.keySharedPref_LastResetVoltage, 0);
    }

    public static void setLastResetVoltage(Context context, int voltage) {
        SharedPreferences settings = context.getSharedPreferences(Constant.SharedPref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constant.keySharedPref_LastResetVoltage, voltage);
        editor.commit();
    }

    public static short getShort(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.BIG_ENDIAN);
        // More than two bytes throws BufferOverflowException; fewer leaves trailing zeros, so
        // {0x01} reads as 0x0100 = 256.
        bb.put(bytes);
        bb.rewind();
        return bb.getShort();
    }

    /**
     * Big-endian order, so 300 becomes {0x01, 0x2C}.
     */
    public static byte[] getBytes(short s) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putShort(s);
        bb.rewind();
        return bb.array();
    }

    public static int getInt(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(ByteOrder.BIG_ENDIAN);
        // The same length rule applies as in getShort, but with four bytes: {0x00, 0x00, 0x01,
        // 0x02} gives 258.
        bb.put(bytes);
        bb.rewind();
        int val = bb.getInt();
        // Four 0xFF bytes read as -1 and are reported as 0.
        if (val == -1)
            val = 0;
        return val;
    }

    public static byte[] getBytes(int i) {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(i);
        return bb.array();
    }

    public static byte[] getBytes(byte b) {
        byte[] array = new byte[1];
        array[0] = b;
        return array;
    }

    public static Date getDate(byte[] bytes) {
        try {
            // Six '0' characters mean no date. Otherwise the six characters are parsed as yyMMdd,
            // and a parse failure also yields null.
            if (new String(bytes).equals("000000")) {
                return null;
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
                return simpleDateFormat.parse(new String(bytes));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] getBytes(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
        // Produces six digits in the same yyMMdd layout that getDate parses, encoded with the
        // platform charset.
        return simpleDateFormat.format(date).getBytes();
    }


    public static String getHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Negative bytes print unsigned, so {0x0A, (byte) 0xFF} gives "0AFF".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static String extractVersionNumber(String input) {
        Pattern p = Pattern.compile("\\d+\\.\\d+");
        Matcher m = p.matcher(input);

        // Returns the first digits.digits run, so "v2.13b" gives "2.13"; with no match the result
        // is "0.0".
        if (m.find()) {
            return m.group();
        }
        return "0.0";
    }

    public static int extractMainVersion(String version) {
        int mainVersion = 0;
        // Takes the text before the first dot, so "2.13" gives 2; non-numeric text prints the
        // exception and gives 0.
        String[] versionArr = version.split("\\.");
        if (versionArr.length > 0) {
            try {
                mainVersion = Integer.parseInt(versionArr[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mainVersion;
    }
}
