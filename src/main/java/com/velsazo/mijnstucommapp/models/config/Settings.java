/*
 * Carries client-specific app settings as a Serializable bean. It holds an id and version, a
 * client name, color strings for the primary and secondary palette, toolbar, status bar, buttons,
 * login background and launch screen, a support email, links to home, support, both app stores,
 * web mail and an explorer page, and an array of DomainColor entries. Every field is a String
 * except the array, and each starts as null until its setter runs.
 */
package com.velsazo.mijnstucommapp.models.config;

import java.io.Serializable;
import java.util.Arrays;

public class Settings implements Serializable {

    private String id;
    private String version;
    private String clientName;
    /**
     * Colors are stored as text, and nothing here checks that a value is a well-formed color, so a
     * malformed or null value reaches readers untouched.
     */
    private String colorPrimary;
    private String colorSecondary;
    private String colorToolbar;
    private String colorToolbarText;
    private String colorStatusbar;
    private String colorBtnFaq;
    private String colorBtnLogin;
    private String colorBackgroundLogin;
    private String colorLaunchScreen;
    /**
     * Also plain text, with no address format enforced.
     */
    private String emailSupport;
    /**
     * The URL fields are plain strings, not parsed URIs, so an empty string or null passes through
     * unchanged.
     */
    private String urlHome;
    private String urlSupport;
    private String urlStoreIos;
    private String urlStoreAndroid;
    private String urlWebMail;
    private String urlExplorer;
    /**
     * Under Java serialization a non-null array needs DomainColor itself to be serializable, or
     * writing Settings fails with NotSerializableException.
     */
    private DomainColor[] domainColors;

    public String getClientName() {
        return clientName;
    }

    public String getColorBackgroundLogin() {
        return colorBackgroundLogin;
    }

    public String getColorBtnFaq() {
        return colorBtnFaq;
    }

    public String getColorBtnLogin() {
        return colorBtnLogin;
    }

    public String getColorLaunchScreen() {
        return colorLaunchScreen;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorSecondary() {
        return colorSecondary;
    }

    public String getColorStatusbar() {
        return colorStatusbar;
    }

    public String getColorToolbar() {
        return colorToolbar;
    }

    public String getColorToolbarText() {
        return colorToolbarText;
    }

    /**
     * Returns the stored array itself, so changing its elements changes these settings too.
     */
    public DomainColor[] getDomainColors() {
        return domainColors;
    }

    public String getEmailSupport() {
        return emailSupport;
    }

    public String getId() {
        return id;
    }

    public String getUrlExplorer() {
        return urlExplorer;
    }

    public String getUrlHome() {
        return urlHome;
    }

    public String getUrlStoreAndroid() {
        return urlStoreAndroid;
    }

    public String getUrlStoreIos() {
        return urlStoreIos;
    }

    public String getUrlSupport() {
        return urlSupport;
    }

    public String getUrlWebMail() {
        return urlWebMail;
    }

    public String getVersion() {
        return version;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setColorBackgroundLogin(String colorBackgroundLogin) {
        this.colorBackgroundLogin = colorBackgroundLogin;
    }

    public void setColorBtnFaq(String colorBtnFaq) {
        this.colorBtnFaq = colorBtnFaq;
    }

    public void setColorBtnLogin(String colorBtnLogin) {
        this.colorBtnLogin = colorBtnLogin;
    }

    public void setColorLaunchScreen(String colorLaunchScreen) {
        this.colorLaunchScreen = colorLaunchScreen;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public void setColorSecondary(String colorSecondary) {
        this.colorSecondary = colorSecondary;
    }

    public void setColorStatusbar(String colorStatusbar) {
        this.colorStatusbar = colorStatusbar;
    }

    public void setColorToolbar(String colorToolbar) {
        this.colorToolbar = colorToolbar;
    }

    public void setColorToolbarText(String colorToolbarText) {
        this.colorToolbarText = colorToolbarText;
    }

    /**
     * Keeps the caller's array reference without copying, so later writes to that array show up
     * here.
     */
    public void setDomainColors(DomainColor[] domainColors) {
        this.domainColors = domainColors;
    }

    public void setEmailSupport(String emailSupport) {
        this.emailSupport = emailSupport;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrlExplorer(String urlExplorer) {
        this.urlExplorer = urlExplorer;
    }

    public void setUrlHome(String urlHome) {
        this.urlHome = urlHome;
    }

    public void setUrlStoreAndroid(String urlStoreAndroid) {
        this.urlStoreAndroid = urlStoreAndroid;
    }

    public void setUrlStoreIos(String urlStoreIos) {
        this.urlStoreIos = urlStoreIos;
    }

    public void setUrlSupport(String urlSupport) {
        this.urlSupport = urlSupport;
    }

    public void setUrlWebMail(String urlWebMail) {
        this.urlWebMail = urlWebMail;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, with clientName near the end rather than third;
        // Arrays.deepToString renders a null array as null and uses each element's toString.
        return "Settings(id=" + getId() + ", version=" + getVersion() + ", colorPrimary=" + getColorPrimary() + ", colorSecondary=" + getColorSecondary() + ", colorToolbar=" + getColorToolbar() + ", colorToolbarText=" + getColorToolbarText() + ", colorStatusbar=" + getColorStatusbar() + ", colorBtnFaq=" + getColorBtnFaq() + ", colorBtnLogin=" + getColorBtnLogin() + ", colorBackgroundLogin=" + getColorBackgroundLogin() + ", colorLaunchScreen=" + getColorLaunchScreen() + ", emailSupport=" + getEmailSupport() + ", urlHome=" + getUrlHome() + ", urlSupport=" + getUrlSupport() + ", urlStoreIos=" + getUrlStoreIos() + ", urlStoreAndroid=" + getUrlStoreAndroid() + ", urlWebMail=" + getUrlWebMail() + ", clientName=" + getClientName() + ", urlExplorer=" + getUrlExplorer() + ", domainColors=" + Arrays.deepToString(getDomainColors()) + ")";
    }
}
