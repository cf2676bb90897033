/*
 * ClosedAnswer subtype; its toString prints only the class name, never the stored fields.
 */
package com.velsazo.mijnstucommapp.models.survey.answers;

public class StarAnswer extends ClosedAnswer {
    @Override
    public String toString() {
        return "StarAnswer()";
    }
}
