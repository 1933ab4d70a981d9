/*
 * Lists the supported languages, each with a display name and a short code, and maps a code back
 * to its constant.
 */
package de.LorraVan.Utils;

public enum Locale {

    DE("German", "DE"),
    EN("English", "EN"),
    FR("French", "FR"),
    PL("Polish", "PL"),
    NL("Dutch", "NL"),
    JP("Japanese", "JP"),
    DK("Danish", "DK"),
    SV("Swedish", "SV"),
    ES("Spanish", "ES"),
    OTHER("Other", "OT");

    private String shortCut;
    private String country;

    /**
     * The country name comes first and the short code second, the reverse of the field order.
     */
    Locale(String country, String shortCut) {
        this.shortCut = shortCut;
        this.country = country;
    }

    public String getShortCut() {
        return this.shortCut;
    }

    public String getCountry() {
        return this.country;
    }

    public static Locale match(String filter) {
        Locale locale = Locale.OTHER;

        // The search compares codes ignoring case, so "de" finds DE; an unknown or null filter
        // leaves OTHER.
        for (Locale l : values()) {
            if (l.getShortCut().equalsIgnoreCase(filter)) {
                locale = l;
            }
        }
        return locale;
    }

}
