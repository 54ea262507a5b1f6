/*
 * Turns a JSON array of prompts into Prompt values, each with its list of choices. process walks
 * the top-level array, parsePrompt maps one object's fields, and parseChoices with parseChoice
 * reads the nested choices, keeping the response order throughout. Every field except caption is
 * required, so a missing one throws JSONException out of process and no list is returned.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.PromptChoice;

public class PromptsProcessor implements Processor<List<Prompt>> {

    @Override
    public List<Prompt> process(String source) throws JSONException {
        JSONArray jsonArray = JSONArrayInstrumentation.init(source);
        List<Prompt> promptList = new ArrayList<>(jsonArray.length());

        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject promptJsonObject = jsonArray.getJSONObject(index);

            promptList.add(parsePrompt(promptJsonObject));
        }

        return promptList;
    }

    private Prompt parsePrompt(JSONObject promptJsonObject) throws JSONException {
        return Prompt.builder()
                .caption(promptJsonObject.optString("caption", null))
                .isMandatory(promptJsonObject.getBoolean("is_mandatory"))
                .title(promptJsonObject.getString("title"))
                .isSingleChoice(promptJsonObject.getBoolean("radio"))
                .id(promptJsonObject.getLong("id"))
                .choices(parseChoices(promptJsonObject.getJSONArray("choices")))
                .build();
    }

    private List<PromptChoice> parseChoices(JSONArray choices) throws JSONException {
        List<PromptChoice> choiceList = new ArrayList<>(choices.length());

        for (int index = 0; index < choices.length(); index++) {
            choiceList.add(parseChoice(choices.getJSONArray(index)));
        }

        return choiceList;
    }

    /**
     * A choice is a positional array rather than an object: index 0 is the id, 1 the title and 2
     * the free-text flag. For example [7, "Other", true] gives id 7, title "Other" and hasFreeText
     * true.
     */
    private PromptChoice parseChoice(JSONArray choiceJsonArray) throws JSONException {
        return PromptChoice.builder()
                .id(choiceJsonArray.getLong(0))
                .title(choiceJsonArray.getString(1))
                .hasFreeText(choiceJsonArray.getBoolean(2))
                .build();
    }
}
