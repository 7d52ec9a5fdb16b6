/*
 * Stores and loads objects with Java serialization in app-private files named by the given key. It
 * works through one shared instance whose synchronized methods let only one read or write run at a
 * time. JSON objects are kept in their string form, and failures are logged and swallowed instead
 * of thrown.
 */
package com.jaldero.lib;

import android.content.Context;
import android.util.Log;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectPercistency {

    private static final ObjectPercistency inst = new ObjectPercistency();

    public static ObjectPercistency getInstance() {
        return inst;
    }

    public synchronized void saveToFile(Object obj, String fileName, Context context){
        try{
            // MODE_PRIVATE replaces any existing file of the same name; if the object is not
            // serializable, the save only logs.
            ObjectOutputStream objectOut = new ObjectOutputStream( context.openFileOutput(fileName, Context.MODE_PRIVATE));
            objectOut.writeObject(obj);
            objectOut.flush();
            objectOut.close();
        }
        catch(Exception e){
            Log.e("Exceptions", "saving exception (filename:" + fileName + "): " + e.getLocalizedMessage());
        }
    }

    public synchronized Object fetchFromFile(String fileName, Context context){
        try{
            ObjectInputStream objectIn = new ObjectInputStream(context.openFileInput(fileName));
            Object object = objectIn.readObject();

            objectIn.close();
            return object;
        }
        catch(Exception e){
            // A missing file and a corrupt file both end up here, so callers cannot tell either
            // one from a stored null.
            Log.e("Exceptions", "fetching object exception (filename:" + fileName + "): " + e.getMessage());

            return null;
        }
    }

    public synchronized void saveJSONObjectToFile(JSONObject jsonObject, String fileName, Context context){
        this.saveToFile(jsonObject.toString(), fileName, context);
    }

    public synchronized JSONObject getJSONObjectFromFile(String fileName, Context context){

        String object = (String) this.fetchFromFile(fileName, context);
        // Null means the file is missing or unreadable, and the later catch also returns null for
        // text that is not valid JSON.
        if (object == null) {
            return null;
        }
        try {
            return new JSONObject(object);
        }
        catch(JSONException e){
            Log.e("Exceptions", "cannot get json object (filename: " + fileName + ")");
            return null;
        }
    }
}
