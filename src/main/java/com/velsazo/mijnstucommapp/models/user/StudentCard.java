/*
 * Models a student card: personal details, contact and address data, a photo, an internship, a
 * barcode and a list of study programmes. Five fields are filled by Gson from JSON keys whose
 * names differ from the Java names through SerializedName. The study programme list is created
 * empty with each card and has no setter, so callers change it only through the list that
 * getStudyPrograms returns. toString prints every field, including each study programme.
 */
package com.velsazo.mijnstucommapp.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentCard implements Serializable {
    private String givenName;
    private String surname;
    private String collegeYear;
    private String dateOfBirth;
    /**
     * Read from the JSON key studentnumber, while the accessors keep the Java name.
     */
    @SerializedName("studentnumber")
    private String studentNumber;
    @SerializedName("study_programme")
    private final ArrayList<com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram> studyPrograms = new ArrayList();
    private com.velsazo.mijnstucommapp.models.user.StudentCardPhoto photo;
    private String telephoneNumber;
    @SerializedName("email_address")
    private String email;
    private String address;
    @SerializedName("postcode")
    private String postalCode;
    private String residence;
    private StudentCardInternship internship;
    @SerializedName("barcode")
    private Barcode studentBarcode;

    public String getAddress() {
        return this.address;
    }
    public String getCollegeYear() {
        return this.collegeYear;
    }
    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public com.velsazo.mijnstucommapp.models.user.StudentCardInternship getInternship() {
        return this.internship;
    }

    public com.velsazo.mijnstucommapp.models.user.StudentCardPhoto getPhoto() {
        return this.photo;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getResidence() {
        return this.residence;
    }

    public Barcode getStudentBarcode() {
        return this.studentBarcode;
    }

    public String getStudentNumber() {
        return this.studentNumber;
    }

    /**
     * Returns the stored list itself, so additions or removals through the result change this
     * card.
     */
    public ArrayList<com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram> getStudyPrograms() {
        return this.studyPrograms;
    }

    public String getSurname() {
        return this.surname;
    }
    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setCollegeYear(String collegeYear) {
        this.collegeYear = collegeYear;
    }
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }
    public void setInternship(com.velsazo.mijnstucommapp.models.user.StudentCardInternship studentCardInternship) {
        this.internship = studentCardInternship;
    }
    public void setPhoto(com.velsazo.mijnstucommapp.models.user.StudentCardPhoto studentCardPhoto) {
        this.photo = studentCardPhoto;
    }
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    public void setResidence(String residence) {
        this.residence = residence;
    }
    public void setStudentBarcode(Barcode barcode) {
        this.studentBarcode = barcode;
    }
    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }
    public void setSurname(String surname) {
        this.surname = surname;
    }
    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public StudentCard() {
    }

    public String toString() {
        // Builds the text from the getters; study programmes, photo, internship and barcode print
        // through their own toString, which for each study programme comes from Lombok.
        return "StudentCard(givenName=" + getGivenName() + ", surname=" + getSurname() + ", collegeYear=" + getCollegeYear() + ", dateOfBirth=" + getDateOfBirth() + ", studentNumber=" + getStudentNumber() + ", studyPrograms=" + getStudyPrograms() + ", photo=" + getPhoto() + ", telephoneNumber=" + getTelephoneNumber() + ", email=" + getEmail() + ", address=" + getAddress() + ", postalCode=" + getPostalCode() + ", residence=" + getResidence() + ", internship=" + getInternship() + ", studentBarcode=" + getStudentBarcode() + ")";
    }
}
