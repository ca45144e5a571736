/*
 * Reads a raw resource as UTF-8 text line by line and returns it as one string.
 */
package com.example.darshan.cartoonphotoeditor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {

    public static String readTextFileFromRawResource(Context context, int resourceId) {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(resourceId), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so each line gets '\n' back. The result always ends
                // with a newline, and CRLF lines come back as LF only.
                body.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read error gives null, not the partial text, so callers must check for null.
            return null;
        }
        return body.toString();
    }
}
