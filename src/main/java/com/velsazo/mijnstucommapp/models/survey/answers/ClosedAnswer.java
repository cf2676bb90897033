/*
 * Answer subtype whose toString leaves out the inherited value and comment.
 */
package com.velsazo.mijnstucommapp.models.survey.answers;

public class ClosedAnswer extends Answer {
    @Override
    public String toString() {
        return "ClosedAnswer()";
    }
}
