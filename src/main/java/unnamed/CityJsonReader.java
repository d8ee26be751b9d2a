/*
 * Reads a text file from the app's assets into a single string.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CityJsonReader {

    String cityJsonStr = "";

    public static <T> String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(fileName));
             BufferedReader bf = new BufferedReader(inputStreamReader)) {

            String line;
            // Lines are joined without separators, so the line breaks are lost.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Throwable t) {
            // Open or read errors are only logged, and the caller gets whatever was read so far,
            // possibly an empty string.
            Log.e("CityLibrary", "Load json failed.", t);
        }

        return stringBuilder.toString();
    }

}
