package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

public final class UriPathResolver
{
    /**
     * Reads the "_data" column for the given uri.
     *
     * @param context
     *            The {@link Context} to use.
     * @param uri
     *            The {@link Uri} to query.
     * @param selection
     *            (Optional) Filter used in the query.
     * @param selectionArgs
     *            (Optional) Selection arguments used in the query.
     * @return The path, or an empty string if none was found
     */
    public static String getDataColumn( Context context, Uri uri, String selection, String[] selectionArgs )
    {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection =
        { column };
        try
        {
            cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs, null );
            if ( cursor != null && cursor.moveToFirst() )
            {
                final int columnIndex = cursor.getColumnIndexOrThrow( column );
                return cursor.getString( columnIndex );
            }
        }
        catch ( IllegalArgumentException e )
        {
            Log.i( "Luban", String.format( Locale.getDefault(), "getDataColumn: _data - [%s]", e.getMessage() ) );
        }
        finally
        {
            if ( cursor != null )
                cursor.close();
        }
        return "";
    }
}
