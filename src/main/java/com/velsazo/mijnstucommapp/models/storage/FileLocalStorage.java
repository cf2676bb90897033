package com.velsazo.mijnstucommapp.models.storage;

import android.content.Context;
import android.content.res.Resources;

import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Persists JSON text as a Java-serialized String in app-private files named key plus ".bin".
 */
public class FileLocalStorage {

  private static final String CHECK_IN_NOTIFICATIONS = "check_in_notifications";
  private static final String EXTENSION = ".bin";

  /**
   * Set once by setInstanceWithContext and null until then.
   */
  private static FileLocalStorage instance;

  /**
   * Retrieve an instance of FileLocalStorage
   *
   * If it hasn't been initialized, this will return null.
   *
   * @return the last or only instance of FileLocalStorage
   */
  public static FileLocalStorage getInstance() {
    return instance;
  }
  private final String tag = FileLocalStorage.class.getSimpleName();

  private final Context context;
  private final Resources resources;

  private FileLocalStorage(Context context) {
    this.context = context;
    resources = context.getResources();
  }

  /**
   * Delete the file stored under the given name
   *
   * @param filename the name to delete; forward slashes are removed and the extension is appended
   */
  private void deleteFileWithFileName(String filename) {
    // Slashes are stripped the same way as on write, so the deleted file is the one written.
    filename = filename.replace("/", "");
    context.deleteFile(filename + EXTENSION);
  }

  /**
   * Transform a JSON string containing a list of SpaceRegistration objects into the actual objects
   *
   * @param json the JSON String to transform
   *
   * @return a list of SpaceRegistration
   */
  private List<SpaceRegistration> getSpaceRegistrationFromJSON(String json) {
    final Gson gson = new GsonBuilder().create();
    // Only Gson consumes this reader; the tokener probe reads the string separately.
    StringReader stringReader = new StringReader(json);
    Object parsedJSON = null;
    try {
      // Probes the top-level JSON type; on empty or malformed input parsedJSON stays null and an
      // empty list is returned.
      parsedJSON = new JSONTokener(json).nextValue();
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (parsedJSON instanceof JSONArray) { // You have a list
      try {
        return gson.fromJson(stringReader, new TypeToken<List<SpaceRegistration>>() {}.getType());
      } catch (JsonSyntaxException jsonTokenException) {
        CrashReporter.logError(tag + "_getSpaceRegistrationFromJSON: Wrong call / different format \n" + json,
            new JsonSyntaxException(jsonTokenException));
      }
    } else if (parsedJSON instanceof JSONObject) { // You have a single object
      try {
        ArrayList<SpaceRegistration> spaceRegistrations = new ArrayList<SpaceRegistration>();
        // A single stored object is wrapped in a one-element list.
        SpaceRegistration spaceRegistration = gson.fromJson(stringReader, SpaceRegistration.class);
        spaceRegistrations.add(spaceRegistration);
        return spaceRegistrations;
      } catch (JsonSyntaxException jsonTokenException) {
        CrashReporter.logError(tag + "_getSpaceRegistrationFromJSON: Wrong call / different format \n" + json,
            new JsonSyntaxException(jsonTokenException));
      }
    }
    return new ArrayList<>();
  }

  /**
   * Transform a JSON string containing a list of Survey objects into the actual objects
   *
   * @param json the JSON String to transform
   *
   * @return a list of Survey
   */
  private ArrayList<Survey> getSurveyFromJSON(String json) {
    final Gson gson = new GsonBuilder().create();
    StringReader stringReader = new StringReader(json);
    // Only the first character is checked, so leading whitespace or an empty string gives an empty
    // list.
    if (json.startsWith("[")) { // You have a list
      try {
        return gson.fromJson(stringReader, new TypeToken<List<Survey>>() {}.getType());
      } catch (JsonSyntaxException jsonTokenException) {
        CrashReporter.logError(tag + "_getSurveyFromJSON: Wrong call / different format \n" + json,
            new JsonSyntaxException(jsonTokenException));
      }
    } else if (json.startsWith("{")) { // You have a single object
      try {
        ArrayList<Survey> surveys = new ArrayList<Survey>();
        Survey survey = gson.fromJson(stringReader, Survey.class);
        surveys.add(survey);
        return surveys;
      } catch (JsonSyntaxException jsonTokenException) {
        CrashReporter.logError(tag + "_getSurveyFromJSON: Wrong call / different format \n" + json,
            new JsonSyntaxException(jsonTokenException));
      }
    }
    return new ArrayList<>();
  }

  /**
   * Retrieve a filepath and returns the String containing data from that filepath.
   *
   * @param filepath the filepath to find the filedata
   *
   * @return the string data containing the data. If the application is going through
   * its first run, it won't log a crash
   */
  private String readObject(String filepath) {

    // Android file names may not contain a path separator, so slashes are removed before opening.
    filepath = filepath.replace("/", "");
    try (FileInputStream fis = context.openFileInput(filepath);
         ObjectInputStream objectInputStream = new ObjectInputStream(fis)) {
      // The file holds one serialized String; any other stored type fails the cast and is handled
      // as unreadable.
      return (String) objectInputStream.readObject();
    } catch (Exception exception) {
      // Check if user is going through first run.
      if (!SharedPreferencesLocalStorage.getInstance().isFirstRun()) {
        // On first run no file exists yet, so the expected failure is not logged.
        CrashReporter.logError(tag + "_readObject: Could not read filename: " + filepath
            + ", returning empty", new Throwable(exception));
      }
      // Any read failure, including a missing file, yields an empty string, never null.
      return "";
    }
  }

  /**
   * A method to retrieve a (new) instance of FileLocalStorage
   *
   * @param context the current context of the application
   *
   * @return the initialized instance of FileLocalStorage
   */
  public static FileLocalStorage setInstanceWithContext(Context context) {
    // Not synchronized; the first context passed is kept and later ones are ignored.
    if (instance == null) {
      instance = new FileLocalStorage(context);
    }
    return instance;
  }

  /**
   * Appends the extension so getData with the same key reads this file.
   */
  private void storeData(String data, String key) {
    writeObject(data, key + EXTENSION);
  }

  /**
   * Stores data into a file with the filename
   *
   * @param data the data to be stored
   * @param filepath name of the file (containing filepath)
   */
  private void writeObject(String data, String filepath) {
    filepath = filepath.replace("/", "");
    // MODE_PRIVATE truncates, so each write replaces the whole previous content.
    try (FileOutputStream fileOutputStream = context.openFileOutput(filepath, Context.MODE_PRIVATE );
         ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
      objectOutputStream.writeObject(data);
    } catch (Exception exception) {
      // Write failures are only logged; callers get no signal.
      CrashReporter.logError(tag + "_writeObject: Could not write filename: " + filepath,
          new Throwable(exception));
    }
  }

  /**
   * Deletes the surveys file
   */
  public void flush() {
    // Removes only the surveys file; config and space registrations stay.
    deleteFileWithFileName(resources.getString(R.string.terra_resource_surveys));
  }

  /**
   * Retrieve the String containing the raw data of an asset containing Json Data
   *
   * @return the string containing Json data of the campus map
   */
  public String getCampusMapStringFromAssets() {
    try (InputStream is = context.getAssets()
        .open(resources.getString(R.string.campus_map_asset_json_file_name))) {
      byte[] buffer = new byte[is.available()];
      is.read(buffer);
      return new String(buffer, StandardCharsets.UTF_8);
    } catch (IOException ex) {
      CrashReporter.logError(tag+"_getCampusMapStringFromAssets() something went wrong", new Throwable(ex));
      // Returns null when the asset cannot be opened or read.
      return null;
    }
  }

  /**
   * Get the stored Config object
   *
   * @return the Config object. If none is found, it returns null.
   */
  public Config getConfig() {
    String configInJson = getData(resources.getString(R.string.terra_resource_config));
    // An empty string means missing or unreadable, so it maps to null.
    if (configInJson != null && !configInJson.isEmpty())
      return new Gson().fromJson(configInJson, Config.class);
    else
      return null;
  }

  /**
   * Retrieve data from a given key (key = filepath)
   *
   * @param key the filepath to find the data
   *
   * @return a String with Json Data representing an object or a collection of objects
   */
  public String getData(String key) {
    // Returns an empty string rather than null when the file is missing or unreadable.
    return readObject(key + EXTENSION);
  }

  /**
   * Get the stored SpaceRegistrations
   *
   * @return the list of SpaceRegistrations in the storage
   */
  public List<SpaceRegistration> getSpaceRegistrations() {
    // A missing file gives an empty string, which parses to an empty list.
    return getSpaceRegistrationFromJSON(readObject(CHECK_IN_NOTIFICATIONS + EXTENSION));
  }

  /**
   * Retrieve the stored surveys
   *
   * @return a collection of surveys in the storage
   */
  public List<Survey> getSurveys() {
    return getSurveyFromJSON(readObject(resources.getString(R.string.terra_resource_surveys) + EXTENSION));
  }

  /**
   * Replace the currently stored SpaceRegistrations with a new list of registrations
   *
   * @param spaceRegistrationList the list of SpaceRegistration
   */
  public void replaceSpaceRegistrationList(List<SpaceRegistration> spaceRegistrationList) {
    // Uses the same file name that getSpaceRegistrations reads.
    writeObject(new GsonBuilder().create().toJson(spaceRegistrationList), CHECK_IN_NOTIFICATIONS + EXTENSION);
  }

  /**
   * Replace the currently stored surveys with a new list
   *
   * @param surveys the list of surveys
   */
  public void replaceSurveys(List<Survey> surveys) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Survey dates are written in this pattern, with no time zone.
    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    writeObject(gsonBuilder.create().toJson(surveys), resources.getString(R.string.terra_resource_surveys) + EXTENSION);
  }

  /**
   * Store the new config/the Config object
   *
   * @param config the Config object to store into the json
   */
  public void storeConfig(Config config) {
    // Stored under the config resource name, the same key getConfig reads.
    storeData(new Gson().toJson(config), resources.getString(R.string.terra_resource_config));
  }
}
