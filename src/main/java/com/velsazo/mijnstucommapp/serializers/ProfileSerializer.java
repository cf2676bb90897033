package com.velsazo.mijnstucommapp.serializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Profile;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Used to serialize profile data for a Talent application.
 */
public class ProfileSerializer implements JsonSerializer<Profile> {
  /**
   * This check guards getContent against null before the string comparisons below.
   */
  private boolean hasContent(final Answer answer) {
    return answer != null && answer.getContent() != null;
  }

  /**
   * Builds a single JSON object from a list of answers, meant for the 'map' type Used for the
   * location step type.
   *
   * @param answers list of answers to serialize
   */
  private JsonObject buildMapAnswer(final List<Answer> answers, final Answer theGunAndTheAnswer) {
    final JsonObject json = new JsonObject();
    // The radius comes from the id of the first answer in the step, not from a tagged entry.
    json.addProperty("radius", theGunAndTheAnswer.getId());
    for (final Answer answer : answers) {
      // Each answer's content names the field and its title holds the value. A later duplicate
      // overwrites an earlier one, and an unknown tag adds nothing.
      if (hasContent(answer) && answer.getContent().equals("city_name")) {
        json.addProperty("name", answer.getTitle());
      } else if (hasContent(answer) && answer.getContent().equals("latitude")) {
        // A title that is not a number makes parseDouble throw, and the whole serialization fails.
        json.addProperty("latitude", Double.parseDouble(answer.getTitle()));
      } else if (hasContent(answer) && answer.getContent().equals("longitude")) {
        json.addProperty("longitude", Double.parseDouble(answer.getTitle()));
      }
    }
    return json;
  }

  /**
   * Returns a JSON array with answer IDs, built from list of answers and is meant for the
   * 'checkbox' type.
   *
   * @param answers list of answers to put into a JSON array
   */
  private JsonArray buildCheckboxAnswer(final List<Answer> answers) {
    final JsonArray checkboxArray = new JsonArray();
    // Produces one id per answer, in list order, with duplicates kept.
    for (Answer answer : answers) {
      checkboxArray.add(answer.getId());
    }
    return checkboxArray;
  }

  @Override
  public JsonElement serialize(
      final Profile profile,
      final Type typeOfSrc,
      JsonSerializationContext context
  ) {
    final JsonObject rootObject = new JsonObject();
    rootObject.addProperty("talent_hash", profile.getTalentHash());

    final JsonObject answersObject = new JsonObject();

    // Walks the answers by index, using keyAt to recover each step id.
    for (int i = 0; i < profile.getAnswers().size(); ++i) {
      final int stepId = profile.getAnswers().keyAt(i);
      final List<Answer> stepAnswers = profile.getAnswers().get(stepId);
      if (stepAnswers == null) {
        continue;
      }
      if (stepAnswers.isEmpty()) {
        continue;
      }
      final Answer answer = stepAnswers.get(0);
      // The first answer's type decides the format for the whole step. Types other than map,
      // checkbox and radio leave the step out.
      switch (answer.getAnswerType()) {
        case "map":
          final JsonObject mapAnswer = buildMapAnswer(stepAnswers, answer);
          // Step ids become string keys; step 12 is written as "12".
          answersObject.add("" + stepId, mapAnswer);
          break;
        case "checkbox":
          final JsonArray checkboxArray = buildCheckboxAnswer(stepAnswers);
          answersObject.add("" + stepId, checkboxArray);
          break;
        case "radio":
          // assuming that stepAnswers contain just one element in list
          answersObject.addProperty("" + stepId, answer.getId());
          break;
      }
    }

    rootObject.add("answers", answersObject);

    return rootObject;
  }
}
