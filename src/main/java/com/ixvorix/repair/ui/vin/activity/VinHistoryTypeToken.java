/*
 * Captures the type List<String> so Gson can parse the stored VIN history list.
 */
package com.ixvorix.repair.ui.vin.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VinHistoryTypeToken extends TypeToken<List<String>>
{
    
}
