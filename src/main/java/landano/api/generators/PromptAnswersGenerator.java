/*
 * Serializes a map of prompt answers into a JSON array of objects, each holding the answer's
 * prompt id and a choices array; generate walks the map, writeAnswer emits each object and
 * writeChoice emits each choice entry.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import landano.api.PayloadGenerator;
import landano.api.model.prompt.PromptAnswer;
import landano.api.model.prompt.SelectedPromptChoice;

public class PromptAnswersGenerator implements PayloadGenerator {
    private final Map<Long, PromptAnswer> answers;

    public PromptAnswersGenerator(Map<Long, PromptAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginArray();
        // Output follows the map's own iteration order; the key is only used for lookup, and the
        // id written comes from the answer itself.
        Iterator<Long> keyIterator = answers.keySet().iterator();
        while(keyIterator.hasNext()) {
            long promptId = keyIterator.next();
            writeAnswer(writer, answers.get(promptId));
        }
        writer.endArray();
    }

    private void writeAnswer(JsonWriter writer, PromptAnswer answer) throws IOException {
        writer.beginObject();
        writer.name("id").value(answer.promptId());
        writer.name("choices").beginArray();
        int amountOfChoice = answer.selectedPromptChoices().size();
        for (int i = 0; i < amountOfChoice; i++) {
            writeChoice(writer, answer.selectedPromptChoices().get(i));
        }
        writer.endArray();
        writer.endObject();
    }

    private void writeChoice(JsonWriter writer, SelectedPromptChoice choice) throws IOException {
        // A choice without free text is written as a bare id, while one with text becomes a
        // two-element array, so choice 3 plus choice 5 with text "other" give [3,[5,"other"]].
        if (choice.freeText() == null) {
            writer.value(choice.choiceId());
        } else {
            writer.beginArray()
                  .value(choice.choiceId())
                  .value(choice.freeText())
                  .endArray();
        }
    }
}
