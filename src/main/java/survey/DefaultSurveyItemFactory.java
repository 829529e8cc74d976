/*
 * Turns survey questions into display items. create builds a description from the required and
 * instruction texts and decides whether to show the question's validation error. It then
 * dispatches on the question's concrete type to one of three builders, which copy the question's
 * fields into a SingleLineItem, RangeItem or MultiChoiceItem. Any other question type throws
 * IllegalArgumentException.
 */
package survey;

import androidx.annotation.NonNull;

import apptentive.com.android.feedback.survey.model.MultiChoiceQuestion;
import apptentive.com.android.feedback.survey.model.RangeQuestion;
import apptentive.com.android.feedback.survey.model.SingleLineQuestion;
import apptentive.com.android.feedback.survey.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class DefaultSurveyItemFactory implements SurveyItemFactory {

    @Override
    @NonNull
    public SurveyItem create(@NonNull SurveyQuestion<?> question, boolean showErrors) {
        SurveyItem item;
        String description = buildDescription(question);
        // The error appears only when showErrors is true and either a required question lacks a
        // valid answer or an optional question cannot be submitted; otherwise the item gets null.
        String validationError =
                (showErrors && question.isRequired() && !question.getHasValidAnswer()) || (showErrors && !question.getCanSubmitOptionalQuestion())
                        ? question.getValidationError()
                        : null;
        if (question instanceof SingleLineQuestion) {
            item = createSingleLineItem((SingleLineQuestion) question, description, validationError);
        } else if (question instanceof RangeQuestion) {
            item = createRangeItem((RangeQuestion) question, description, validationError);
        } else if (question instanceof MultiChoiceQuestion) {
            item = createMultiChoiceItem((MultiChoiceQuestion) question, description, validationError);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + question.getClass());
        }
        return item;
    }

    /**
     * Example: a required question with required text "Required" and instructions "Pick one" gives
     * "Required. Pick one"; without instructions it gives "Required"; when neither text shows, the
     * result is null. Required text is ignored on optional questions.
     */
    public final String buildDescription(SurveyQuestion<?> question) {
        String str = "";
        boolean displayRequired = question.isRequired() && question.getRequiredText() != null &&
                !StringsKt.isBlank(question.getRequiredText());
        String instructionsText = question.getInstructionsText();
        // Null instructions count as empty, so they are treated as blank.
        boolean displayInstruction = !StringsKt.isBlank(instructionsText != null ? instructionsText : str);
        return displayRequired && displayInstruction ? question.getRequiredText() + ". " + question.getInstructionsText()
                : (displayRequired ? question.getRequiredText() : (displayInstruction ? question.getInstructionsText() : null));
    }

    public final SingleLineItem createSingleLineItem(SingleLineQuestion question, String description, String error) {
        return new SingleLineItem(question.getId(),
                question.getTitle(),
                description,
                error,
                question.getAnswerString(),
                question.getFreeFormHint(),
                question.getMultiline());
    }

    public final RangeItem createRangeItem(RangeQuestion question, String description, String error) {
        return new RangeItem(question.getId(),
                question.getTitle(),
                question.getMin(),
                question.getMax(),
                description,
                error,
                question.getMinLabel(),
                question.getMaxLabel(),
                question.getSelectedValue());
    }

    public final MultiChoiceItem createMultiChoiceItem(MultiChoiceQuestion question, String description, String error) {
        Iterable<MultiChoiceQuestion.Answer.Choice> choices = question.getAnswer().getChoices();
        // Presizes the list from the choices' size when it is known, else 10.
        ArrayList<MultiChoiceItem.Choice> mapChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
        Iterator<MultiChoiceQuestion.Answer.Choice> iterator = choices.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int index2 = index + 1;
            // Guards against the int position wrapping negative on an extremely long iteration.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MultiChoiceQuestion.Answer.Choice choice = iterator.next();
            // Choice configurations are matched to answer choices by position.
            MultiChoiceQuestion.AnswerChoiceConfiguration config = (MultiChoiceQuestion.AnswerChoiceConfiguration) question.getAnswerChoiceConfigs().get(index);
            MultiChoiceQuestion.ChoiceType type = config.getType();
            // A configuration with no type falls back to select_option.
            if (type == null) {
                MultiChoiceQuestion.ChoiceType choiceType = MultiChoiceQuestion.ChoiceType.select_option;
                type = choiceType;
            }
            // Type, id, title and hint come from the configuration, while checked state and value
            // come from the answer choice.
            mapChoices.add(new MultiChoiceItem.Choice(type, config.getId(), config.getTitle(),
                    choice.getChecked(),
                    choice.getValue(),
                    config.getHint()));
            index = index2;
        }
        return new MultiChoiceItem(question.getId(),
                question.getTitle(),
                mapChoices,
                question.getAllowMultipleAnswers(),
                description,
                error);
    }

       public DefaultSurveyItemFactory() {}
}
