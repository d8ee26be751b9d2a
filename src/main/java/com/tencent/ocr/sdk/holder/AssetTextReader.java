/*
 * Reads a text file from the app's assets and returns its lines joined with CRLF separators. A
 * read failure becomes a RuntimeException. A failure to close the reader is logged and makes the
 * result null.
 */
package com.tencent.ocr.sdk.holder;

import android.content.Context;

import com.tencent.youtu.sdkkitframework.pub.framework.k;
import com.tencent.youtu.sdkkitframework.pub.framework.k.c;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.tencent.could.component.common.ai.log.AiLog;

public class AssetTextReader {
    public k.c frameworkMode = c.YT_FW_UNKNOWN;

    public String readAssetFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder("");
        BufferedReader bufferedReader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufferedReader = new BufferedReader(inputStreamReader);
            String currentLine;
            while ((currentLine = bufferedReader.readLine()) != null) {
                // A separator is added only once the builder already holds text. For example,
                // lines "a" and "b" give "a\r\nb" with no trailing break, while empty lines before
                // the first non-empty one add nothing and vanish.
                if (!stringBuilder.toString().equals("")) {
                    stringBuilder.append("\r\n");
                }
                stringBuilder.append(currentLine);
            }
        } catch (IOException e1) {
            throw new RuntimeException("IOException occurred. ", e1);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    AiLog.error("AssetTextReader", "IOException occurred. " + e2.getMessage());
                    // Returning from finally drops the text already read, so callers must expect
                    // null here.
                    return null;
                }
            }
        }
        return stringBuilder.toString();
    }

}
