/*
 * Serializable profile identified by a talentHash, with answers grouped into lists keyed by int in
 * an Android SparseArray.
 */
package com.velsazo.mijnstucommapp.models.talent;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {
    public Profile() {

    }

    public Profile (String talentHash, SparseArray<List<Answer>> answers) {
        this.talentHash = talentHash;
        this.answers = answers;
    }

    private String talentHash;
    /**
     * Transient because SparseArray is not Serializable; after Java deserialization this field is
     * null, and Gson skips transient fields by default, so only talentHash survives either path.
     */
    private transient SparseArray<List<Answer>> answers;

    public SparseArray<List<Answer>> getAnswers() {
        return answers;
    }

    public String getTalentHash() {
        return talentHash;
    }

    public void setAnswers(SparseArray<List<Answer>> answers) {
        this.answers = answers;
    }

    public void setTalentHash(String talentHash) {
        this.talentHash = talentHash;
    }

    @Override
    public String toString() {
        // SparseArray's own toString lists its keys and values, or null prints when answers was
        // never set or was lost in deserialization.
        return "Profile(talentHash=" + this.getTalentHash() + ", answers=" + this.getAnswers() + ")";
    }
}
