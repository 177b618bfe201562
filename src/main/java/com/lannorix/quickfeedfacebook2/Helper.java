/*
 * Reads a raw resource into one string for callers that need a whole text file at once.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Helper {
    /**
     * reading text file from raw resource folder
     * */
    public static String readRawTextFile(Context ctx, int resId)
    {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            // readLine drops the line breaks and append adds none, so lines are joined with
            // nothing between them: a file with lines "a" and "b" returns "ab".
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // On a read error the caller gets a single space instead of partial text; the finally
            // block still closes the reader, which also closes the resource stream.
            return " ";
        } finally {
            try {
                buffreader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();
    }

}
