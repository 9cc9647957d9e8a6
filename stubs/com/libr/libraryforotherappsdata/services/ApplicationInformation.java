// Replacement for the other-apps library (com.libr.libraryforotherappsdata, not served here):
// one of the maker's apps as the list server describes it.
package com.libr.libraryforotherappsdata.services;

public class ApplicationInformation {
    private final String name;
    private final String desc;
    private final byte[] logo_path_image;
    private final String google_play_url;

    public ApplicationInformation(String name, String desc, byte[] logo_path_image, String google_play_url) {
        this.name = name;
        this.desc = desc;
        this.logo_path_image = logo_path_image;
        this.google_play_url = google_play_url;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getLogo_path_image() {
        return logo_path_image;
    }

    public String getGoogle_play_url() {
        return google_play_url;
    }
}
