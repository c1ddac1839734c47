/*
 * Parses the server's JSON envelope of an integer Result, an optional Msg and a Data string. When
 * Result is 1, the Data string is decoded with DESUtil and then turned into the requested type by
 * Gson. Callers run parseJson once and check result before reading data.
 */
package com.ralvivia.udexpressmail.entry;

import android.text.TextUtils;

import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.utils.DESUtil;
import com.ralvivia.udexpressmail.utils.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonEntry implements Serializable {
    public Integer result;
    
    public Object data;
    
    public String message;

    public void parseJson(Gson gs, String jsonStr, Type type) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Throws if Result is missing or not an integer; the catch then logs the error and
            // leaves result, message and data null.
            result = json.getInt("Result");
            if (result != null && result == 1) {
                if (!json.isNull("Msg")) {
                    message = json.getString("Msg");
                }
                if (!json.isNull("Data")) {
                    String js = json.getString("Data");
                    js = DESUtil.decode(ParamsKeyConstant.KEY_MINGWEN, js);
                    if (type != null && !TextUtils.isEmpty(js)) {
                        data = gs.fromJson(js, type);
                    }
                }
            }
            else if (result != null && !json.isNull("Msg")) {
                message = json.getString("Msg");
            }
        } catch (Exception e) {
            Logger.w(e);
        }
    }
}
