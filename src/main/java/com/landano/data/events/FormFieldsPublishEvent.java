/*
 * Publishes a list of CardFormField definitions to receivers. The list is held by reference, so
 * later changes to it are visible through formFields().
 */
package com.landano.data.events;

import java.util.List;

import landano.api.model.CardFormField;

public class FormFieldsPublishEvent extends BaseEvent {
    public static final String TYPE = "FormFieldsPublishEvent";

    private final List<CardFormField> formFields;

    public FormFieldsPublishEvent(List<CardFormField> formFields) {
        this.formFields = formFields;
    }

    public List<CardFormField> formFields() {
        return formFields;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
