/*
 * Builds a TimetableWizardItem from a JSON object, with its title, its options flattened into
 * key-value pairs and its search results parsed as a list.
 */
package com.velsazo.mijnstucommapp.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Deserializes subscription wizard items of the timetable.
 */
public class TimetableWizardItemDeserializer implements JsonDeserializer<TimetableWizardItem> {

  @Override
  public TimetableWizardItem deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {

    final JsonObject jsonObject = json.getAsJsonObject();
    // A new Gson is used rather than context, so the title and results are parsed without any
    // adapters registered on the caller's Gson.
    final Gson gson = new Gson();
    final TimetableWizardItem wizardItem = new TimetableWizardItem();

    wizardItem.setTitle(gson.fromJson(jsonObject.get("title"), String.class));
    final ArrayList<KeyValue> keyValuePairItems = new ArrayList<>();

    // When options is JSON null, the item's options stay unset rather than empty.
    if (!jsonObject.get("options").isJsonNull()) {
      final JsonArray openArray = jsonObject.getAsJsonArray("options");
      for (int i = 0; i < openArray.size(); i++) {
        // Each entry of each option object becomes one pair, in order:
        // [{"a":"1","b":"2"},{"c":"3"}] gives a=1, b=2, c=3.
        for (final Map.Entry<String, JsonElement> stringJsonElementEntry :
            openArray.get(i).getAsJsonObject().entrySet()) {
          final KeyValue keyValueItem = new KeyValue();
          keyValueItem.setKey(stringJsonElementEntry.getKey());
          // Values are read as strings, so a number 5 is stored as "5".
          keyValueItem.setValue(stringJsonElementEntry.getValue().getAsString());
          keyValuePairItems.add(keyValueItem);
        }
      }
      wizardItem.setOptions(keyValuePairItems);
    }

    // Results are optional: a missing key or JSON null leaves them unset.
    if (jsonObject.get("results") != null && !jsonObject.get("results").isJsonNull()) {
      wizardItem.setResults(
          gson.fromJson(jsonObject.getAsJsonArray("results"), new TypeToken<List<SearchResult>>() {
          }.getType()));
    }

    return wizardItem;
  }
}
